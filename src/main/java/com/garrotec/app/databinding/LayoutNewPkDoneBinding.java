/*
 * Wraps the views of R.layout.layout_new_pk_done in typed fields: inflate builds the view tree,
 * bind looks up the back text, the success image and the two success text views under it, and the
 * private constructor stores them. Every field is set once and never changes, so a binding stays
 * tied to the one tree it was built from. bind needs all four views present and a LinearLayout
 * root, and otherwise throws instead of returning a partial binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNewPkDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessTip;

  private LayoutNewPkDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ImageView ivSuccess, @NonNull TextView tvSuccess, @NonNull TextView tvSuccessTip) {
    this.rootView = rootView;
    this.back = back;
    this.ivSuccess = ivSuccess;
    this.tvSuccess = tvSuccess;
    this.tvSuccessTip = tvSuccessTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewPkDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewPkDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the flag is honoured by hand below, so parent must be non-null whenever attachToParent
    // is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_pk_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewPkDoneBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first missing one ends the search, and its id names
    // the failure, e.g. "Missing required view with ID: com.garrotec.app:id/back".
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutNewPkDoneBinding((LinearLayout) rootView, back, ivSuccess, tvSuccess,
          tvSuccessTip);
    }
    // id still holds the value set just before the failed lookup, so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
