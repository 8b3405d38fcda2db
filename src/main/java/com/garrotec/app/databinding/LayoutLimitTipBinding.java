/*
 * Binds R.layout.layout_limit_tip, whose root LinearLayout also serves as the warning field, and
 * looks up one TextView, warning_content, beneath it. getRoot() and warning therefore return the
 * same object. Both inflate overloads end in bind.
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

public final class LayoutLimitTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is always the same instance as rootView. bind casts the root itself into this field and
   * does no separate lookup for it.
   */
  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningContent;

  private LayoutLimitTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout warning,
      @NonNull TextView warningContent) {
    this.rootView = rootView;
    this.warning = warning;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the root; attaching when requested needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_limit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitTipBinding bind(@NonNull View rootView) {
    // The root layout itself is the "warning" view; its child is looked up below.
    int id;
    missingId: {
      // No null check is needed here because rootView is the argument itself. The cast throws
      // ClassCastException at once if the root is not a LinearLayout, before warning_content is
      // searched.
      LinearLayout warning = (LinearLayout) rootView;
      id = R.id.warning_content;
      // The search covers the root's descendants but not the root, so warning_content must be a
      // view inside warning.
      TextView warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      return new LayoutLimitTipBinding((LinearLayout) rootView, warning, warningContent);
    }
    // Only warning_content can lead here, since warning never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
