/*
 * Binds the layout_common_competitor_empty layout, whose root is a NestedScrollView holding two
 * AppCompatButton views, an image and two tip texts. inflate builds the view tree detached from
 * any parent, adds it afterwards only when asked, and then hands it to bind. bind looks up the
 * five children by id in a fixed order and throws on the first one absent. The root is not stored
 * as a separate public field and is reached only through getRoot().
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCommonCompetitorEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnDemo;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTipOne;

  @NonNull
  public final TextView emptyTipTwo;

  private LayoutCommonCompetitorEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnDemo,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTipOne, @NonNull TextView emptyTipTwo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDemo = btnDemo;
    this.emptyImage = emptyImage;
    this.emptyTipOne = emptyTipOne;
    this.emptyTipTwo = emptyTipTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonCompetitorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives a root without container layout params, which is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonCompetitorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and attaching is left to addView. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_common_competitor_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonCompetitorEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run in the order btn_add, btn_demo, empty_image, empty_tip_one, empty_tip_two. If
    // both buttons exist but empty_image does not, the block breaks with id equal to
    // R.id.empty_image, and the last two are never searched.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_demo;
      AppCompatButton btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_tip_one;
      TextView emptyTipOne = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipOne == null) {
        break missingId;
      }

      id = R.id.empty_tip_two;
      TextView emptyTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTwo == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found. A root that is not a
      // NestedScrollView therefore throws ClassCastException here rather than the missing-view
      // error.
      return new LayoutCommonCompetitorEmptyBinding((NestedScrollView) rootView, btnAdd, btnDemo,
          emptyImage, emptyTipOne, emptyTipTwo);
    }
    // id is the first missing child's id. getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
