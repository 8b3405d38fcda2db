/*
 * Binds layout_at_spy_search: a ConstraintLayout root whose close ImageView, EditText,
 * RelativeLayout, LinearLayout and TextView are exposed as public fields. Both inflate overloads
 * end in bind. bind looks up each id in declaration order and builds the instance only when all
 * five are found; otherwise it throws a NullPointerException naming the first absent id. getRoot
 * returns the same root that bind received.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAtSpySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText input;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final LinearLayout site;

  @NonNull
  public final TextView siteName;

  private LayoutAtSpySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull EditText input, @NonNull RelativeLayout inputLayout, @NonNull LinearLayout site,
      @NonNull TextView siteName) {
    this.rootView = rootView;
    this.close = close;
    this.input = input;
    this.inputLayout = inputLayout;
    this.site = site;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtSpySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtSpySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, which bind needs.
    // The optional attach follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_at_spy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtSpySearchBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so the message after a break refers to the view that
    // failed. For example, a missing site with close, input and input_layout present reports site.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.site;
      LinearLayout site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutAtSpySearchBinding((ConstraintLayout) rootView, close, input, inputLayout,
          site, siteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
