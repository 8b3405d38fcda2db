/*
 * Binds layout_auth_common, a LinearLayout root with a ShadowButton, an ImageView and two
 * TextViews, to public fields. Either inflate overload passes the new tree to bind. bind finds the
 * four children by id in turn and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

public final class LayoutAuthCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowButton auth;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubTip;

  @NonNull
  public final TextView emptyTip;

  private LayoutAuthCommonBinding(@NonNull LinearLayout rootView, @NonNull ShadowButton auth,
      @NonNull ImageView emptyImage, @NonNull TextView emptySubTip, @NonNull TextView emptyTip) {
    this.rootView = rootView;
    this.auth = auth;
    this.emptyImage = emptyImage;
    this.emptySubTip = emptySubTip;
    this.emptyTip = emptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, which is what bind must
    // receive. The parent is still used for layout params, and the addView below runs only on
    // request.
    View root = inflater.inflate(R.layout.layout_auth_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthCommonBinding bind(@NonNull View rootView) {
    // Because id is set before each lookup, a tree lacking both empty_sub_tip and empty_tip fails
    // on empty_sub_tip, the earlier of the two.
    int id;
    missingId: {
      id = R.id.auth;
      ShadowButton auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_sub_tip;
      TextView emptySubTip = ViewBindings.findChildViewById(rootView, id);
      if (emptySubTip == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then throws ClassCastException
      // here.
      return new LayoutAuthCommonBinding((LinearLayout) rootView, auth, emptyImage, emptySubTip,
          emptyTip);
    }
    // Turns the numeric id into a name such as "com.garrotec.app:id/empty_tip" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
