/*
 * Binds the card-shaped item layout layout_cpc_group_item: two text views, a linear container and
 * an included sub-layout exposed through its own binding. inflate builds the tree and delegates to
 * bind. bind resolves the four ids in order, wraps the include, and returns a holder whose root is
 * the card itself. A missing view stops it with an exception that names the view's resource.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutCpcGroupItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cpcGroupName;

  @NonNull
  public final TextView cpcName;

  @NonNull
  public final LinearLayout group;

  /**
   * This is the binding of an include rather than a view, so callers reach its inner views through
   * its fields and its root through getRoot.
   */
  @NonNull
  public final LayoutAdValueItemBinding item;

  private LayoutCpcGroupItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cpcGroupName, @NonNull TextView cpcName, @NonNull LinearLayout group,
      @NonNull LayoutAdValueItemBinding item) {
    this.rootView = rootView;
    this.cpcGroupName = cpcGroupName;
    this.cpcName = cpcName;
    this.group = group;
    this.item = item;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpcGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpcGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching, so the parent only supplies layout params. If
    // attachToParent is true and the parent is null, the addView below fails.
    View root = inflater.inflate(R.layout.layout_cpc_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpcGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cpc_group_name;
      TextView cpcGroupName = ViewBindings.findChildViewById(rootView, id);
      if (cpcGroupName == null) {
        break missingId;
      }

      id = R.id.cpc_name;
      TextView cpcName = ViewBindings.findChildViewById(rootView, id);
      if (cpcName == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested binding's bind below.
      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      LayoutAdValueItemBinding binding_item = LayoutAdValueItemBinding.bind(item);

      return new LayoutCpcGroupItemBinding((MaterialCardView) rootView, cpcGroupName, cpcName,
          group, binding_item);
    }
    // Example: if cpc_name is absent, id still holds R.id.cpc_name when the block is left. The
    // message names that id even if group and item are missing too, because they are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
