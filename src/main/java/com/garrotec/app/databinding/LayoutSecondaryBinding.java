/*
 * Wraps the layout_secondary view tree: inflate builds it and hands its root to bind, which finds
 * ten required children by id and throws a NullPointerException naming the first one absent. The
 * result exposes those views as final fields, with the included header wrapped in its own
 * LayoutSecondaryAccountItemBinding, and getRoot returns the root cast to ConstraintLayout.
 * Instances come only from bind, so all fields are set together and never change.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSecondaryBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView dotTwo;

  @NonNull
  public final ConstraintLayout empty;

  /**
   * A nested binding for the included header rather than a raw View, so that layout's own children
   * are reached through it.
   */
  @NonNull
  public final LayoutSecondaryAccountItemBinding header;

  @NonNull
  public final View line;

  @NonNull
  public final TextView normalTipOne;

  @NonNull
  public final TextView tipOne;

  @NonNull
  public final TextView tipTwo;

  /**
   * Private so that bind is the only way to get an instance, which means every argument was
   * checked for null first.
   */
  private LayoutSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountList, @NonNull ConstraintLayout content,
      @NonNull ImageView dot, @NonNull ImageView dotTwo, @NonNull ConstraintLayout empty,
      @NonNull LayoutSecondaryAccountItemBinding header, @NonNull View line,
      @NonNull TextView normalTipOne, @NonNull TextView tipOne, @NonNull TextView tipTwo) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.content = content;
    this.dot = dot;
    this.dotTwo = dotTwo;
    this.empty = empty;
    this.header = header;
    this.line = line;
    this.normalTipOne = normalTipOne;
    this.tipOne = tipOne;
    this.tipTwo = tipTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return this layout's root rather than parent, while
    // parent still supplies LayoutParams. Attaching is done by addView below, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // A lookup that fails breaks out of this block, and a full set of lookups returns from inside
    // it, so the code after the block runs only on a miss. The order is fixed: if both dot and
    // tip_two are absent, the message names dot.
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dot_two;
      ImageView dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included root is checked for null first and then handed to the nested binding's bind,
      // which builds the header field's value from it.
      LayoutSecondaryAccountItemBinding binding_header = LayoutSecondaryAccountItemBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.normal_tip_one;
      TextView normalTipOne = ViewBindings.findChildViewById(rootView, id);
      if (normalTipOne == null) {
        break missingId;
      }

      id = R.id.tip_one;
      TextView tipOne = ViewBindings.findChildViewById(rootView, id);
      if (tipOne == null) {
        break missingId;
      }

      id = R.id.tip_two;
      TextView tipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tipTwo == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a
      // non-ConstraintLayout root could cause a ClassCastException.
      return new LayoutSecondaryBinding((ConstraintLayout) rootView, accountList, content, dot,
          dotTwo, empty, binding_header, line, normalTipOne, tipOne, tipTwo);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g.
    // "com.garrotec.app:id/dot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
