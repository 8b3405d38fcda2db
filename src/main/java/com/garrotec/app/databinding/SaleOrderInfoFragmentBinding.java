/*
 * Inflates or wraps the sale_order_info_fragment layout and holds its message text view plus the
 * root ConstraintLayout, which is exposed twice. bind finds the single child by id and throws
 * naming it if it is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class SaleOrderInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout saleorderinfo;

  private SaleOrderInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull ConstraintLayout saleorderinfo) {
    this.rootView = rootView;
    this.message = message;
    this.saleorderinfo = saleorderinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleOrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleOrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sale_order_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleOrderInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the call sets id before the lookup, so when message is null the
      // throw below reports R.id.message.
      TextView message = ViewBindings.findChildViewById(rootView, id = R.id.message);
      if (message == null) {
        break missingId;
      }

      // saleorderinfo is the root cast to ConstraintLayout, not a lookup, so it and rootView are
      // one object; a root of another type fails here with ClassCastException.
      ConstraintLayout saleorderinfo = (ConstraintLayout) rootView;

      return new SaleOrderInfoFragmentBinding((ConstraintLayout) rootView, message, saleorderinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
