/*
 * Gives typed access to the views of the layout_comment_statistice_item layout so callers can
 * reach them without repeated lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind finds each required child by ID in a fixed order and hands them all to the private
 * constructor, so a binding exists only when every view was found. The ConstraintLayout root is
 * returned by getRoot and is also exposed as clItem, and the cl_product subtree is wrapped in its
 * own LayoutCommonProductBinding. If a child is missing, bind throws a NullPointerException naming
 * the first absent ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new call to bind or inflate.
 */
public final class LayoutCommentStatisticeItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its ConstraintLayout type, so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBadReviewNum;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this is the only
   * field not found among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clNewBadNum;

  @NonNull
  public final ConstraintLayout clNewNum;

  /**
   * Holds a nested binding rather than a raw view; the views inside the cl_product subtree are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutCommonProductBinding clProduct;

  @NonNull
  public final ConstraintLayout clReviewNum;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llTarget;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvBadReviewNum;

  @NonNull
  public final TextView tvBadReviewNumLabel;

  @NonNull
  public final TextView tvCurrentRating;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNewBadNum;

  @NonNull
  public final TextView tvNewBadNumLabel;

  @NonNull
  public final TextView tvNewBadPop;

  @NonNull
  public final TextView tvNewNum;

  @NonNull
  public final TextView tvNewNumLabel;

  @NonNull
  public final TextView tvNewPop;

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvReviewNumLabel;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWaring;

  /**
   * Private, so instances come only from bind, which passes a value for every parameter only after
   * all lookups have succeeded.
   */
  private LayoutCommentStatisticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBadReviewNum, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout clNewBadNum, @NonNull ConstraintLayout clNewNum,
      @NonNull LayoutCommonProductBinding clProduct, @NonNull ConstraintLayout clReviewNum,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull View line, @NonNull View line1, @NonNull ConstraintLayout llTarget,
      @NonNull TextView tvAverageRating, @NonNull TextView tvBadReviewNum,
      @NonNull TextView tvBadReviewNumLabel, @NonNull TextView tvCurrentRating,
      @NonNull TextView tvDelete, @NonNull TextView tvNewBadNum, @NonNull TextView tvNewBadNumLabel,
      @NonNull TextView tvNewBadPop, @NonNull TextView tvNewNum, @NonNull TextView tvNewNumLabel,
      @NonNull TextView tvNewPop, @NonNull TextView tvRecover, @NonNull TextView tvReviewNum,
      @NonNull TextView tvReviewNumLabel, @NonNull TextView tvTop, @NonNull TextView tvWaring) {
    this.rootView = rootView;
    this.clBadReviewNum = clBadReviewNum;
    this.clItem = clItem;
    this.clNewBadNum = clNewBadNum;
    this.clNewNum = clNewNum;
    this.clProduct = clProduct;
    this.clReviewNum = clReviewNum;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.line = line;
    this.line1 = line1;
    this.llTarget = llTarget;
    this.tvAverageRating = tvAverageRating;
    this.tvBadReviewNum = tvBadReviewNum;
    this.tvBadReviewNumLabel = tvBadReviewNumLabel;
    this.tvCurrentRating = tvCurrentRating;
    this.tvDelete = tvDelete;
    this.tvNewBadNum = tvNewBadNum;
    this.tvNewBadNumLabel = tvNewBadNumLabel;
    this.tvNewBadPop = tvNewBadPop;
    this.tvNewNum = tvNewNum;
    this.tvNewNumLabel = tvNewNumLabel;
    this.tvNewPop = tvNewPop;
    this.tvRecover = tvRecover;
    this.tvReviewNum = tvReviewNum;
    this.tvReviewNumLabel = tvReviewNumLabel;
    this.tvTop = tvTop;
    this.tvWaring = tvWaring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentStatisticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentStatisticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the root itself rather than parent,
    // which bind needs. A non-null parent still lets the inflater build layout params for the
    // root. When attachToParent is true, parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.layout_comment_statistice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentStatisticeItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and reassigned before each lookup, so after a break it
    // still holds the ID that failed.
    int id;
    // Each failed lookup breaks out of this block to the exception code below. Reaching the return
    // at its end means every required view was present.
    missingId: {
      id = R.id.cl_bad_review_num;
      // The lookup searches beneath rootView; null means the view tree passed in has no view with
      // this ID.
      ConstraintLayout clBadReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (clBadReviewNum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_new_bad_num;
      ConstraintLayout clNewBadNum = ViewBindings.findChildViewById(rootView, id);
      if (clNewBadNum == null) {
        break missingId;
      }

      id = R.id.cl_new_num;
      ConstraintLayout clNewNum = ViewBindings.findChildViewById(rootView, id);
      if (clNewNum == null) {
        break missingId;
      }

      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // The subtree is bound as soon as it is found, before the later IDs are checked, so anything
      // the nested bind does happens ahead of those lookups.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.cl_review_num;
      ConstraintLayout clReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (clReviewNum == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_target;
      ConstraintLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.tv_average_rating;
      TextView tvAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRating == null) {
        break missingId;
      }

      id = R.id.tv_bad_review_num;
      TextView tvBadReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBadReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_bad_review_num_label;
      TextView tvBadReviewNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBadReviewNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_rating;
      TextView tvCurrentRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRating == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_new_bad_num;
      TextView tvNewBadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadNum == null) {
        break missingId;
      }

      id = R.id.tv_new_bad_num_label;
      TextView tvNewBadNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_bad_pop;
      TextView tvNewBadPop = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadPop == null) {
        break missingId;
      }

      id = R.id.tv_new_num;
      TextView tvNewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNum == null) {
        break missingId;
      }

      id = R.id.tv_new_num_label;
      TextView tvNewNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_pop;
      TextView tvNewPop = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPop == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      id = R.id.tv_review_num;
      TextView tvReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_review_num_label;
      TextView tvReviewNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_waring;
      TextView tvWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvWaring == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's root parameter, so rootView and clItem end up
      // holding the same object.
      return new LayoutCommentStatisticeItemBinding((ConstraintLayout) rootView, clBadReviewNum,
          clItem, clNewBadNum, clNewNum, binding_clProduct, clReviewNum, iv1, iv2, iv3, iv4, line,
          line1, llTarget, tvAverageRating, tvBadReviewNum, tvBadReviewNumLabel, tvCurrentRating,
          tvDelete, tvNewBadNum, tvNewBadNumLabel, tvNewBadPop, tvNewNum, tvNewNumLabel, tvNewPop,
          tvRecover, tvReviewNum, tvReviewNumLabel, tvTop, tvWaring);
    }
    // Trace: if tv_delete is the first absent view, every earlier lookup succeeded and id was last
    // set to R.id.tv_delete. getResourceName then returns its full name in package:type/entry
    // form, ending in id/tv_delete, and the message reads "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
