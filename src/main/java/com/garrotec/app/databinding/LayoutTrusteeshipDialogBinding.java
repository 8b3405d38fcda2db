/*
 * Gives typed access to the two required children of the layout_trusteeship_dialog layout, whose
 * root is a LinearLayout. inflate builds the tree from the resource and passes its root to bind,
 * which looks up rv_trusteeship and then sort_tag_outside and either builds the object or throws,
 * naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeiMaxRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTrusteeshipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeiMaxRecyclerView rvTrusteeship;

  /**
   * Kept as a plain View, so any view class under sort_tag_outside is accepted.
   */
  @NonNull
  public final View sortTagOutside;

  private LayoutTrusteeshipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HeiMaxRecyclerView rvTrusteeship, @NonNull View sortTagOutside) {
    this.rootView = rootView;
    this.rvTrusteeship = rvTrusteeship;
    this.sortTagOutside = sortTagOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrusteeshipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrusteeshipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_trusteeship_dialog, parent, false);
    // attachToParent true requires a non-null parent; the root is attached here, not by the
    // inflater, so that bind receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrusteeshipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_trusteeship;
      HeiMaxRecyclerView rvTrusteeship = ViewBindings.findChildViewById(rootView, id);
      if (rvTrusteeship == null) {
        break missingId;
      }

      id = R.id.sort_tag_outside;
      View sortTagOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTagOutside == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a LinearLayout.
      return new LayoutTrusteeshipDialogBinding((LinearLayout) rootView, rvTrusteeship,
          sortTagOutside);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
