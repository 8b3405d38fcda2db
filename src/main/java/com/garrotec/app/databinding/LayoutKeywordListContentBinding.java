/*
 * Binds the layout_keyword_list_content layout, a LinearLayout root holding a MaterialButton, a
 * ViewStub and a RecyclerView. inflate builds the tree, and bind resolves add_continue, empty and
 * keyword_list in that order. bind throws a NullPointerException for the first id not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKeywordListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addContinue;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy, and
   * this field still refers to the stub, not to the view it produced.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView keywordList;

  private LayoutKeywordListContentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addContinue, @NonNull ViewStub empty, @NonNull RecyclerView keywordList) {
    this.rootView = rootView;
    this.addContinue = addContinue;
    this.empty = empty;
    this.keywordList = keywordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The top element of this layout must be a LinearLayout, matching the cast in bind.
    View root = inflater.inflate(R.layout.layout_keyword_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordListContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_continue;
      MaterialButton addContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addContinue == null) {
        break missingId;
      }

      id = R.id.empty;
      // A view with this id that is not a ViewStub makes the cast throw ClassCastException instead
      // of reaching the missing-view path.
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.keyword_list;
      RecyclerView keywordList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (keywordList == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so each argument is non-null as the
      // constructor's annotations require.
      return new LayoutKeywordListContentBinding((LinearLayout) rootView, addContinue, empty,
          keywordList);
    }
    // id holds whichever of the three lookups broke out of the block. Example: with the button
    // present but keyword_list absent, the message names keyword_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
