/*
 * Holds typed references to a small site-name form: a title, a text field for the name and a
 * confirm button, under a LinearLayout root. Either inflate overload inflates
 * R.layout.layout_add_site_name and forwards the new tree to bind, which finds the three children
 * by id in order and builds the object only when all exist.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddSiteNameBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast. It is cast only after the three lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmAction;

  @NonNull
  public final EditText siteNameContent;

  @NonNull
  public final TextView title;

  private LayoutAddSiteNameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmAction, @NonNull EditText siteNameContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmAction = confirmAction;
    this.siteNameContent = siteNameContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSiteNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSiteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is bound. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_add_site_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSiteNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // site_name_content is absent, id stays R.id.site_name_content.
    missingId: {
      id = R.id.confirm_action;
      MaterialButton confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.site_name_content;
      EditText siteNameContent = ViewBindings.findChildViewById(rootView, id);
      if (siteNameContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutAddSiteNameBinding((LinearLayout) rootView, confirmAction, siteNameContent,
          title);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
