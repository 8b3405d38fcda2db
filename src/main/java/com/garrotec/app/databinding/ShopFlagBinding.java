/*
 * Inflates or wraps the shop_flag layout and keeps a typed reference to its single flag image
 * under a LinearLayout root. bind looks up that one id and throws naming it if it is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class ShopFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  private ShopFlagBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag) {
    this.rootView = rootView;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params; attaching happens in addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.shop_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFlagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the call sets id before the lookup, so a null flag makes the throw
      // below report R.id.flag.
      ImageView flag = ViewBindings.findChildViewById(rootView, id = R.id.flag);
      if (flag == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup; a root of another type fails with
      // ClassCastException.
      return new ShopFlagBinding((LinearLayout) rootView, flag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
