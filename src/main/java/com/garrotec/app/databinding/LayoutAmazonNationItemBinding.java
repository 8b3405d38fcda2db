/*
 * Gives typed access to the views of the layout_amazon_nation_item layout. The root is a
 * LinearLayout, and contentView is a separate ConstraintLayout found among its descendants.
 * inflate loads the layout and passes the root to bind, which finds content_view, main_title,
 * selected_icon and sub_title in that order. bind throws NullPointerException naming the first id
 * missing, so a returned binding always has all four fields set.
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

public final class LayoutAmazonNationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView subTitle;

  private LayoutAmazonNationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView mainTitle,
      @NonNull ImageView selectedIcon, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.mainTitle = mainTitle;
    this.selectedIcon = selectedIcon;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmazonNationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmazonNationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns this layout's root even when a parent is
    // given, so bind gets the right view; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_amazon_nation_item, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmazonNationItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so an early break reports that view.
    int id;
    missingId: {
      // contentView is a descendant, not the root: the lookup skips rootView itself, so a root
      // carrying the content_view id would not satisfy it.
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new LayoutAmazonNationItemBinding((LinearLayout) rootView, contentView, mainTitle,
          selectedIcon, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
