/*
 * Binds the layout_account_content layout, whose root is a ConstraintLayout, to six typed child
 * views. inflate builds the tree and hands its root to bind. bind finds each child by id and
 * passes them to the private constructor, throwing NullPointerException with the resource name of
 * the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAccountContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountAction;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView currentAccount;

  /**
   * Held as a plain View, so any view type with the id end_line is accepted. topSplit follows the
   * same rule.
   */
  @NonNull
  public final View endLine;

  @NonNull
  public final TextView secondaryStatement;

  @NonNull
  public final View topSplit;

  private LayoutAccountContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAction, @NonNull TextView accountName,
      @NonNull TextView currentAccount, @NonNull View endLine,
      @NonNull TextView secondaryStatement, @NonNull View topSplit) {
    this.rootView = rootView;
    this.accountAction = accountAction;
    this.accountName = accountName;
    this.currentAccount = currentAccount;
    this.endLine = endLine;
    this.secondaryStatement = secondaryStatement;
    this.topSplit = topSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams, but attachment is left to addView so that bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_account_content, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_action;
      TextView accountAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountAction == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.current_account;
      TextView currentAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentAccount == null) {
        break missingId;
      }

      id = R.id.end_line;
      // No cast here, so this lookup can fail only when the id is absent, never because of the
      // view's type.
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.secondary_statement;
      TextView secondaryStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryStatement == null) {
        break missingId;
      }

      id = R.id.top_split;
      View topSplit = ViewBindings.findChildViewById(rootView, id);
      if (topSplit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, which happens
      // only once all six children are found.
      return new LayoutAccountContentBinding((ConstraintLayout) rootView, accountAction, accountName,
          currentAccount, endLine, secondaryStatement, topSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was set last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
