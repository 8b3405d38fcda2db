/*
 * Gives typed access to the views of the layout_ad_target_keyword_activity layout on a
 * ConstraintLayout root, including a nested LayoutSmallProductInfoBinding for the included
 * ic_product view. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the eight children in a fixed order and binds the included view through its own bind as soon
 * as it is found. Construction happens only after every lookup succeeds; a missing view ends in a
 * NullPointerException naming its id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutAdTargetKeywordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the nested binding object rather than the included view, so the included layout's
   * children are reached through this field.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding icProduct;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvTargetLabel;

  @NonNull
  public final TextView tvType;

  private LayoutAdTargetKeywordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSmallProductInfoBinding icProduct, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llProduct, @NonNull TabLayout mTab, @NonNull ViewPager mViewPager,
      @NonNull TextView tvKeyword, @NonNull TextView tvTargetLabel, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.icProduct = icProduct;
    this.llDetail = llDetail;
    this.llProduct = llProduct;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.tvKeyword = tvKeyword;
    this.tvTargetLabel = tvTargetLabel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTargetKeywordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTargetKeywordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build the root's layout params. The root is attached below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_target_keyword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTargetKeywordActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.ic_product;
      View icProduct = ViewBindings.findChildViewById(rootView, id);
      if (icProduct == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws propagates out of
      // this method before ll_detail and later ids are checked.
      LayoutSmallProductInfoBinding binding_icProduct = LayoutSmallProductInfoBinding.bind(icProduct);

      id = R.id.ll_detail;
      LinearLayout llDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.mTab;
      TabLayout mTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_target_label;
      TextView tvTargetLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLabel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached when all eight views were found. The root must be a ConstraintLayout for this
      // cast.
      return new LayoutAdTargetKeywordActivityBinding((ConstraintLayout) rootView, binding_icProduct,
          llDetail, llProduct, mTab, mViewPager, tvKeyword, tvTargetLabel, tvType);
    }
    // For example, a layout without tv_target_label breaks there after six successful lookups, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
