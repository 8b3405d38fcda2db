/*
 * Binds the intercom layout, a RelativeLayout root holding a button and an unread counter, to
 * typed fields. inflate creates the tree from R.layout.layout_intercom and passes its root to
 * bind. bind looks up both children by ID, messenger_button first, then unread_counter, and builds
 * the binding that getRoot exposes.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIntercomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button messengerButton;

  @NonNull
  public final TextView unreadCounter;

  private LayoutIntercomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button messengerButton, @NonNull TextView unreadCounter) {
    this.rootView = rootView;
    this.messengerButton = messengerButton;
    this.unreadCounter = unreadCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_intercom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntercomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.messenger_button;
      // findChildViewById searches only below rootView. Its generic result is cast to Button at
      // this assignment, so a view of another class under this ID throws ClassCastException rather
      // than the missing-view error.
      Button messengerButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerButton == null) {
        break missingId;
      }

      id = R.id.unread_counter;
      TextView unreadCounter = ViewBindings.findChildViewById(rootView, id);
      if (unreadCounter == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The cast throws ClassCastException if the layout's
      // top view is not a RelativeLayout.
      return new LayoutIntercomBinding((RelativeLayout) rootView, messengerButton, unreadCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
