/*
 * Binds the region item layout: a LinearLayout root holding one ImageView, mIcon, which bind finds
 * by id and exposes as a field. inflate builds the tree and defers to bind, which throws a
 * NullPointerException naming the id if the icon is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutReginonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIcon;

  private LayoutReginonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIcon) {
    this.rootView = rootView;
    this.mIcon = mIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReginonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReginonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_reginon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReginonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIcon;
      ImageView mIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutReginonItemBinding((LinearLayout) rootView, mIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
