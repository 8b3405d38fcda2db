/*
 * Binds the children of R.layout.layout_explore_item, a ConstraintLayout-rooted layout, to final
 * fields of one object. inflate produces the root and passes it to bind. bind checks each id in a
 * fixed order, throws an exception naming the first absent one, and otherwise builds the binding
 * through the private constructor. One field, clExplore, is the root itself rather than a child,
 * so it is taken by a cast instead of a lookup.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutExploreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MediumBoldTextView category;

  /**
   * Same object as rootView and as the value of getRoot(), so two fields name one view and changes
   * through either affect both.
   */
  @NonNull
  public final ConstraintLayout clExplore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final AppCompatTextView tvPointsQuota;

  @NonNull
  public final TextView tvProductAsin;

  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvSearchNum;

  /**
   * Private. bind supplies every argument and passes the cast root twice, once as rootView and
   * once as clExplore.
   */
  private LayoutExploreItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull MediumBoldTextView category,
      @NonNull ConstraintLayout clExplore, @NonNull ImageView ivMore, @NonNull ImageView ivProduct,
      @NonNull ImageView ivRegion, @NonNull LinearLayout llDetail, @NonNull LinearLayout llRegion,
      @NonNull TextView tvDetail, @NonNull AppCompatTextView tvPointsQuota,
      @NonNull TextView tvProductAsin, @NonNull EllipsizeMidTextView tvProductName,
      @NonNull TextView tvSearchNum) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.category = category;
    this.clExplore = clExplore;
    this.ivMore = ivMore;
    this.ivProduct = ivProduct;
    this.ivRegion = ivRegion;
    this.llDetail = llDetail;
    this.llRegion = llRegion;
    this.tvDetail = tvDetail;
    this.tvPointsQuota = tvPointsQuota;
    this.tvProductAsin = tvProductAsin;
    this.tvProductName = tvProductName;
    this.tvSearchNum = tvSearchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes the root's layout params. The add below runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break anywhere leaves id on the failed lookup. For example, a missing iv_region stops the
    // search with id equal to R.id.iv_region, before ll_detail and the later ids are tried.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.category;
      MediumBoldTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // No lookup here: this field refers to the root itself, which findChildViewById never
      // matches because it only searches below the root. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after barrier, barrier1 and category were already
      // found.
      ConstraintLayout clExplore = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_points_quota;
      // The generic lookup result is cast to AppCompatTextView on assignment, so a plain TextView
      // under this id fails with ClassCastException, not with a null and the missing-view message.
      AppCompatTextView tvPointsQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsQuota == null) {
        break missingId;
      }

      id = R.id.tv_product_asin;
      TextView tvProductAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_search_num;
      TextView tvSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNum == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts yield the same object, so it cannot
      // fail if the earlier cast passed.
      return new LayoutExploreItemBinding((ConstraintLayout) rootView, barrier, barrier1, category,
          clExplore, ivMore, ivProduct, ivRegion, llDetail, llRegion, tvDetail, tvPointsQuota,
          tvProductAsin, tvProductName, tvSearchNum);
    }
    // Only reached through a break, so id always holds the resource id of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
