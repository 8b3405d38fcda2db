/*
 * Holds typed references to the views of the patent_item layout: a ConstraintLayout root with four
 * FrameLayout slots, four ImageViews and three TextViews. A caller gets an instance in one of two
 * ways: inflate builds the layout and then hands its root to bind, or bind is called directly on a
 * view that was inflated elsewhere. bind looks up every required child by id. The private
 * constructor runs only after all eleven lookups succeed, so each public field is non-null for the
 * life of the object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPatentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage1;

  @NonNull
  public final FrameLayout flImage2;

  @NonNull
  public final FrameLayout flImage3;

  @NonNull
  public final FrameLayout flImage4;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView tvPatent;

  @NonNull
  public final TextView tvPatentData;

  @NonNull
  public final TextView tvPatentUrl;

  private LayoutPatentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage1, @NonNull FrameLayout flImage2,
      @NonNull FrameLayout flImage3, @NonNull FrameLayout flImage4, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull TextView tvPatent, @NonNull TextView tvPatentData, @NonNull TextView tvPatentUrl) {
    this.rootView = rootView;
    this.flImage1 = flImage1;
    this.flImage2 = flImage2;
    this.flImage3 = flImage3;
    this.flImage4 = flImage4;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.tvPatent = tvPatent;
    this.tvPatentData = tvPatentData;
    this.tvPatentUrl = tvPatentUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params built from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatentItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so LayoutInflater can still build layout params for
    // the root while this method decides about attaching; if attachToParent is true and parent is
    // null, the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_patent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child is reported only after the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPatentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // child not found, checked in field order; leaving the block by break reaches the throw, while
    // success returns from inside it.
    missingId: {
      id = R.id.fl_image1;
      // The cast assumes the view under this id is a FrameLayout; a view of another type throws
      // ClassCastException instead of taking the missing-id path.
      FrameLayout flImage1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flImage1 == null) {
        break missingId;
      }

      id = R.id.fl_image2;
      FrameLayout flImage2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flImage2 == null) {
        break missingId;
      }

      id = R.id.fl_image3;
      FrameLayout flImage3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flImage3 == null) {
        break missingId;
      }

      id = R.id.fl_image4;
      FrameLayout flImage4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flImage4 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.tv_patent;
      TextView tvPatent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatent == null) {
        break missingId;
      }

      id = R.id.tv_patent_data;
      TextView tvPatentData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatentData == null) {
        break missingId;
      }

      id = R.id.tv_patent_url;
      TextView tvPatentUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatentUrl == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPatentItemBinding((ConstraintLayout) rootView, flImage1, flImage2, flImage3,
          flImage4, image1, image2, image3, image4, tvPatent, tvPatentData, tvPatentUrl);
    }
    // Converts the numeric id into its full resource name for the message: if fl_image1 through
    // tv_patent_data are found but tv_patent_url is not, id still equals R.id.tv_patent_url and
    // the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
