/*
 * Wraps the layout_top_asin_data layout, a LinearLayout root holding one title TextView, in an
 * object with typed final fields. Both inflate overloads end in bind, which needs the root to be a
 * LinearLayout and the item_title child to exist, and throws otherwise.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutTopAsinDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout asinTitleItem;

  @NonNull
  public final TextView itemTitle;

  private LayoutTopAsinDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout asinTitleItem, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.asinTitleItem = asinTitleItem;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopAsinDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopAsinDataBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only lends layout params. The view is added next only
    // when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_top_asin_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopAsinDataBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of another type fails with
    // ClassCastException rather than the missing-view error.
    LinearLayout asinTitleItem = (LinearLayout) rootView;

    int id = R.id.item_title;
    TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutTopAsinDataBinding((LinearLayout) rootView, asinTitleItem, itemTitle);
  }
}
