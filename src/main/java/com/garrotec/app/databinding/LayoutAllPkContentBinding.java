/*
 * Wraps the layout_all_pk_content layout, whose root is a LinearLayout, in typed fields for four
 * ImageViews and four TextViews paired by the same suffixes: ad, listing, review and store.
 * inflate loads the layout and passes the root to bind. bind looks up the four ic_ ids, then the
 * four name_ ids, and throws on the first one that is absent. No field is assigned unless all
 * eight views are found, so a returned binding never holds a partial set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAllPkContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icAd;

  @NonNull
  public final ImageView icListing;

  @NonNull
  public final ImageView icReview;

  @NonNull
  public final ImageView icStore;

  @NonNull
  public final TextView nameAd;

  @NonNull
  public final TextView nameListing;

  @NonNull
  public final TextView nameReview;

  @NonNull
  public final TextView nameStore;

  private LayoutAllPkContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView icAd,
      @NonNull ImageView icListing, @NonNull ImageView icReview, @NonNull ImageView icStore,
      @NonNull TextView nameAd, @NonNull TextView nameListing, @NonNull TextView nameReview,
      @NonNull TextView nameStore) {
    this.rootView = rootView;
    this.icAd = icAd;
    this.icListing = icListing;
    this.icReview = icReview;
    this.icStore = icStore;
    this.nameAd = nameAd;
    this.nameListing = nameListing;
    this.nameReview = nameReview;
    this.nameStore = nameStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllPkContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Loads the layout without a parent, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllPkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns this layout's root, which bind needs; the
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.layout_all_pk_content, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllPkContentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early break it still names the view that was not
    // found.
    int id;
    missingId: {
      // Order matters for the error reported: the icons are checked before the names. If both
      // ic_store and name_ad are missing, the break happens at ic_store and only that id appears
      // in the message.
      id = R.id.ic_ad;
      ImageView icAd = ViewBindings.findChildViewById(rootView, id);
      if (icAd == null) {
        break missingId;
      }

      id = R.id.ic_listing;
      ImageView icListing = ViewBindings.findChildViewById(rootView, id);
      if (icListing == null) {
        break missingId;
      }

      id = R.id.ic_review;
      ImageView icReview = ViewBindings.findChildViewById(rootView, id);
      if (icReview == null) {
        break missingId;
      }

      id = R.id.ic_store;
      ImageView icStore = ViewBindings.findChildViewById(rootView, id);
      if (icStore == null) {
        break missingId;
      }

      id = R.id.name_ad;
      TextView nameAd = ViewBindings.findChildViewById(rootView, id);
      if (nameAd == null) {
        break missingId;
      }

      id = R.id.name_listing;
      TextView nameListing = ViewBindings.findChildViewById(rootView, id);
      if (nameListing == null) {
        break missingId;
      }

      id = R.id.name_review;
      TextView nameReview = ViewBindings.findChildViewById(rootView, id);
      if (nameReview == null) {
        break missingId;
      }

      id = R.id.name_store;
      TextView nameStore = ViewBindings.findChildViewById(rootView, id);
      if (nameStore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is checked only after
      // every child is found.
      return new LayoutAllPkContentBinding((LinearLayout) rootView, icAd, icListing, icReview,
          icStore, nameAd, nameListing, nameReview, nameStore);
    }
    // Reached only from a break; the message carries the resource name of the id in hand, such as
    // id/name_review.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
