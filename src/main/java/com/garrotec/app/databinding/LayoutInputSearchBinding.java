/*
 * Gives callers typed access to the search-input layout instead of repeated ID lookups. inflate
 * builds the view tree from R.layout.layout_input_search and passes its root to bind. bind finds
 * each required child by ID, casts the root to RelativeLayout and stores the views in a new
 * instance, which getRoot then returns. If a child is absent, binding stops with an exception
 * naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInputSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  /**
   * Refers to the same view as rootView, because bind casts the root itself instead of searching
   * for a child with this ID.
   */
  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final EditText searchContent;

  private LayoutInputSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelAction,
      @NonNull RelativeLayout rlInput, @NonNull EditText searchContent) {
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
  public static LayoutInputSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can use that container's layout params; it never
    // attaches the view. Attaching happens on the next lines, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_input_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      RelativeLayout rlInput = (RelativeLayout) rootView;

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      return new LayoutInputSearchBinding((RelativeLayout) rootView, cancelAction, rlInput,
          searchContent);
    }
    // id still holds the ID whose lookup failed. If search_content is absent, the message ends
    // with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
