/*
 * Holds typed references to the RelativeLayout root of layout_common_input, its cancel ImageView
 * and its EditText, built either by inflating the layout or by binding an existing view tree. Both
 * inflate overloads end in bind, which resolves the two children by id and throws naming the first
 * absent one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final EditText searchContent;

  private LayoutCommonInputBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelAction,
      @NonNull EditText searchContent) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still gives the root the
    // parent's layout params, while attachToParent decides attachment. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      return new LayoutCommonInputBinding((RelativeLayout) rootView, cancelAction, searchContent);
    }
    // Reached only by a break, so id holds the lookup that just failed. If cancel_action and
    // search_content are both absent, cancel_action is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
