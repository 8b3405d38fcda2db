/*
 * Binds view_custom_table, a layout inflated directly into a caller-supplied parent, and exposes
 * its header LinearLayout and its RecyclerView. Unlike the self-rooted layouts, inflate attaches
 * the children to parent and then binds against parent itself, so getRoot returns the parent view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class ViewCustomTableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerViewTable;

  private ViewCustomTableBinding(@NonNull View rootView, @NonNull LinearLayout headerContainer,
      @NonNull RecyclerView recyclerViewTable) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.recyclerViewTable = recyclerViewTable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at runtime, so this check fails fast before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent rather than the inflate result.
    inflater.inflate(R.layout.view_custom_table, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_table;
      RecyclerView recyclerViewTable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTable == null) {
        break missingId;
      }

      // rootView stays a plain View because it is whatever parent was passed, not a fixed root
      // type.
      return new ViewCustomTableBinding(rootView, headerContainer, recyclerViewTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
