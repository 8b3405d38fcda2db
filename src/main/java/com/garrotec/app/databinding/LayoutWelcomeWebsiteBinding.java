/*
 * Binds layout_welcome_website and holds a MaterialCardView, four ImageViews and four TextViews in
 * public final fields. inflate builds the tree detached, adds it to the parent only on request,
 * and then calls bind. bind searches the root's descendants for nine IDs in a fixed order. The
 * first ID not found stops the search and is reported by resource name in a NullPointerException.
 * If all nine are found, the root is cast to ConstraintLayout and the binding is built.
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
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWelcomeWebsiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionWelcomeKnow;

  /**
   * The card is found by ID like any other child, so it must sit below the root and cannot be the
   * root itself.
   */
  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final ImageView imFour;

  @NonNull
  public final ImageView imOne;

  @NonNull
  public final ImageView imThree;

  @NonNull
  public final ImageView imTwo;

  @NonNull
  public final TextView syncTip;

  @NonNull
  public final TextView tipone;

  @NonNull
  public final TextView title;

  private LayoutWelcomeWebsiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionWelcomeKnow, @NonNull MaterialCardView content,
      @NonNull ImageView imFour, @NonNull ImageView imOne, @NonNull ImageView imThree,
      @NonNull ImageView imTwo, @NonNull TextView syncTip, @NonNull TextView tipone,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionWelcomeKnow = actionWelcomeKnow;
    this.content = content;
    this.imFour = imFour;
    this.imOne = imOne;
    this.imThree = imThree;
    this.imTwo = imTwo;
    this.syncTip = syncTip;
    this.tipone = tipone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params shape the root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_welcome_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeWebsiteBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups share one id variable, and each assignment comes before its search. So if
    // content, im_four and im_one are found but im_three is missing, id is left on im_three and
    // the message names it.
    missingId: {
      id = R.id.action_welcome_know;
      TextView actionWelcomeKnow = ViewBindings.findChildViewById(rootView, id);
      if (actionWelcomeKnow == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialCardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.im_four;
      ImageView imFour = ViewBindings.findChildViewById(rootView, id);
      if (imFour == null) {
        break missingId;
      }

      id = R.id.im_one;
      ImageView imOne = ViewBindings.findChildViewById(rootView, id);
      if (imOne == null) {
        break missingId;
      }

      id = R.id.im_three;
      ImageView imThree = ViewBindings.findChildViewById(rootView, id);
      if (imThree == null) {
        break missingId;
      }

      id = R.id.im_two;
      ImageView imTwo = ViewBindings.findChildViewById(rootView, id);
      if (imTwo == null) {
        break missingId;
      }

      id = R.id.sync_tip;
      TextView syncTip = ViewBindings.findChildViewById(rootView, id);
      if (syncTip == null) {
        break missingId;
      }

      id = R.id.tipone;
      TextView tipone = ViewBindings.findChildViewById(rootView, id);
      if (tipone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type is only noticed after all nine children have
      // been found.
      return new LayoutWelcomeWebsiteBinding((ConstraintLayout) rootView, actionWelcomeKnow, content,
          imFour, imOne, imThree, imTwo, syncTip, tipone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
