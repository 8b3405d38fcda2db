/*
 * Binds a layout whose root is a CardView and exposes four looked-up descendants plus the root
 * itself as card. bind handles the root without a lookup and then searches for the remaining views
 * in order, throwing on the first one missing. inflate always ends in bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSpyPieceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as getRoot(), not a separate child; bind assigns it directly from the root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView name;

  /**
   * A ConstraintLayout descendant found by the id root, distinct from the CardView returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView viewMore;

  private LayoutSpyPieceBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView name, @NonNull ConstraintLayout root, @NonNull TextView value,
      @NonNull ImageView viewMore) {
    this.rootView = rootView;
    this.card = card;
    this.name = name;
    this.root = root;
    this.value = value;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpyPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpyPieceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spy_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpyPieceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root throws ClassCastException
      // before any missing-view check; card can never be the cause of the NullPointerException
      // below.
      CardView card = (CardView) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root is cast a second time here, so card and the stored root view are the same
      // instance.
      return new LayoutSpyPieceBinding((CardView) rootView, card, name, root, value, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
