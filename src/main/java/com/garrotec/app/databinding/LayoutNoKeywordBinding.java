/*
 * Binds R.layout.layout_no_keyword, a LinearLayout root holding an add-keyword button and a tip
 * text view. inflate creates the tree and calls bind, which requires both views before it builds
 * the immutable binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNoKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addKeyword;

  @NonNull
  public final TextView keyNoTip;

  private LayoutNoKeywordBinding(@NonNull LinearLayout rootView, @NonNull Button addKeyword,
      @NonNull TextView keyNoTip) {
    this.rootView = rootView;
    this.addKeyword = addKeyword;
    this.keyNoTip = keyNoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand means a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_no_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Checks add_keyword before key_no_tip; the first miss breaks here with id naming it, and that
    // name goes into the exception below.
    missingId: {
      id = R.id.add_keyword;
      Button addKeyword = ViewBindings.findChildViewById(rootView, id);
      if (addKeyword == null) {
        break missingId;
      }

      id = R.id.key_no_tip;
      TextView keyNoTip = ViewBindings.findChildViewById(rootView, id);
      if (keyNoTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new LayoutNoKeywordBinding((LinearLayout) rootView, addKeyword, keyNoTip);
    }
    // getResourceName turns the id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
