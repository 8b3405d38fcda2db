/*
 * Binds the views of the layout_search_asin_toolbar layout to final fields: an AppBarLayout root,
 * with a toolbar, search icon, edit field and cancel text among its descendants. bind resolves the
 * four child ids in order and throws a NullPointerException naming the first one absent, and both
 * inflate methods end in bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutSearchAsinToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final AppCompatEditText searchContent;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  private LayoutSearchAsinToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cancelAction,
      @NonNull AppCompatEditText searchContent, @NonNull ImageView searchIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancelAction = cancelAction;
    this.searchContent = searchContent;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAsinToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAsinToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflating keeps the returned view the AppBarLayout root that bind casts;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_search_asin_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAsinToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException at once and never reaches the missing-view error below.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutSearchAsinToolbarBinding((AppBarLayout) rootView, appBarLayout, cancelAction,
          searchContent, searchIcon, toolbar);
    }
    // A missing search_content gives a message ending in ":id/search_content" after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
