/*
 * Wraps the layout_shop_content layout, whose root is a ConstraintLayout, and exposes two
 * TextViews, actionState and shopName, and one ImageView, shopFlg. Callers obtain an instance from
 * inflate or bind; inflate delegates to bind. bind requires all three ids to be present before it
 * calls the constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShopContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionState;

  @NonNull
  public final ImageView shopFlg;

  @NonNull
  public final TextView shopName;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private LayoutShopContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionState, @NonNull ImageView shopFlg, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.actionState = actionState;
    this.shopFlg = shopFlg;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the root is attached only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shop_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopContentBinding bind(@NonNull View rootView) {
    // The lookup order is action_state, shop_flg, shop_name; whichever of these is missing first
    // is the one named in the error.
    int id;
    missingId: {
      id = R.id.action_state;
      TextView actionState = ViewBindings.findChildViewById(rootView, id);
      if (actionState == null) {
        break missingId;
      }

      id = R.id.shop_flg;
      // shopFlg is the only image view here; it is typed ImageView, so a view of another class
      // with this id fails with a cast error instead of a null.
      ImageView shopFlg = ViewBindings.findChildViewById(rootView, id);
      if (shopFlg == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutShopContentBinding((ConstraintLayout) rootView, actionState, shopFlg,
          shopName);
    }
    // Reached only after a break; the unchecked NullPointerException goes straight to the caller
    // of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
