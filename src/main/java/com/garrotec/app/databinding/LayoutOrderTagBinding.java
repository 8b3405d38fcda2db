/*
 * Binds the order tag layout, a ConstraintLayout root holding a comment text, two checkboxes, a
 * title text, an editable note and a tag container. bind resolves all six children in one pass and
 * builds the binding only if every lookup found a view. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads share this path after inflating the layout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOrderTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CheckBox markAd;

  @NonNull
  public final CheckBox markSelf;

  @NonNull
  public final TextView markTitle;

  @NonNull
  public final EditText note;

  @NonNull
  public final LinearLayout tag;

  private LayoutOrderTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull CheckBox markAd, @NonNull CheckBox markSelf, @NonNull TextView markTitle,
      @NonNull EditText note, @NonNull LinearLayout tag) {
    this.rootView = rootView;
    this.comment = comment;
    this.markAd = markAd;
    this.markSelf = markSelf;
    this.markTitle = markTitle;
    this.note = note;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's ConstraintLayout and never the
    // passed parent.
    View root = inflater.inflate(R.layout.layout_order_tag, parent, false);
    // addView is called on parent, so a caller asking for attachment has to pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every successful lookup falls through to the next one. Any miss records its id and jumps
    // past the return straight to the throw below. With mark_ad absent, for example, mark_self and
    // the later ids are never searched.
    missingId: {
      TextView comment = ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        id = R.id.comment;
        break missingId;
      }

      CheckBox markAd = ViewBindings.findChildViewById(rootView, R.id.mark_ad);
      if (markAd == null) {
        id = R.id.mark_ad;
        break missingId;
      }

      CheckBox markSelf = ViewBindings.findChildViewById(rootView, R.id.mark_self);
      if (markSelf == null) {
        id = R.id.mark_self;
        break missingId;
      }

      TextView markTitle = ViewBindings.findChildViewById(rootView, R.id.mark_title);
      if (markTitle == null) {
        id = R.id.mark_title;
        break missingId;
      }

      EditText note = ViewBindings.findChildViewById(rootView, R.id.note);
      if (note == null) {
        id = R.id.note;
        break missingId;
      }

      LinearLayout tag = ViewBindings.findChildViewById(rootView, R.id.tag);
      if (tag == null) {
        id = R.id.tag;
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise the cast throws before any binding
      // is built.
      return new LayoutOrderTagBinding((ConstraintLayout) rootView, comment, markAd, markSelf,
          markTitle, note, tag);
    }
    // id is always assigned on this path, because each break sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
