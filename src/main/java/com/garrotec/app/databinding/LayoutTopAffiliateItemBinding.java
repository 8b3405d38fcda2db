/*
 * Binds the top affiliate item layout, a LinearLayout root with three text views, an image view
 * and an inner LinearLayout. inflate builds R.layout.layout_top_affiliate_item and calls bind,
 * which searches the five IDs in a fixed order and throws a NullPointerException naming the first
 * one not found. The private constructor sets each public field once, and none is null in a
 * returned binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTopAffiliateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView mid;

  @NonNull
  public final TextView right;

  @NonNull
  public final ImageView top;

  @NonNull
  public final LinearLayout topLayout;

  private LayoutTopAffiliateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView left,
      @NonNull TextView mid, @NonNull TextView right, @NonNull ImageView top,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.left = left;
    this.mid = mid;
    this.right = right;
    this.top = top;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopAffiliateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. addView does when attachToParent is true, which
   * needs a non-null parent, while a non-null parent supplies layout parameters either way.
   */
  @NonNull
  public static LayoutTopAffiliateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_affiliate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopAffiliateItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves it at the failing lookup. If mid is
    // absent, right, top and top_layout are never searched.
    missingId: {
      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.mid;
      TextView mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Any root other than a LinearLayout makes this cast throw ClassCastException.
      return new LayoutTopAffiliateItemBinding((LinearLayout) rootView, left, mid, right, top,
          topLayout);
    }
    // Produces a full name such as "com.garrotec.app:id/top_layout", so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
