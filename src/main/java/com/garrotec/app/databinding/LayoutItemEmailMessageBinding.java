/*
 * Builds a holder for the email message list item: the ConstraintLayout root plus thirteen named
 * child views. The holder comes either from inflating the layout or from binding an existing view.
 * Both inflate overloads run through bind, which resolves the ids one by one and constructs the
 * holder only if none is missing. On the first miss it throws a NullPointerException naming that
 * view, so a partial binding is never returned.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemEmailMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivAiNext;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rlSeller;

  @NonNull
  public final ImageView selectCheck;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShop;

  /**
   * Private, so bind is the only caller, and it supplies non-null views in the order the fields
   * are declared.
   */
  private LayoutItemEmailMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyerName, @NonNull ConstraintLayout clAi, @NonNull ImageView ivAi,
      @NonNull ImageView ivAiNext, @NonNull ImageView more, @NonNull RelativeLayout rlSeller,
      @NonNull ImageView selectCheck, @NonNull TextView subject, @NonNull TextView tag,
      @NonNull TextView time, @NonNull TextView tvAi, @NonNull TextView tvContent,
      @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.clAi = clAi;
    this.ivAi = ivAi;
    this.ivAiNext = ivAiNext;
    this.more = more;
    this.rlSeller = rlSeller;
    this.selectCheck = selectCheck;
    this.subject = subject;
    this.tag = tag;
    this.time = time;
    this.tvAi = tvAi;
    this.tvContent = tvContent;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static LayoutItemEmailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which gives a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root itself, not the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.layout_item_email_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, and a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEmailMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being tested so the throw below can name it.
    int id;
    // Breaking out skips the return. With only tag absent, buyer_name through subject pass and id
    // stays R.id.tag. Nothing after it is looked up.
    missingId: {
      id = R.id.buyer_name;
      // A null result breaks out at once, so later views are not looked up.
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.cl_ai;
      ConstraintLayout clAi = ViewBindings.findChildViewById(rootView, id);
      if (clAi == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_ai_next;
      ImageView ivAiNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAiNext == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_seller;
      RelativeLayout rlSeller = ViewBindings.findChildViewById(rootView, id);
      if (rlSeller == null) {
        break missingId;
      }

      id = R.id.select_check;
      ImageView selectCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectCheck == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups found a view. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new LayoutItemEmailMessageBinding((ConstraintLayout) rootView, buyerName, clAi, ivAi,
          ivAiNext, more, rlSeller, selectCheck, subject, tag, time, tvAi, tvContent, tvShop);
    }
    // For example, a missing tv_shop is reported as "com.garrotec.app:id/tv_shop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
