/*
 * Binds userinfo_item, a LinearLayout row that pairs a name TextView with a value TextView. Both
 * inflate overloads funnel into bind, which checks the name first and the value second and
 * constructs the binding only after both are found, so every instance holds both views.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class UserinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userinfoItemName;

  @NonNull
  public final TextView userinfoItemValue;

  private UserinfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView userinfoItemName,
      @NonNull TextView userinfoItemValue) {
    this.rootView = rootView;
    this.userinfoItemName = userinfoItemName;
    this.userinfoItemValue = userinfoItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; because addView follows, a true
    // attachToParent with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.userinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userinfo_item_name;
      TextView userinfoItemName = ViewBindings.findChildViewById(rootView, id);
      if (userinfoItemName == null) {
        break missingId;
      }

      // Reached only after the name view was found; if the value view is missing, the break leaves
      // id set to userinfo_item_value.
      id = R.id.userinfo_item_value;
      TextView userinfoItemValue = ViewBindings.findChildViewById(rootView, id);
      if (userinfoItemValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new UserinfoItemBinding((LinearLayout) rootView, userinfoItemName, userinfoItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
