/*
 * Gives typed access to the views of the buyer message layout, whose ConstraintLayout root holds
 * eleven required children. The inflate overloads inflate the layout and defer to bind. bind finds
 * each child by id in a fixed order, stops at the first one missing and reports its resource name,
 * and builds the binding only when all are present. The root is exposed only through getRoot, not
 * as a named field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buyerMessageEmailHead;

  @NonNull
  public final ConstraintLayout clNotAuth;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvNotAuth;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Private so that instances come only from bind, which has null-checked each argument before
   * this runs.
   */
  private LayoutBuyerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buyerMessageEmailHead, @NonNull ConstraintLayout clNotAuth,
      @NonNull EditText etSearch, @NonNull ImageView ivCancel, @NonNull LinearLayout llEdit,
      @NonNull TabLayout mTab, @NonNull TextView tvDetail, @NonNull TextView tvFilter1,
      @NonNull TextView tvNotAuth, @NonNull TextView tvRead, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.buyerMessageEmailHead = buyerMessageEmailHead;
    this.clNotAuth = clNotAuth;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.llEdit = llEdit;
    this.mTab = mTab;
    this.tvDetail = tvDetail;
    this.tvFilter1 = tvFilter1;
    this.tvNotAuth = tvNotAuth;
    this.tvRead = tvRead;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes are not resolved against any
    // container; the three-argument overload supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attach
    // stays false so inflate returns the root, and addView does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_buyer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerMessageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so after a break id still names the view
      // that was not found.
      id = R.id.buyer_message_email_head;
      LinearLayout buyerMessageEmailHead = ViewBindings.findChildViewById(rootView, id);
      if (buyerMessageEmailHead == null) {
        break missingId;
      }

      id = R.id.cl_not_auth;
      ConstraintLayout clNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (clNotAuth == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.mTab;
      // The generic lookup returns whatever type the assignment expects; a view with this id of
      // another type would throw ClassCastException here rather than break to the error.
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_not_auth;
      TextView tvNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuth == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutBuyerMessageBinding((ConstraintLayout) rootView, buyerMessageEmailHead,
          clNotAuth, etSearch, ivCancel, llEdit, mTab, tvDetail, tvFilter1, tvNotAuth, tvRead,
          viewPage);
    }
    // Builds the message from the id's full resource name; if tv_read were missing, its qualified
    // name would follow the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
