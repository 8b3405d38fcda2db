/*
 * Binds the patent_search layout, a ConstraintLayout root whose children include a search
 * EditText, several ImageViews, a RecyclerView, a ViewStub and text labels. It also holds two
 * included sub-layouts, each with its own binding object. inflate builds the layout under an
 * optional parent and then calls bind. bind resolves the sixteen children by id in a fixed order
 * and wraps the include roots in LayoutToolbarBinding and LayoutLoadingDialogBinding. The object
 * is built only when every lookup succeeds; the first absent id stops the sequence and is reported
 * in a NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPatentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object for an included layout, not a view; its root is the view found under
   * app_bar_layout.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final ConstraintLayout clFree;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelectPic;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LayoutLoadingDialogBinding loading;

  /**
   * A ViewStub is only a placeholder; once inflated it removes itself from the hierarchy, so this
   * field keeps pointing at the stub and not at the layout it produces.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView rvPatent;

  @NonNull
  public final MediumBoldTextView tvIntegralQuota;

  @NonNull
  public final MediumBoldTextView tvLabel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPointTip;

  @NonNull
  public final TextView tvSearchLabel;

  private LayoutPatentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull ConstraintLayout clFree,
      @NonNull EditText etSearch, @NonNull ImageView ivCancel, @NonNull ImageView ivIntegral,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSelectPic, @NonNull LinearLayout llLabel,
      @NonNull LayoutLoadingDialogBinding loading, @NonNull ViewStub mEmptyLayout,
      @NonNull RecyclerView rvPatent, @NonNull MediumBoldTextView tvIntegralQuota,
      @NonNull MediumBoldTextView tvLabel, @NonNull TextView tvPay, @NonNull TextView tvPointTip,
      @NonNull TextView tvSearchLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clFree = clFree;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.ivIntegral = ivIntegral;
    this.ivPhoto = ivPhoto;
    this.ivSelectPic = ivSelectPic;
    this.llLabel = llLabel;
    this.loading = loading;
    this.mEmptyLayout = mEmptyLayout;
    this.rvPatent = rvPatent;
    this.tvIntegralQuota = tvIntegralQuota;
    this.tvLabel = tvLabel;
    this.tvPay = tvPay;
    this.tvPointTip = tvPointTip;
    this.tvSearchLabel = tvSearchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatentSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done separately below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_patent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it naming the first missing child,
    // checked in field order; only a complete set reaches the return inside the block.
    missingId: {
      id = R.id.app_bar_layout;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested binding created next.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found, before any later lookup, so
      // anything it throws surfaces before cl_free and the other ids are checked.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.cl_free;
      ConstraintLayout clFree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFree == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_integral;
      ImageView ivIntegral = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select_pic;
      ImageView ivSelectPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPic == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern for the loading include: its binding is built between the ll_label and
      // mEmptyLayout lookups.
      LayoutLoadingDialogBinding binding_loading = LayoutLoadingDialogBinding.bind(loading);

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_patent;
      RecyclerView rvPatent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPatent == null) {
        break missingId;
      }

      id = R.id.tv_integral_quota;
      // Cast to the app's MediumBoldTextView, so the layout must declare that class or a subclass
      // under this id; a plain TextView there throws ClassCastException.
      MediumBoldTextView tvIntegralQuota = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralQuota == null) {
        break missingId;
      }

      id = R.id.tv_label;
      MediumBoldTextView tvLabel = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_point_tip;
      TextView tvPointTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointTip == null) {
        break missingId;
      }

      id = R.id.tv_search_label;
      TextView tvSearchLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLabel == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the two include fields receive the nested bindings rather
      // than the raw views, and a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new LayoutPatentSearchBinding((ConstraintLayout) rootView, binding_appBarLayout,
          clFree, etSearch, ivCancel, ivIntegral, ivPhoto, ivSelectPic, llLabel, binding_loading,
          mEmptyLayout, rvPatent, tvIntegralQuota, tvLabel, tvPay, tvPointTip, tvSearchLabel);
    }
    // Example: if every id up to ll_label is found but loading is absent, id still equals
    // R.id.loading and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
