/*
 * Binds the layout_exchange layout: a ConstraintLayout root holding a RelativeLayout, an image, a
 * text view, a plain View, a ShadowButton and a RecyclerView. Creation always runs through bind,
 * which looks up the six children in declaration order and aborts at the first absent one. A
 * caller therefore never sees a partly filled binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

public final class LayoutExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout current;

  @NonNull
  public final ImageView currentTag;

  @NonNull
  public final TextView currentUser;

  /**
   * Typed as plain View, so any view class declared with this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShadowButton newUserAccount;

  /**
   * Only the widget reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView userList;

  private LayoutExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout current, @NonNull ImageView currentTag, @NonNull TextView currentUser,
      @NonNull View line, @NonNull ShadowButton newUserAccount, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.current = current;
    this.currentTag = currentTag;
    this.currentUser = currentUser;
    this.line = line;
    this.newUserAccount = newUserAccount;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, leaving layout params for the caller
    // to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exchange, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding that lookup's ID, which lets the code
    // after the block report exactly which view was absent. For example, a missing line view ends
    // the search before new_user_account and user_list are tried.
    missingId: {
      id = R.id.current;
      RelativeLayout current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.current_tag;
      ImageView currentTag = ViewBindings.findChildViewById(rootView, id);
      if (currentTag == null) {
        break missingId;
      }

      id = R.id.current_user;
      TextView currentUser = ViewBindings.findChildViewById(rootView, id);
      if (currentUser == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.new_user_account;
      ShadowButton newUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (newUserAccount == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      return new LayoutExchangeBinding((ConstraintLayout) rootView, current, currentTag,
          currentUser, line, newUserAccount, userList);
    }
    // getResourceName resolves the ID through the root's Resources into its full name, which is
    // appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
