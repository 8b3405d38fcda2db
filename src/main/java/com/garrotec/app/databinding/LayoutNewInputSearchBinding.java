/*
 * Binds the search input layout: a RelativeLayout root, also exposed as rlInput, holding a cancel
 * ImageView and an EditText for the search content. inflate builds the layout and passes its root
 * to bind; bind can also wrap a root made elsewhere. bind looks up the cancel view, takes rlInput
 * from the root, then finds the EditText, throwing a NullPointerException naming whichever id is
 * missing first.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNewInputSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  /**
   * Same object as rootView; it is taken from the root, not searched for by id.
   */
  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final EditText searchContent;

  private LayoutNewInputSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelAction, @NonNull RelativeLayout rlInput,
      @NonNull EditText searchContent) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.rlInput = rlInput;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewInputSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the RelativeLayout root; attaching, if asked,
    // happens just below.
    View root = inflater.inflate(R.layout.layout_new_input_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewInputSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // No id is assigned for this step because the root cannot be missing; if the root is not a
      // RelativeLayout the cast throws a ClassCastException instead.
      RelativeLayout rlInput = (RelativeLayout) rootView;

      // Setting id here means a missing search field reports search_content, not cancel_action.
      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      return new LayoutNewInputSearchBinding((RelativeLayout) rootView, cancelAction, rlInput,
          searchContent);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
