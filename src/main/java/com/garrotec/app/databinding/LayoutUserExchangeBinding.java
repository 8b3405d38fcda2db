/*
 * Binds a user row whose LinearLayout root holds a SwipeLayout, a LinearLayout named delete and a
 * user-name text view. bind finds the three views by id under the root and fails on the first
 * absent one. The inflate overloads inflate detached, optionally attach the root to the parent,
 * and then bind.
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
import com.daimajia.swipe.SwipeLayout;

public final class LayoutUserExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView userName;

  private LayoutUserExchangeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout delete,
      @NonNull SwipeLayout swipe, @NonNull TextView userName) {
    this.rootView = rootView;
    this.delete = delete;
    this.swipe = swipe;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the layout's root gets no parent layout parameters at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so bind receives the row's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_user_exchange, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserExchangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.delete;
      // The lookup walks each child of rootView and its descendants, so delete can sit anywhere
      // below the root, including inside swipe. A delete id on the root itself is never matched.
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.swipe;
      // A view with this id that is not a SwipeLayout fails the generic cast at this assignment
      // with ClassCastException.
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All three views were found. The root must be a LinearLayout or this cast throws.
      return new LayoutUserExchangeBinding((LinearLayout) rootView, delete, swipe, userName);
    }
    // Only the first missing view is named. If swipe and user_name are both absent, the message
    // names swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
