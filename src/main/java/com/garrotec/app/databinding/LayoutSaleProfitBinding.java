/*
 * Binds the layout_sale_profit layout, whose root is a RelativeLayout. bind locates six children
 * of that root: four are kept as plain views, and two included sections are wrapped in their own
 * binding classes. It stores all six through the private constructor. The inflate overloads
 * inflate the layout and defer to bind. Lookups run in a fixed order, and the first missing id
 * ends the search with a NullPointerException naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutSaleProfitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view found under the header id, not the view itself;
   * that view's children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutLimitTipBinding limit;

  @NonNull
  public final LinearLayout llGps;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager viewPage;

  private LayoutSaleProfitBinding(@NonNull RelativeLayout rootView, @NonNull LayoutToolbarBinding header,
      @NonNull ImageView ivClose, @NonNull LayoutLimitTipBinding limit, @NonNull LinearLayout llGps,
      @NonNull TabLayout mTab, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.header = header;
    this.ivClose = ivClose;
    this.limit = limit;
    this.llGps = llGps;
    this.mTab = mTab;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied for layout params, then added by hand when
    // attachToParent is true, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_sale_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleProfitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before later lookups, so anything
      // it throws surfaces before iv_close and the remaining ids are checked.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LayoutLimitTipBinding binding_limit = LayoutLimitTipBinding.bind(limit);

      id = R.id.ll_gps;
      LinearLayout llGps = ViewBindings.findChildViewById(rootView, id);
      if (llGps == null) {
        break missingId;
      }

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new LayoutSaleProfitBinding((RelativeLayout) rootView, binding_header, ivClose,
          binding_limit, llGps, mTab, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
