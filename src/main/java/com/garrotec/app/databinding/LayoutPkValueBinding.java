/*
 * Wraps the layout_pk_value view tree, a CardView root holding 21 required child views looked up
 * by ID. Five groups, ad, atSpy, operate, review and store, each contribute an ImageView, a
 * RelativeLayout and two TextViews, and packageInfoLayout is the one view outside those groups.
 * Both inflate overloads create the tree and hand it to bind. bind checks each ID in a fixed
 * sequence and either builds the holder or throws for the first missing one, so a returned
 * instance has every field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPkValueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four views of one group are separate fields. Only their names link adDetail,
   * adDetailLayout, mAd and mAdRemainDay; nothing in this class ties them together.
   */
  @NonNull
  public final ImageView adDetail;

  @NonNull
  public final RelativeLayout adDetailLayout;

  @NonNull
  public final ImageView atSpyDetail;

  @NonNull
  public final RelativeLayout atSpyDetailLayout;

  /**
   * Every m-prefixed TextView has a RemainDay partner with its own ID, and each of the ten is a
   * separate required lookup in bind.
   */
  @NonNull
  public final TextView mATSpy;

  @NonNull
  public final TextView mATSpyRemainDay;

  @NonNull
  public final TextView mAd;

  @NonNull
  public final TextView mAdRemainDay;

  @NonNull
  public final TextView mOperate;

  @NonNull
  public final TextView mOperateRemainDay;

  @NonNull
  public final TextView mReview;

  @NonNull
  public final TextView mReviewRemainDay;

  @NonNull
  public final TextView mStore;

  @NonNull
  public final TextView mStoreRemainDay;

  @NonNull
  public final ImageView operateDetail;

  @NonNull
  public final RelativeLayout operateDetailLayout;

  /**
   * The only LinearLayout among the children and the only field that does not belong to one of the
   * five groups.
   */
  @NonNull
  public final LinearLayout packageInfoLayout;

  @NonNull
  public final ImageView reviewDetail;

  @NonNull
  public final RelativeLayout reviewDetailLayout;

  @NonNull
  public final ImageView storeDetail;

  @NonNull
  public final RelativeLayout storeDetailLayout;

  /**
   * Private, so bind alone creates instances. The 21 view parameters follow the same order as the
   * lookups in bind, which keeps the call at the end of bind positional and easy to check.
   */
  private LayoutPkValueBinding(@NonNull CardView rootView, @NonNull ImageView adDetail,
      @NonNull RelativeLayout adDetailLayout, @NonNull ImageView atSpyDetail,
      @NonNull RelativeLayout atSpyDetailLayout, @NonNull TextView mATSpy,
      @NonNull TextView mATSpyRemainDay, @NonNull TextView mAd, @NonNull TextView mAdRemainDay,
      @NonNull TextView mOperate, @NonNull TextView mOperateRemainDay, @NonNull TextView mReview,
      @NonNull TextView mReviewRemainDay, @NonNull TextView mStore,
      @NonNull TextView mStoreRemainDay, @NonNull ImageView operateDetail,
      @NonNull RelativeLayout operateDetailLayout, @NonNull LinearLayout packageInfoLayout,
      @NonNull ImageView reviewDetail, @NonNull RelativeLayout reviewDetailLayout,
      @NonNull ImageView storeDetail, @NonNull RelativeLayout storeDetailLayout) {
    this.rootView = rootView;
    this.adDetail = adDetail;
    this.adDetailLayout = adDetailLayout;
    this.atSpyDetail = atSpyDetail;
    this.atSpyDetailLayout = atSpyDetailLayout;
    this.mATSpy = mATSpy;
    this.mATSpyRemainDay = mATSpyRemainDay;
    this.mAd = mAd;
    this.mAdRemainDay = mAdRemainDay;
    this.mOperate = mOperate;
    this.mOperateRemainDay = mOperateRemainDay;
    this.mReview = mReview;
    this.mReviewRemainDay = mReviewRemainDay;
    this.mStore = mStore;
    this.mStoreRemainDay = mStoreRemainDay;
    this.operateDetail = operateDetail;
    this.operateDetailLayout = operateDetailLayout;
    this.packageInfoLayout = packageInfoLayout;
    this.reviewDetail = reviewDetail;
    this.reviewDetailLayout = reviewDetailLayout;
    this.storeDetail = storeDetail;
    this.storeDetailLayout = storeDetailLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkValueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root CardView's layout_ attributes without LayoutParams; callers
    // that need them should pass the parent through the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the CardView root, not the parent. The
    // manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pk_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkValueBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Only the first missing ID in this sequence is reported. For example, if both mAd and
    // store_detail are absent, the exception names mAd because its lookup runs earlier, and fixing
    // it would only reveal store_detail on the next run.
    missingId: {
      id = R.id.ad_detail;
      ImageView adDetail = ViewBindings.findChildViewById(rootView, id);
      if (adDetail == null) {
        break missingId;
      }

      id = R.id.ad_detail_layout;
      RelativeLayout adDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (adDetailLayout == null) {
        break missingId;
      }

      id = R.id.at_spy_detail;
      ImageView atSpyDetail = ViewBindings.findChildViewById(rootView, id);
      if (atSpyDetail == null) {
        break missingId;
      }

      id = R.id.at_spy_detail_layout;
      RelativeLayout atSpyDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (atSpyDetailLayout == null) {
        break missingId;
      }

      // IDs such as mATSpy are used exactly as spelled in the layout resource, so renaming one
      // there means changing the R.id reference here too.
      id = R.id.mATSpy;
      TextView mATSpy = ViewBindings.findChildViewById(rootView, id);
      if (mATSpy == null) {
        break missingId;
      }

      id = R.id.mATSpyRemainDay;
      TextView mATSpyRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (mATSpyRemainDay == null) {
        break missingId;
      }

      id = R.id.mAd;
      TextView mAd = ViewBindings.findChildViewById(rootView, id);
      if (mAd == null) {
        break missingId;
      }

      id = R.id.mAdRemainDay;
      TextView mAdRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (mAdRemainDay == null) {
        break missingId;
      }

      id = R.id.mOperate;
      TextView mOperate = ViewBindings.findChildViewById(rootView, id);
      if (mOperate == null) {
        break missingId;
      }

      id = R.id.mOperateRemainDay;
      TextView mOperateRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (mOperateRemainDay == null) {
        break missingId;
      }

      id = R.id.mReview;
      TextView mReview = ViewBindings.findChildViewById(rootView, id);
      if (mReview == null) {
        break missingId;
      }

      id = R.id.mReviewRemainDay;
      TextView mReviewRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (mReviewRemainDay == null) {
        break missingId;
      }

      id = R.id.mStore;
      TextView mStore = ViewBindings.findChildViewById(rootView, id);
      if (mStore == null) {
        break missingId;
      }

      id = R.id.mStoreRemainDay;
      TextView mStoreRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (mStoreRemainDay == null) {
        break missingId;
      }

      id = R.id.operate_detail;
      ImageView operateDetail = ViewBindings.findChildViewById(rootView, id);
      if (operateDetail == null) {
        break missingId;
      }

      id = R.id.operate_detail_layout;
      RelativeLayout operateDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateDetailLayout == null) {
        break missingId;
      }

      // The assignment to LinearLayout is checked at run time: a view of another type under this
      // ID throws ClassCastException instead of taking the null branch.
      id = R.id.package_info_layout;
      LinearLayout packageInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoLayout == null) {
        break missingId;
      }

      id = R.id.review_detail;
      ImageView reviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetail == null) {
        break missingId;
      }

      id = R.id.review_detail_layout;
      RelativeLayout reviewDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailLayout == null) {
        break missingId;
      }

      id = R.id.store_detail;
      ImageView storeDetail = ViewBindings.findChildViewById(rootView, id);
      if (storeDetail == null) {
        break missingId;
      }

      id = R.id.store_detail_layout;
      RelativeLayout storeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailLayout == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null. The cast requires the root to be a
      // CardView, otherwise it throws ClassCastException.
      return new LayoutPkValueBinding((CardView) rootView, adDetail, adDetailLayout, atSpyDetail,
          atSpyDetailLayout, mATSpy, mATSpyRemainDay, mAd, mAdRemainDay, mOperate, mOperateRemainDay,
          mReview, mReviewRemainDay, mStore, mStoreRemainDay, operateDetail, operateDetailLayout,
          packageInfoLayout, reviewDetail, reviewDetailLayout, storeDetail, storeDetailLayout);
    }
    // The resource name comes from the ID left in id by the lookup that failed, giving messages
    // like package:id/ad_detail_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
