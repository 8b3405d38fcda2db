/*
 * Binds the introduce-fragment layout, whose LinearLayout root holds two item containers, a
 * NestedScrollView, five images, nine tip labels and a WebView. inflate builds the tree from
 * R.layout.layout_introduce_fragment and passes the root to bind. bind looks up all eighteen
 * children by ID in a fixed order and returns a binding whose public final fields hold them;
 * getRoot returns the root. Binding stops at the first absent child and throws an exception naming
 * that ID, so later children are not checked.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIntroduceFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * tvTip1 through tvTip8 are typed as MediumBoldTextView, matching the class each lookup is cast
   * to in bind.
   */
  @NonNull
  public final MediumBoldTextView tvTip1;

  @NonNull
  public final MediumBoldTextView tvTip2;

  @NonNull
  public final MediumBoldTextView tvTip3;

  @NonNull
  public final MediumBoldTextView tvTip4;

  @NonNull
  public final MediumBoldTextView tvTip5;

  @NonNull
  public final MediumBoldTextView tvTip6;

  @NonNull
  public final MediumBoldTextView tvTip7;

  @NonNull
  public final MediumBoldTextView tvTip8;

  /**
   * Unlike the other tips, this one is a plain TextView, so code using it gets only TextView
   * methods.
   */
  @NonNull
  public final TextView tvTip9;

  /**
   * Looked up by R.id.webView, the one ID in this layout written in camel case. Renaming it in the
   * layout has to keep that exact spelling.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every child has been found. Arguments must
   * follow the field order exactly, because many share a type; swapping ivImage2 and ivImage3
   * would still compile but bind the wrong images.
   */
  private LayoutIntroduceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem2, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivImage3, @NonNull ImageView ivImage4, @NonNull ImageView ivImage5,
      @NonNull LinearLayout llItem1, @NonNull NestedScrollView scroll,
      @NonNull MediumBoldTextView tvTip1, @NonNull MediumBoldTextView tvTip2,
      @NonNull MediumBoldTextView tvTip3, @NonNull MediumBoldTextView tvTip4,
      @NonNull MediumBoldTextView tvTip5, @NonNull MediumBoldTextView tvTip6,
      @NonNull MediumBoldTextView tvTip7, @NonNull MediumBoldTextView tvTip8,
      @NonNull TextView tvTip9, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clItem2 = clItem2;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.llItem1 = llItem1;
    this.scroll = scroll;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
    this.tvTip6 = tvTip6;
    this.tvTip7 = tvTip7;
    this.tvTip8 = tvTip8;
    this.tvTip9 = tvTip9;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the inflater apply the parent's layout params without
    // attaching. Attaching is done just below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_introduce_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroduceFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Labeled block. Each failed lookup breaks out to the throw below with id still set to that
    // child's ID; if all succeed, control reaches the return inside.
    missingId: {
      id = R.id.cl_item2;
      // Each lookup searches only below rootView and casts its result to the declared type. A view
      // of another class under the ID therefore throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.iv_image5;
      ImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      MediumBoldTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      MediumBoldTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      MediumBoldTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      MediumBoldTextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_tip5;
      MediumBoldTextView tvTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip5 == null) {
        break missingId;
      }

      id = R.id.tv_tip6;
      MediumBoldTextView tvTip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip6 == null) {
        break missingId;
      }

      id = R.id.tv_tip7;
      MediumBoldTextView tvTip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip7 == null) {
        break missingId;
      }

      id = R.id.tv_tip8;
      MediumBoldTextView tvTip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip8 == null) {
        break missingId;
      }

      // Checked after the eight MediumBoldTextView tips. If both tv_tip3 and tv_tip9 are missing,
      // the error names only tv_tip3.
      id = R.id.tv_tip9;
      TextView tvTip9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip9 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. Casting the root throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutIntroduceFragmentBinding((LinearLayout) rootView, clItem2, ivImage1,
          ivImage2, ivImage3, ivImage4, ivImage5, llItem1, scroll, tvTip1, tvTip2, tvTip3, tvTip4,
          tvTip5, tvTip6, tvTip7, tvTip8, tvTip9, webView);
    }
    // getResourceName turns the failed id into its full name, so a missing WebView gives a message
    // ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
