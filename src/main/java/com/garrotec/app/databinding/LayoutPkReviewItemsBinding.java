/*
 * Binds the layout_pk_review_items layout, a LinearLayout root with seven PackageSubItem children.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to parent,
 * then call bind. bind looks up the seven children by ID in a fixed order. The binding is built
 * only if all are found; otherwise a NullPointerException names the first absent ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPkReviewItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PackageSubItem pkFeedbackAutoRemove;

  @NonNull
  public final PackageSubItem pkMailBlackList;

  @NonNull
  public final PackageSubItem pkMailFile;

  @NonNull
  public final PackageSubItem pkMailplanRequestComment;

  @NonNull
  public final PackageSubItem pkReviewFbFrequent;

  @NonNull
  public final PackageSubItem pkReviewFeedbcak;

  @NonNull
  public final PackageSubItem pkSendAfterFeedback;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   */
  private LayoutPkReviewItemsBinding(@NonNull LinearLayout rootView,
      @NonNull PackageSubItem pkFeedbackAutoRemove, @NonNull PackageSubItem pkMailBlackList,
      @NonNull PackageSubItem pkMailFile, @NonNull PackageSubItem pkMailplanRequestComment,
      @NonNull PackageSubItem pkReviewFbFrequent, @NonNull PackageSubItem pkReviewFeedbcak,
      @NonNull PackageSubItem pkSendAfterFeedback) {
    this.rootView = rootView;
    this.pkFeedbackAutoRemove = pkFeedbackAutoRemove;
    this.pkMailBlackList = pkMailBlackList;
    this.pkMailFile = pkMailFile;
    this.pkMailplanRequestComment = pkMailplanRequestComment;
    this.pkReviewFbFrequent = pkReviewFbFrequent;
    this.pkReviewFeedbcak = pkReviewFeedbcak;
    this.pkSendAfterFeedback = pkSendAfterFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkReviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkReviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.layout_pk_review_items, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkReviewItemsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break anywhere in this block skips the return and lands at the throw, leaving id at the ID
    // whose lookup failed.
    missingId: {
      id = R.id.pk_feedback_auto_remove;
      // Returns null if no view below rootView carries the ID; a found view of another type fails
      // the implicit PackageSubItem cast.
      PackageSubItem pkFeedbackAutoRemove = ViewBindings.findChildViewById(rootView, id);
      if (pkFeedbackAutoRemove == null) {
        break missingId;
      }

      id = R.id.pk_mail_black_list;
      PackageSubItem pkMailBlackList = ViewBindings.findChildViewById(rootView, id);
      if (pkMailBlackList == null) {
        break missingId;
      }

      id = R.id.pk_mail_file;
      PackageSubItem pkMailFile = ViewBindings.findChildViewById(rootView, id);
      if (pkMailFile == null) {
        break missingId;
      }

      id = R.id.pk_mailplan_request_comment;
      PackageSubItem pkMailplanRequestComment = ViewBindings.findChildViewById(rootView, id);
      if (pkMailplanRequestComment == null) {
        break missingId;
      }

      id = R.id.pk_review_fb_frequent;
      PackageSubItem pkReviewFbFrequent = ViewBindings.findChildViewById(rootView, id);
      if (pkReviewFbFrequent == null) {
        break missingId;
      }

      id = R.id.pk_review_feedbcak;
      PackageSubItem pkReviewFeedbcak = ViewBindings.findChildViewById(rootView, id);
      if (pkReviewFeedbcak == null) {
        break missingId;
      }

      id = R.id.pk_send_after_feedback;
      PackageSubItem pkSendAfterFeedback = ViewBindings.findChildViewById(rootView, id);
      if (pkSendAfterFeedback == null) {
        break missingId;
      }

      // All seven children were found; the root must also be a LinearLayout or the cast throws.
      return new LayoutPkReviewItemsBinding((LinearLayout) rootView, pkFeedbackAutoRemove,
          pkMailBlackList, pkMailFile, pkMailplanRequestComment, pkReviewFbFrequent,
          pkReviewFeedbcak, pkSendAfterFeedback);
    }
    // Example: with pk_mail_file missing but the first two present, id is R.id.pk_mail_file, so
    // the exception names that ID and the later four are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
