/*
 * Binds a small LinearLayout with three TextViews named doing, inChange and onTheWay. inflate
 * creates the layout and passes it to bind, which looks up the three children in that order and
 * throws naming the first one not found. On success every field is non-null and fixed for the
 * binding's lifetime.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPartInInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doing;

  @NonNull
  public final TextView inChange;

  @NonNull
  public final TextView onTheWay;

  private LayoutPartInInventoryBinding(@NonNull LinearLayout rootView, @NonNull TextView doing,
      @NonNull TextView inChange, @NonNull TextView onTheWay) {
    this.rootView = rootView;
    this.doing = doing;
    this.inChange = inChange;
    this.onTheWay = onTheWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartInInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartInInventoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is handled by the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_part_in_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartInInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available to the error path once a
      // check breaks out.
      id = R.id.doing;
      TextView doing = ViewBindings.findChildViewById(rootView, id);
      if (doing == null) {
        break missingId;
      }

      id = R.id.in_change;
      TextView inChange = ViewBindings.findChildViewById(rootView, id);
      if (inChange == null) {
        break missingId;
      }

      id = R.id.on_the_way;
      TextView onTheWay = ViewBindings.findChildViewById(rootView, id);
      if (onTheWay == null) {
        break missingId;
      }

      // The root is cast unchecked, so passing a non-LinearLayout root throws ClassCastException
      // instead of the missing-view error.
      return new LayoutPartInInventoryBinding((LinearLayout) rootView, doing, inChange, onTheWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
