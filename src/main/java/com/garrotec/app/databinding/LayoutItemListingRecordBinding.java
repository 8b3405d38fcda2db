/*
 * Gives typed access to the views of the layout_item_listing_record layout: text views, a
 * ConstraintLayout Barrier, two FlexboxLayout containers and the included product block. The
 * inflate overloads create the tree and call bind. bind resolves ten children in field order,
 * turning cl_product into a nested LayoutCommonProductBinding, and passes them to the private
 * constructor. A missing view stops binding at the first absent id with a NullPointerException
 * that names it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutItemListingRecordBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView after;

  /**
   * The Barrier is itself a child view with an id, so it is looked up and must be present like any
   * other field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView before;

  /**
   * A nested binding rather than a raw view; its own fields give access to the children of the
   * included block.
   */
  @NonNull
  public final LayoutCommonProductBinding clProduct;

  /**
   * flAfter and flBefore are FlexboxLayout containers from the flexbox library, held with their
   * concrete type so its methods are available without a cast.
   */
  @NonNull
  public final FlexboxLayout flAfter;

  @NonNull
  public final FlexboxLayout flBefore;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tAfter;

  @NonNull
  public final TextView tBefore;

  @NonNull
  public final TextView time;

  private LayoutItemListingRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView after, @NonNull Barrier barrier, @NonNull TextView before,
      @NonNull LayoutCommonProductBinding clProduct, @NonNull FlexboxLayout flAfter,
      @NonNull FlexboxLayout flBefore, @NonNull TextView status, @NonNull TextView tAfter,
      @NonNull TextView tBefore, @NonNull TextView time) {
    this.rootView = rootView;
    this.after = after;
    this.barrier = barrier;
    this.before = before;
    this.clProduct = clProduct;
    this.flAfter = flAfter;
    this.flBefore = flBefore;
    this.status = status;
    this.tAfter = tAfter;
    this.tBefore = tBefore;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemListingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemListingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, if given, supplies layout parameters, and addView
    // below attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_listing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree whose root must be a ConstraintLayout; the cast happens only after all lookups
   * pass, so a root of the wrong type shows up as ClassCastException.
   */
  @NonNull
  public static LayoutItemListingRecordBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.after;
      TextView after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.before;
      TextView before = ViewBindings.findChildViewById(rootView, id);
      if (before == null) {
        break missingId;
      }

      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // Runs as soon as cl_product is found, before fl_after and the later ids are checked, so a
      // failure inside the nested bind is raised first.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.fl_after;
      FlexboxLayout flAfter = ViewBindings.findChildViewById(rootView, id);
      if (flAfter == null) {
        break missingId;
      }

      id = R.id.fl_before;
      FlexboxLayout flBefore = ViewBindings.findChildViewById(rootView, id);
      if (flBefore == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.t_after;
      TextView tAfter = ViewBindings.findChildViewById(rootView, id);
      if (tAfter == null) {
        break missingId;
      }

      id = R.id.t_before;
      TextView tBefore = ViewBindings.findChildViewById(rootView, id);
      if (tBefore == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded and the nested binding was built.
      return new LayoutItemListingRecordBinding((ConstraintLayout) rootView, after, barrier, before,
          binding_clProduct, flAfter, flBefore, status, tAfter, tBefore, time);
    }
    // For example, "com.garrotec.app:id/t_before" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no name, instead of this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
