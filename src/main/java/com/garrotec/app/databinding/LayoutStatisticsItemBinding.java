/*
 * Gives typed access to the fourteen child views of one statistics list item: three LinearLayout
 * containers, an ImageView, a RatingBar and nine TextViews. Inflate builds
 * R.layout.layout_statistics_item and passes its root to bind. Bind resolves every child by id in
 * a fixed order and throws on the first one absent, so a constructed instance has every field
 * non-null. The instance holds only final references and keeps no other state.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutStatisticsItemBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received; it is exposed only through getRoot, while the public
   * fields below are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView criticalAll;

  @NonNull
  public final TextView criticalNew;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView inImage;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final LinearLayout parentAsinLayout;

  @NonNull
  public final RatingBar rate;

  @NonNull
  public final TextView rateDesc;

  @NonNull
  public final TextView reviewAll;

  @NonNull
  public final TextView reviewNew;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upCriticalNew;

  @NonNull
  public final TextView upReviewNew;

  private LayoutStatisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView criticalAll, @NonNull TextView criticalNew,
      @NonNull LinearLayout imageLayout, @NonNull ImageView inImage, @NonNull TextView nameTwo,
      @NonNull LinearLayout parentAsinLayout, @NonNull RatingBar rate, @NonNull TextView rateDesc,
      @NonNull TextView reviewAll, @NonNull TextView reviewNew, @NonNull TextView title,
      @NonNull TextView upCriticalNew, @NonNull TextView upReviewNew) {
    this.rootView = rootView;
    this.content = content;
    this.criticalAll = criticalAll;
    this.criticalNew = criticalNew;
    this.imageLayout = imageLayout;
    this.inImage = inImage;
    this.nameTwo = nameTwo;
    this.parentAsinLayout = parentAsinLayout;
    this.rate = rate;
    this.rateDesc = rateDesc;
    this.reviewAll = reviewAll;
    this.reviewNew = reviewNew;
    this.title = title;
    this.upCriticalNew = upCriticalNew;
    this.upReviewNew = upReviewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped and the view is not attached;
    // the three-argument form with a parent and attachToParent false keeps those attributes
    // without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this item's root instead of the parent;
    // when attachToParent is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups are not limited to direct children: each direct child's subtree is searched, so
    // views nested inside content or image_layout still resolve from rootView. Order matters only
    // for the error: if title were absent, the eleven earlier lookups succeed, id ends as
    // R.id.title, and the two later ids are never checked.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.critical_all;
      TextView criticalAll = ViewBindings.findChildViewById(rootView, id);
      if (criticalAll == null) {
        break missingId;
      }

      id = R.id.critical_new;
      TextView criticalNew = ViewBindings.findChildViewById(rootView, id);
      if (criticalNew == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.in_image;
      ImageView inImage = ViewBindings.findChildViewById(rootView, id);
      if (inImage == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.parent_asin_layout;
      LinearLayout parentAsinLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentAsinLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      RatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_desc;
      TextView rateDesc = ViewBindings.findChildViewById(rootView, id);
      if (rateDesc == null) {
        break missingId;
      }

      id = R.id.review_all;
      TextView reviewAll = ViewBindings.findChildViewById(rootView, id);
      if (reviewAll == null) {
        break missingId;
      }

      id = R.id.review_new;
      TextView reviewNew = ViewBindings.findChildViewById(rootView, id);
      if (reviewNew == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_critical_new;
      TextView upCriticalNew = ViewBindings.findChildViewById(rootView, id);
      if (upCriticalNew == null) {
        break missingId;
      }

      id = R.id.up_review_new;
      TextView upReviewNew = ViewBindings.findChildViewById(rootView, id);
      if (upReviewNew == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type passes every lookup above and then
      // fails with a ClassCastException.
      return new LayoutStatisticsItemBinding((LinearLayout) rootView, content, criticalAll,
          criticalNew, imageLayout, inImage, nameTwo, parentAsinLayout, rate, rateDesc, reviewAll,
          reviewNew, title, upCriticalNew, upReviewNew);
    }
    // id still holds the first unresolved id; getResourceName gives a name such as
    // package:id/title, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
