/*
 * Binds the layout_keyword_item_v layout: a ConstraintLayout root holding one ImageView and four
 * TextViews. bind resolves them in the order iv_detail, keyword_name, tv_lose, tv_nature, tv_sp.
 * The first one that cannot be found aborts binding with a NullPointerException naming its id. A
 * layout edit that drops or renames one of these ids therefore fails at bind time rather than
 * later, when the field is used.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKeywordItemVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView keywordName;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvSp;

  private LayoutKeywordItemVBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetail, @NonNull TextView keywordName, @NonNull TextView tvLose,
      @NonNull TextView tvNature, @NonNull TextView tvSp) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.keywordName = keywordName;
    this.tvLose = tvLose;
    this.tvNature = tvNature;
    this.tvSp = tvSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordItemVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordItemVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because the three-argument inflate with true would return
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_keyword_item_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordItemVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      // keyword_name is also used by LayoutKeywordItemAtBinding. The search is limited to this
      // root's descendants, so the other layout does not affect which view is found.
      id = R.id.keyword_name;
      TextView keywordName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordName == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView tvLose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches getRoot's return type; a different root element fails
      // here with ClassCastException.
      return new LayoutKeywordItemVBinding((ConstraintLayout) rootView, ivDetail, keywordName,
          tvLose, tvNature, tvSp);
    }
    // Only reached by a break, with id still set to the failed lookup. For example, if tv_nature
    // is absent, iv_detail through tv_lose succeed and the message names tv_nature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
