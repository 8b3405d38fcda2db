/*
 * Binds the views of the competitor track detail info layout, rooted in a NestedScrollView, to
 * typed final fields. The inflate overloads build the tree from the layout resource and pass its
 * root to bind. bind looks up 16 required children by id and hands them to the private
 * constructor. There is no nested binding here and no second field for the root. bind returns a
 * binding with every field set or throws on the first missing view, so the fields are never null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCompetitorTrackDetailInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot, since no other field refers to the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout rlSt;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBsr;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFba;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSt;

  @NonNull
  public final TextView tvStContent;

  @NonNull
  public final TextView tvStDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVariants;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so only bind can create an instance, and it does so after checking every view.
   */
  private LayoutCompetitorTrackDetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout rlSt, @NonNull TextView tvBrand, @NonNull TextView tvBsr,
      @NonNull TextView tvCategory, @NonNull TextView tvFba, @NonNull TextView tvFeature,
      @NonNull TextView tvLabel, @NonNull TextView tvReview, @NonNull TextView tvSeller,
      @NonNull TextView tvSize, @NonNull TextView tvSt, @NonNull TextView tvStContent,
      @NonNull TextView tvStDetail, @NonNull TextView tvTime, @NonNull TextView tvVariants,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.rlSt = rlSt;
    this.tvBrand = tvBrand;
    this.tvBsr = tvBsr;
    this.tvCategory = tvCategory;
    this.tvFba = tvFba;
    this.tvFeature = tvFeature;
    this.tvLabel = tvLabel;
    this.tvReview = tvReview;
    this.tvSeller = tvSeller;
    this.tvSize = tvSize;
    this.tvSt = tvSt;
    this.tvStContent = tvStContent;
    this.tvStDetail = tvStDetail;
    this.tvTime = tvTime;
    this.tvVariants = tvVariants;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorTrackDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorTrackDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent. The
    // parent only supplies layout params. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_competitor_track_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorTrackDetailInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the earliest missing id in this order is reported;
      // with rl_st and tv_weight both absent, the message names rl_st.
      id = R.id.rl_st;
      // The search covers every descendant of the root but not the root itself, so views nested
      // inside other containers are found the same way as direct children.
      RelativeLayout rlSt = ViewBindings.findChildViewById(rootView, id);
      if (rlSt == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_bsr;
      TextView tvBsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBsr == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_fba;
      TextView tvFba = ViewBindings.findChildViewById(rootView, id);
      if (tvFba == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_st;
      TextView tvSt = ViewBindings.findChildViewById(rootView, id);
      if (tvSt == null) {
        break missingId;
      }

      id = R.id.tv_st_content;
      TextView tvStContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStContent == null) {
        break missingId;
      }

      id = R.id.tv_st_detail;
      TextView tvStDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_variants;
      TextView tvVariants = ViewBindings.findChildViewById(rootView, id);
      if (tvVariants == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only here, after all 16 lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new LayoutCompetitorTrackDetailInfoBinding((NestedScrollView) rootView, rlSt, tvBrand,
          tvBsr, tvCategory, tvFba, tvFeature, tvLabel, tvReview, tvSeller, tvSize, tvSt,
          tvStContent, tvStDetail, tvTime, tvVariants, tvWeight);
    }
    // Converts the failing id to its full resource name, for example
    // com.garrotec.app:id/tv_weight, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException that names the first view that failed the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
