/*
 * Binds the layout_asin_keywords_item layout to typed fields: a nested ConstraintLayout, five
 * LinearLayouts, an ImageView, a ThumbnailChart and six TextViews. The inflate methods create the
 * layout and hand its root to bind, which looks up all fourteen children in a fixed order. The
 * private constructor runs only when all are found, so every field of a returned binding is
 * non-null. On the first missing child, bind throws a NullPointerException carrying that child's
 * resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.ThumbnailChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAsinKeywordsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Here cl_item is a child found by id, not the root, so its absence makes bind throw.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Bound as a TextView, so a view of another class under empty_layout fails the assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView more;

  /**
   * Custom chart widget; bind checks only its presence and its type.
   */
  @NonNull
  public final ThumbnailChart thumbnail;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNatural;

  @NonNull
  public final TextView tvPpc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private, so instances are built only by bind, after every argument has passed its null check.
   */
  private LayoutAsinKeywordsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ConstraintLayout clItem,
      @NonNull TextView emptyLayout, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull ImageView more,
      @NonNull ThumbnailChart thumbnail, @NonNull TextView tvMonth, @NonNull TextView tvNatural,
      @NonNull TextView tvPpc, @NonNull TextView tvTitle, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.clItem = clItem;
    this.emptyLayout = emptyLayout;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.more = more;
    this.thumbnail = thumbnail;
    this.tvMonth = tvMonth;
    this.tvNatural = tvNatural;
    this.tvPpc = tvPpc;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinKeywordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinKeywordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_asin_keywords_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinKeywordsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order of the ids as written, which here is alphabetical, so ll_four is
    // checked before ll_one. If both are missing, id holds R.id.ll_four when the block is left and
    // the message names ll_four.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ThumbnailChart thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_natural;
      TextView tvNatural = ViewBindings.findChildViewById(rootView, id);
      if (tvNatural == null) {
        break missingId;
      }

      id = R.id.tv_ppc;
      TextView tvPpc = ViewBindings.findChildViewById(rootView, id);
      if (tvPpc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen children are confirmed, so a
      // missing child is reported before any cast failure.
      return new LayoutAsinKeywordsItemBinding((ConstraintLayout) rootView, actionLayout, clItem,
          emptyLayout, llFour, llOne, llThree, llTwo, more, thumbnail, tvMonth, tvNatural, tvPpc,
          tvTitle, tvTranslation);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
