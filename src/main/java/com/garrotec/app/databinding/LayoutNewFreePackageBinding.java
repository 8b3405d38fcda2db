/*
 * Binds the free package layout: a ConstraintLayout root with an icon, a title, a detail text, two
 * content texts and a text view named okAction. inflate builds the layout and hands its root to
 * bind, which can also be called on its own for a root inflated elsewhere. bind finds the six
 * children by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The fields are final, so each binding always refers to the views it was built with.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNewFreePackageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout, so another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDetail;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * Declared as a TextView, so bind requires the ok_action view to be a TextView or subclass.
   */
  @NonNull
  public final TextView okAction;

  private LayoutNewFreePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDetail, @NonNull ImageView alertIcon, @NonNull TextView alertTitle,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView okAction) {
    this.rootView = rootView;
    this.alertDetail = alertDetail;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.content1 = content1;
    this.content2 = content2;
    this.okAction = okAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFreePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFreePackageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, not the parent; bind relies on
    // that.
    View root = inflater.inflate(R.layout.layout_new_free_package, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFreePackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view. If
    // alert_detail, alert_icon and alert_title exist but content_1 does not, content_1 is reported
    // and content_2 and ok_action are never checked.
    missingId: {
      id = R.id.alert_detail;
      TextView alertDetail = ViewBindings.findChildViewById(rootView, id);
      if (alertDetail == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.ok_action;
      TextView okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      // Runs only after all six children were found.
      return new LayoutNewFreePackageBinding((ConstraintLayout) rootView, alertDetail, alertIcon,
          alertTitle, content1, content2, okAction);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
