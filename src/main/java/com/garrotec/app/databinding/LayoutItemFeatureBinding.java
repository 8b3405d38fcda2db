/*
 * Wraps the feature item layout, whose RelativeLayout root holds three required children: two
 * ImageViews and a TextView. inflate builds the tree and defers to bind. bind finds each child,
 * treats the root itself as the item view, and throws a NullPointerException naming the first
 * missing child.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final TextView feature;

  @NonNull
  public final ImageView iconAction;

  /**
   * Same RelativeLayout as rootView, exposed publicly. No lookup is done for it, so it can never
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout item;

  private LayoutItemFeatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drag,
      @NonNull TextView feature, @NonNull ImageView iconAction, @NonNull RelativeLayout item) {
    this.rootView = rootView;
    this.drag = drag;
    this.feature = feature;
    this.iconAction = iconAction;
    this.item = item;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeatureBinding bind(@NonNull View rootView) {
    int id;
    // drag, feature and icon_action are checked in that order, so if drag is missing nothing else
    // is looked up.
    missingId: {
      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.feature;
      TextView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.icon_action;
      ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      // The root layout itself is the "item" view.
      RelativeLayout item = (RelativeLayout) rootView;

      // Passes the root twice, as rootView and as item. If the root is not a RelativeLayout, the
      // cast just above has already thrown ClassCastException.
      return new LayoutItemFeatureBinding((RelativeLayout) rootView, drag, feature, iconAction,
          item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
