/*
 * Binds layout_notice_detail, whose one tracked child is an included layout with id page; bind
 * finds that view and wraps it in LayoutCommonEmptyBinding, so callers reach the included widgets
 * through the page field. A missing page view ends in a NullPointerException naming the id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonEmptyBinding page;

  private LayoutNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonEmptyBinding page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout root rather than parent, so bind
    // always works on the right view.
    View root = inflater.inflate(R.layout.layout_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind; any exception it throws propagates unchanged,
      // so the message below covers only the page view itself.
      LayoutCommonEmptyBinding binding_page = LayoutCommonEmptyBinding.bind(page);

      return new LayoutNoticeDetailBinding((LinearLayout) rootView, binding_page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
