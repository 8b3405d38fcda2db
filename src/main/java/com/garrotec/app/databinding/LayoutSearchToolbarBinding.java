/*
 * Binds the search toolbar layout, an AppBarLayout root holding a right icon, a right menu text,
 * an EditText search field, a Toolbar and a title text. Inflate creates the view from the layout
 * resource and hands it to bind, which casts the root first and then looks up the five children by
 * id in order. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Set by bind to the root itself rather than found by id, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightMenu;

  /**
   * Typed as EditText; the view carrying search_content must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText searchContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutSearchToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView rightIcon,
      @NonNull TextView rightMenu, @NonNull EditText searchContent, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rightIcon = rightIcon;
    this.rightMenu = rightMenu;
    this.searchContent = searchContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout params attributes have no parent to resolve against
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not an AppBarLayout fails here with
      // ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_menu;
      TextView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutSearchToolbarBinding((AppBarLayout) rootView, appBarLayout, rightIcon,
          rightMenu, searchContent, toolbar, toolbarTitle);
    }
    // Example: if toolbar_title is absent, the first four lookups succeed and the message ends
    // with the full resource name of R.id.toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
