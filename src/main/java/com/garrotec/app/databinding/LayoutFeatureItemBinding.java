/*
 * Gives typed access to the views of layout_feature_item: two linear containers, an icon image and
 * a text. bind finds the four children by id in a fixed order and returns them bundled, or throws
 * naming the first id missing; inflate builds the tree and hands its root to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFeatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutIc;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuText;

  /**
   * A container reference only; nothing here adds or removes its children.
   */
  @NonNull
  public final LinearLayout tagsContainer;

  private LayoutFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutIc, @NonNull ImageView menuIcon, @NonNull TextView menuText,
      @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.layoutIc = layoutIc;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater builds no layout params for the root, so its layout attributes
    // wait for whichever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned root is always this layout's root, never
    // parent.
    View root = inflater.inflate(R.layout.layout_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A break here carries the missing view's id out to the exception code below.
    missingId: {
      id = R.id.layout_ic;
      LinearLayout layoutIc = ViewBindings.findChildViewById(rootView, id);
      if (layoutIc == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new LayoutFeatureItemBinding((ConstraintLayout) rootView, layoutIc, menuIcon, menuText,
          tagsContainer);
    }
    // Example: if menu_text is absent, id holds R.id.menu_text and the message ends with its
    // package:id/menu_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
