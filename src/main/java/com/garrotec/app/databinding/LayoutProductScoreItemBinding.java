/*
 * Binds the views of one product score row, whose root ConstraintLayout also serves as clItem.
 * bind walks the required ids in a fixed order, stops at the first one that is not found, and
 * throws with that id's resource name; otherwise it passes every view to the private constructor.
 * The cl_product child is not stored as a plain view. It is wrapped in its own
 * LayoutCommonProductBinding, so the nested layout is bound in the same pass as the row. The
 * inflate methods only create the row's root and then defer to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutProductScoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  /**
   * Refers to the root itself, the same object getRoot returns, and not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clOrder;

  /**
   * A nested binding rather than a view; the views inside the included layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutCommonProductBinding clProduct;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout llOrder;

  @NonNull
  public final ConstraintLayout llTarget;

  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTip;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * Typed as a plain View, so bind places no requirement on its concrete class; callers that need
   * a subclass have to cast it themselves.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoreOrder;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Like space, kept as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; the
   * constructor only stores the references.
   */
  private LayoutProductScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout clOrder, @NonNull LayoutCommonProductBinding clProduct,
      @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout llOrder,
      @NonNull ConstraintLayout llTarget, @NonNull RatingBar mRate, @NonNull ProgressBar progress,
      @NonNull TextView progressTip, @NonNull RecyclerView rvOrder, @NonNull View space,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvCreate,
      @NonNull TextView tvCreateTime, @NonNull TextView tvMoreOrder, @NonNull TextView tvNotFound,
      @NonNull TextView tvOrderNum, @NonNull TextView tvProcessing, @NonNull TextView tvResearch,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.clItem = clItem;
    this.clOrder = clOrder;
    this.clProduct = clProduct;
    this.clProgress = clProgress;
    this.llOrder = llOrder;
    this.llTarget = llTarget;
    this.mRate = mRate;
    this.progress = progress;
    this.progressTip = progressTip;
    this.rvOrder = rvOrder;
    this.space = space;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvCreate = tvCreate;
    this.tvCreateTime = tvCreateTime;
    this.tvMoreOrder = tvMoreOrder;
    this.tvNotFound = tvNotFound;
    this.tvOrderNum = tvOrderNum;
    this.tvProcessing = tvProcessing;
    this.tvResearch = tvResearch;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null because addView is called on it directly. A
    // RecyclerView item would normally pass false and let the adapter attach the row.
    View root = inflater.inflate(R.layout.layout_product_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductScoreItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that could
    // not be found.
    int id;
    // Every break leaves this block and skips to the throw at the end. Because the checks run in
    // the listed order, a layout missing both tv_title and view reports only tv_title.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, since findChildViewById searches only
      // descendants and would never match the root's own id. A root of another class fails here
      // with ClassCastException, before the remaining children are checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_order;
      ConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.cl_product;
      // Found as a plain View because only its presence is checked at this point; its inner
      // structure is handled by the nested bind.
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates directly instead of going through the
      // missing-id path at the end of this method.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.ll_order;
      ConstraintLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_target;
      ConstraintLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.mRate;
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_tip;
      TextView progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_more_order;
      TextView tvMoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOrder == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_processing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tv_research;
      TextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast repeats the one made for clItem, so the same object fills both the root and
      // the clItem field.
      return new LayoutProductScoreItemBinding((ConstraintLayout) rootView, barrier, barrier1,
          clItem, clOrder, binding_clProduct, clProgress, llOrder, llTarget, mRate, progress,
          progressTip, rvOrder, space, tvAuthor, tvContent, tvCreate, tvCreateTime, tvMoreOrder,
          tvNotFound, tvOrderNum, tvProcessing, tvResearch, tvTip, tvTitle, tvUpdateTime, view);
    }
    // Resolves the numeric id to its package:id/name form so the exception message says which view
    // the row layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
