/*
 * Binds the order mark panel to typed fields: close and save actions, two check boxes, a title, a
 * comment text and an editable note. Inflating passes the new root to bind, which looks up each
 * required child in a fixed order. bind either returns a fully populated instance or throws,
 * naming the first ID it could not find. The root must be a ConstraintLayout, since bind casts it
 * to that type.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * 订单标记
 */
public final class LayoutOrderMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final MaterialButton actionSave;

  @NonNull
  public final TextView comment;

  @NonNull
  public final MaterialCheckBox markAd;

  @NonNull
  public final MaterialCheckBox markSelf;

  @NonNull
  public final TextView markTitle;

  @NonNull
  public final EditText note;

  private LayoutOrderMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull MaterialButton actionSave,
      @NonNull TextView comment, @NonNull MaterialCheckBox markAd,
      @NonNull MaterialCheckBox markSelf, @NonNull TextView markTitle, @NonNull EditText note) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionSave = actionSave;
    this.comment = comment;
    this.markAd = markAd;
    this.markSelf = markSelf;
    this.markTitle = markTitle;
    this.note = note;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The root is added to parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null jumps out of this labeled block with id still set to the
    // failing ID. The block ends in a return, so control reaches the throw below only through a
    // break.
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_save;
      MaterialButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.mark_ad;
      MaterialCheckBox markAd = ViewBindings.findChildViewById(rootView, id);
      if (markAd == null) {
        break missingId;
      }

      id = R.id.mark_self;
      MaterialCheckBox markSelf = ViewBindings.findChildViewById(rootView, id);
      if (markSelf == null) {
        break missingId;
      }

      id = R.id.mark_title;
      TextView markTitle = ViewBindings.findChildViewById(rootView, id);
      if (markTitle == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of another class throws
      // ClassCastException here.
      return new LayoutOrderMarkBinding((ConstraintLayout) rootView, actionClose, actionSave,
          comment, markAd, markSelf, markTitle, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When only the note view is absent, the message ends with the resource name of R.id.note, in
    // the form package:id/note.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
