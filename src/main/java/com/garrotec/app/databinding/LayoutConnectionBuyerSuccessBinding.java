/*
 * Gives typed access to the views of the layout_connection_buyer_success layout: a LinearLayout
 * root with five text views and one image view. Both inflate overloads build the view tree and
 * hand it to bind, which resolves each child by id once and passes them to the private
 * constructor. bind also works on a tree inflated elsewhere, as long as every id is present.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutConnectionBuyerSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvSuccessTip1;

  private LayoutConnectionBuyerSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView confirm, @NonNull ImageView ivSuccess, @NonNull TextView tvSuccess,
      @NonNull TextView tvSuccessTip, @NonNull TextView tvSuccessTip1) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.ivSuccess = ivSuccess;
    this.tvSuccess = tvSuccess;
    this.tvSuccessTip = tvSuccessTip;
    this.tvSuccessTip1 = tvSuccessTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionBuyerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionBuyerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params for the root.
    // Attaching separately keeps the layout's own root as the value passed to bind, since inflate
    // would return the parent if told to attach.
    final View root = inflater.inflate(R.layout.layout_connection_buyer_success, parent, false);
    // A true attachToParent with a null parent fails on addView, so it needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionBuyerSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it holding the first id
    // not found, checked in the order back, confirm, iv_success, tv_success, tv_success_tip,
    // tv_success_tip1.
    missingId: {
      id = R.id.back;
      TextView back = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_success_tip1;
      TextView tvSuccessTip1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip1 == null) {
        break missingId;
      }

      return new LayoutConnectionBuyerSuccessBinding((LinearLayout) rootView, back, confirm,
          ivSuccess, tvSuccess, tvSuccessTip, tvSuccessTip1);
    }
    // Converts the numeric id to its resource name for the message; a layout lacking the confirm
    // view, for example, produces a message ending in id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
