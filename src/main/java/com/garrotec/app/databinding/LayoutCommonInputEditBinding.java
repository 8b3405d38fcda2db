/*
 * Gives typed access to the layout_common_input_edit tree. This is a ConstraintLayout root holding
 * an inner ConstraintLayout item, an EditText, an image, and three text views for an error line
 * and a symbol on each side. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which resolves
 * each child by id and builds the instance only when all six exist. A missing child stops
 * construction with a NullPointerException naming that id, so a returned binding never has a null
 * field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonInputEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by its own id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeftSymbol;

  @NonNull
  public final TextView tvRightSymbol;

  private LayoutCommonInputEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull EditText etInput, @NonNull ImageView ivImage, @NonNull TextView tvError,
      @NonNull TextView tvLeftSymbol, @NonNull TextView tvRightSymbol) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.etInput = etInput;
    this.ivImage = ivImage;
    this.tvError = tvError;
    this.tvLeftSymbol = tvLeftSymbol;
    this.tvRightSymbol = tvRightSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonInputEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_common_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonInputEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order decides which id is reported: with both et_input and tv_error missing, et_input
      // is looked up first and is the one named.
      id = R.id.cl_item;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_left_symbol;
      TextView tvLeftSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSymbol == null) {
        break missingId;
      }

      id = R.id.tv_right_symbol;
      TextView tvRightSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightSymbol == null) {
        break missingId;
      }

      return new LayoutCommonInputEditBinding((ConstraintLayout) rootView, clItem, etInput, ivImage,
          tvError, tvLeftSymbol, tvRightSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
