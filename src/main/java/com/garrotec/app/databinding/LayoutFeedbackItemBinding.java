/*
 * Binds the layout_feedback_item layout: a LinearLayout root holding an included header, wrapped
 * in its own LayoutFeedbackHeaderBinding, and the mContent text view. inflate creates the tree and
 * passes it to bind, which finds the header first, binds it and then finds mContent. The first
 * missing view ends binding with a NullPointerException naming its id.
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

public final class LayoutFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header layout; its views are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final LayoutFeedbackHeaderBinding header;

  @NonNull
  public final TextView mContent;

  private LayoutFeedbackItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFeedbackHeaderBinding header, @NonNull TextView mContent) {
    this.rootView = rootView;
    this.header = header;
    this.mContent = mContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because the inflater would otherwise return parent instead of
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before mContent is looked up, so a view missing inside the header
      // throws from the nested bind, naming that layout's id, before mContent is ever checked.
      LayoutFeedbackHeaderBinding binding_header = LayoutFeedbackHeaderBinding.bind(header);

      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      return new LayoutFeedbackItemBinding((LinearLayout) rootView, binding_header, mContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
