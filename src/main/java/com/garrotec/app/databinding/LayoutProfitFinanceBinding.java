/*
 * Wraps layout_sales_finance, whose LinearLayout root holds one included sub-layout under the id
 * content. bind finds that included root, passes it to LayoutCommonTabPageContentBinding.bind and
 * stores the returned binding. A missing content view and a missing view inside the included
 * layout both end in a NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfitFinanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTabPageContentBinding content;

  private LayoutProfitFinanceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTabPageContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. With attachToParent true, parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_sales_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutCommonTabPageContentBinding binding_content = LayoutCommonTabPageContentBinding.bind(content);

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new LayoutProfitFinanceBinding((LinearLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
