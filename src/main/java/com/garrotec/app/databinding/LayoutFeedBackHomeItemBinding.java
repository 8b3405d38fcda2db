/*
 * Binds the layout_feed_back_home_item tree, whose LinearLayout root holds a ViewStub and a
 * HeaderView, to typed fields. Callers use inflate or bind, and bind throws naming the first id it
 * cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;

public final class LayoutFeedBackHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ViewStub itself, not any layout it may later inflate. Calling inflate() on the stub
   * returns the new view and takes the stub out of the tree.
   */
  @NonNull
  public final ViewStub emptyFeedBack;

  @NonNull
  public final HeaderView feedBackHeader;

  private LayoutFeedBackHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyFeedBack, @NonNull HeaderView feedBackHeader) {
    this.rootView = rootView;
    this.emptyFeedBack = emptyFeedBack;
    this.feedBackHeader = feedBackHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedBackHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedBackHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_feed_back_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedBackHomeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checked before feed_back_header, so if both are missing the message names empty_feed_back.
      id = R.id.empty_feed_back;
      ViewStub emptyFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedBack == null) {
        break missingId;
      }

      id = R.id.feed_back_header;
      HeaderView feedBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedBackHeader == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; otherwise a ClassCastException is thrown after both
      // lookups succeed.
      return new LayoutFeedBackHomeItemBinding((LinearLayout) rootView, emptyFeedBack,
          feedBackHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
