/*
 * Wraps one inflated notification-row layout, giving typed access to its RelativeLayout root and
 * eight child views so callers do not repeat id lookups. Both inflate overloads create the view
 * tree and pass it to bind. bind resolves every child by id and calls the private constructor only
 * when all of them are present, so every public field of an existing instance is non-null. A
 * layout that lacks any required id fails inside bind with a NullPointerException that names that
 * id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNotifyItemBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView notifyContent;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final ImageView notifyMore;

  @NonNull
  public final TextView notifySubContent;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView signText;

  private LayoutNotifyItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView notifyContent, @NonNull ImageView notifyIcon,
      @NonNull ImageView notifyMore, @NonNull TextView notifySubContent,
      @NonNull TextView notifyTitle, @NonNull ImageView signIcon, @NonNull TextView signText) {
    this.rootView = rootView;
    this.main = main;
    this.notifyContent = notifyContent;
    this.notifyIcon = notifyIcon;
    this.notifyMore = notifyMore;
    this.notifySubContent = notifySubContent;
    this.notifyTitle = notifyTitle;
    this.signIcon = signIcon;
    this.signText = signText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the inflated root, and bind needs the root. Passing parent still lets
    // the root take its layout params from it. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // Example: if the layout has no notify_more, id already holds R.id.notify_more when the lookup
    // returns null. The break skips the return and lands on the throw below, and the checks for
    // notify_sub_content and later ids never run.
    missingId: {
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.notify_content;
      TextView notifyContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyContent == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notify_more;
      ImageView notifyMore = ViewBindings.findChildViewById(rootView, id);
      if (notifyMore == null) {
        break missingId;
      }

      id = R.id.notify_sub_content;
      TextView notifySubContent = ViewBindings.findChildViewById(rootView, id);
      if (notifySubContent == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // child was found.
      return new LayoutNotifyItemBinding((RelativeLayout) rootView, main, notifyContent, notifyIcon,
          notifyMore, notifySubContent, notifyTitle, signIcon, signText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
