/*
 * Binds the R.layout.layout_detail_fee tree to a RecyclerView named list and a Button named
 * updateClose, with a LinearLayout root. inflate creates the tree and calls bind. bind looks up
 * list before update_close and throws a NullPointerException naming whichever is missing first.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutDetailFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned without an adapter or layout manager, so the caller must set both before the list
   * shows any rows.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button updateClose;

  private LayoutDetailFeeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull Button updateClose) {
    this.rootView = rootView;
    this.list = list;
    this.updateClose = updateClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the caller owns adding getRoot() to a container.
   */
  @NonNull
  public static LayoutDetailFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_fee, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailFeeBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.update_close;
      Button updateClose = ViewBindings.findChildViewById(rootView, id);
      if (updateClose == null) {
        break missingId;
      }

      // Both children were found, so only a root of the wrong type can fail here, through a
      // ClassCastException on the LinearLayout cast.
      return new LayoutDetailFeeBinding((LinearLayout) rootView, list, updateClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
