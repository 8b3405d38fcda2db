/*
 * Wraps the views of the layout_rank_item layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Either inflate builds the view tree and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up each required id in a fixed order, and the private constructor only stores what bind found. A
 * missing view stops binding with a NullPointerException naming its resource id, so no instance
 * exists with a null field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRankItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed root to ConstraintLayout,
   * so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the very same object as rootView. bind assigns the cast root here instead of looking up
   * a child, so changes made through container also apply to getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView keyTitle;

  @NonNull
  public final TextView keywordRank;

  @NonNull
  public final TextView keywordRankFatherAsin;

  @NonNull
  public final ImageView keywordRankImage;

  /**
   * Typed as the app's EllipsizeMidTextView, and bind casts the found view to it, so the layout
   * must declare that class for this id.
   */
  @NonNull
  public final EllipsizeMidTextView keywordRankTitle;

  @NonNull
  public final TextView keywordRankUp;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final FlexboxLayout right;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvProductShop;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueAction;

  @NonNull
  public final TextView valueTitle;

  /**
   * Takes views that bind has already found and checked. It does no lookups or checks of its own.
   */
  private LayoutRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull TextView keyTitle,
      @NonNull TextView keywordRank, @NonNull TextView keywordRankFatherAsin,
      @NonNull ImageView keywordRankImage, @NonNull EllipsizeMidTextView keywordRankTitle,
      @NonNull TextView keywordRankUp, @NonNull LinearLayout left, @NonNull View line,
      @NonNull ImageView more, @NonNull LinearLayout parent, @NonNull FlexboxLayout right,
      @NonNull ImageView top, @NonNull TextView tvProductShop, @NonNull TextView value,
      @NonNull TextView valueAction, @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.keyTitle = keyTitle;
    this.keywordRank = keywordRank;
    this.keywordRankFatherAsin = keywordRankFatherAsin;
    this.keywordRankImage = keywordRankImage;
    this.keywordRankTitle = keywordRankTitle;
    this.keywordRankUp = keywordRankUp;
    this.left = left;
    this.line = line;
    this.more = more;
    this.parent = parent;
    this.right = right;
    this.top = top;
    this.tvProductShop = tvProductShop;
    this.value = value;
    this.valueAction = valueAction;
    this.valueTitle = valueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the flag is false lets the inflater build layout params matching the
    // parent's type without adding the view. The view is then added by hand only when asked, and a
    // true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // not found. For example, if key_title and value are both absent, the message names key_title
    // because it is checked first.
    missingId: {
      // Because barrier is looked up before the root is cast for container, a layout missing
      // barrier fails with the missing-view message before any cast to ConstraintLayout is tried.
      id = R.id.barrier;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is what each check below tests.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root itself is used as container, with no lookup and no null check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.key_title;
      TextView keyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keyTitle == null) {
        break missingId;
      }

      id = R.id.keyword_rank;
      TextView keywordRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRank == null) {
        break missingId;
      }

      id = R.id.keyword_rank_father_asin;
      TextView keywordRankFatherAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRankFatherAsin == null) {
        break missingId;
      }

      id = R.id.keyword_rank_image;
      ImageView keywordRankImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRankImage == null) {
        break missingId;
      }

      id = R.id.keyword_rank_title;
      EllipsizeMidTextView keywordRankTitle = (EllipsizeMidTextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRankTitle == null) {
        break missingId;
      }

      id = R.id.keyword_rank_up;
      TextView keywordRankUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRankUp == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so no cast is made and any view type is accepted for this
      // id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.right;
      // right is cast to FlexboxLayout from the flexbox library, so the layout must use that
      // container for this id.
      FlexboxLayout right = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_product_shop;
      TextView tvProductShop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductShop == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_action;
      TextView valueAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueAction == null) {
        break missingId;
      }

      id = R.id.value_title;
      TextView valueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field of the result is non-null.
      return new LayoutRankItemBinding((ConstraintLayout) rootView, barrier, container, keyTitle,
          keywordRank, keywordRankFatherAsin, keywordRankImage, keywordRankTitle, keywordRankUp,
          left, line, more, parent, right, top, tvProductShop, value, valueAction, valueTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
