/*
 * Gives typed access to the views of the layout_item_performance layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass the root to bind. bind finds
 * performance_content, read and time in that order and builds the binding only if all three exist.
 * If one is missing, it throws a NullPointerException that names the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView performanceContent;

  /**
   * Held as plain View, so whatever widget class the layout uses for read, only View members are
   * available without a cast.
   */
  @NonNull
  public final View read;

  @NonNull
  public final TextView time;

  private LayoutItemPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView performanceContent, @NonNull View read, @NonNull TextView time) {
    this.rootView = rootView;
    this.performanceContent = performanceContent;
    this.read = read;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout parameters, and attachToParent set
    // to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_item_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree whose root must be a LinearLayout; the cast is done only at the constructor call,
   * so a root of the wrong type fails with ClassCastException once all three lookups have passed.
   */
  @NonNull
  public static LayoutItemPerformanceBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.performance_content;
      TextView performanceContent = ViewBindings.findChildViewById(rootView, id);
      if (performanceContent == null) {
        break missingId;
      }

      id = R.id.read;
      // The lookup is typed View, so any view class with the read id passes this check.
      View read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new LayoutItemPerformanceBinding((LinearLayout) rootView, performanceContent, read,
          time);
    }
    // For example, "com.garrotec.app:id/performance_content" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no name, instead of this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
