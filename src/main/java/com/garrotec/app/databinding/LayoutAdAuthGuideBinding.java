/*
 * Wraps the layout_ad_auth_guide view tree, a ConstraintLayout with two text views and an included
 * filter section. bind finds each child by id in order and turns the included section into its own
 * LayoutCommonFilterBinding. It throws with the resource name of the first id that is missing.
 * inflate only produces the root for bind and optionally attaches it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdAuthGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included filter section rather than a raw view; its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvTip;

  private LayoutAdAuthGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull TextView tvAuth,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.tvAuth = tvAuth;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAuthGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The included view is bound only after it is found, so a null include never reaches the
      // nested bind.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutAdAuthGuideBinding((ConstraintLayout) rootView, binding_icFilter, tvAuth,
          tvTip);
    }
    // Reached only by a break, where id is the lookup that returned null; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
