/*
 * Binds the views of the layout_search_category layout to final fields: a ConstraintLayout root
 * with a ViewStub, a list, a progress bar and an included input layout. bind looks up each id in
 * order, wraps the included input view in its own LayoutAtSpySearchBinding, and throws a
 * NullPointerException naming the first id it cannot find. Both inflate methods end in bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself; after ViewStub.inflate() the stub leaves the hierarchy, so the inflated
   * content comes from that call's return value.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * Nested binding for the included layout; its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutAtSpySearchBinding inputText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  private LayoutSearchCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub empty,
      @NonNull LayoutAtSpySearchBinding inputText, @NonNull RecyclerView list,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.empty = empty;
    this.inputText = inputText;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.input_text;
      View inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }
      // Built before list and loading are checked, so any failure from the nested bind comes ahead
      // of either of those being absent.
      LayoutAtSpySearchBinding binding_inputText = LayoutAtSpySearchBinding.bind(inputText);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LayoutSearchCategoryBinding((ConstraintLayout) rootView, empty, binding_inputText,
          list, loading);
    }
    // A missing loading view gives a message ending in ":id/loading" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
