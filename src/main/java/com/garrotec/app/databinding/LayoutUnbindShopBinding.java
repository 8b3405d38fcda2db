/*
 * Wraps layout_unbind_shop, a LinearLayout whose only bound child is found by the id
 * no_normal_tip. bind finds that child and binds it in turn with LayoutNoNormalBinding.bind, so
 * the holder exposes a nested binding rather than a raw view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutUnbindShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoNormalBinding noNormalTip;

  private LayoutUnbindShopBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoNormalBinding noNormalTip) {
    this.rootView = rootView;
    this.noNormalTip = noNormalTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnbindShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnbindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's LinearLayout root, which bind casts; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.layout_unbind_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnbindShopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.no_normal_tip;
      // The child is held as a plain View and is handed whole to LayoutNoNormalBinding.bind below.
      View noNormalTip = ViewBindings.findChildViewById(rootView, id);
      if (noNormalTip == null) {
        break missingId;
      }
      // An exception thrown by this nested bind is not caught here and leaves this method
      // unchanged, so the missing-id message below covers only no_normal_tip itself.
      LayoutNoNormalBinding binding_noNormalTip = LayoutNoNormalBinding.bind(noNormalTip);

      return new LayoutUnbindShopBinding((LinearLayout) rootView, binding_noNormalTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
