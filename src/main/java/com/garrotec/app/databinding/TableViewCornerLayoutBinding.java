/*
 * Binds table_view_corner_layout, a FrameLayout root with one TextView, and exposes the text view
 * as a public field. inflate creates the view tree and delegates to bind, which is also the entry
 * point for a view that is already inflated.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class TableViewCornerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cornerTextView;

  private TableViewCornerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cornerTextView) {
    this.rootView = rootView;
    this.cornerTextView = cornerTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewCornerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewCornerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_view_corner_layout, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so the root is added here only; a null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewCornerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.corner_textView;
      TextView cornerTextView = ViewBindings.findChildViewById(rootView, id);
      if (cornerTextView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type makes it throw
      // ClassCastException.
      return new TableViewCornerLayoutBinding((FrameLayout) rootView, cornerTextView);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
