/*
 * Binds a LinearLayout-rooted layout holding two check boxes, a ConstraintLayout, a flexbox, a
 * TextView and an included list layout. bind finds each child by id in a fixed order and wraps the
 * included view in its own LayoutCommonNewFragmentListBinding. It then passes everything to the
 * private constructor. The first missing id stops the process with a NullPointerException that
 * names it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFindSourceRecommendListFrgmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb30;

  @NonNull
  public final CheckBox cb7;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FlexboxLayout flName;

  /**
   * Unlike the other fields, this holds a nested binding for the included layout, so its inner
   * views are reached through page rather than directly.
   */
  @NonNull
  public final LayoutCommonNewFragmentListBinding page;

  @NonNull
  public final TextView tvFilter;

  private LayoutFindSourceRecommendListFrgmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cb30, @NonNull CheckBox cb7, @NonNull ConstraintLayout clSearch,
      @NonNull FlexboxLayout flName, @NonNull LayoutCommonNewFragmentListBinding page,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cb30 = cb30;
    this.cb7 = cb7;
    this.clSearch = clSearch;
    this.flName = flName;
    this.page = page;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceRecommendListFrgmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceRecommendListFrgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the inflated layout, not
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_find_source_recommend_list_frgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceRecommendListFrgmentBinding bind(@NonNull View rootView) {
    // Breaks out to missingId as soon as a required child view is absent.
    int id;
    missingId: {
      id = R.id.cb30;
      CheckBox cb30 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cb30 == null) {
        break missingId;
      }

      id = R.id.cb7;
      CheckBox cb7 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FlexboxLayout flName = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.page;
      // The included layout is fetched as a plain View, because only its own bind below resolves
      // and types the views inside it.
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // This nested bind runs before tv_filter is looked up, so any failure it raises surfaces
      // before a missing tv_filter would be reported.
      LayoutCommonNewFragmentListBinding binding_page = LayoutCommonNewFragmentListBinding.bind(page);

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new LayoutFindSourceRecommendListFrgmentBinding((LinearLayout) rootView, cb30, cb7,
          clSearch, flName, binding_page, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
