/*
 * Binds the category screen layout, whose CoordinatorLayout root holds a toolbar area, a search
 * field, two lists, a ViewStub and an included layout that gets its own binding. Both inflate
 * overloads inflate the layout and call bind. bind first treats the root itself as one of the
 * bound views. It then wraps the included view in a LayoutLimitTipBinding and looks up the
 * remaining children by ID in a fixed order. Success yields one binding over the whole tree; the
 * first missing ID aborts with a NullPointerException naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.garrotec.app.widget.HorMaxRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCategoryAdjunctionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutLimitTipBinding layoutLimitTip;

  @NonNull
  public final HorMaxRecyclerView mAddedList;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  /**
   * Holds the stub itself, not whatever it inflates later; the stub must still be in the tree when
   * bind runs for the lookup to find it.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final EditText mSearch;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutCategoryAdjunctionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutLimitTipBinding layoutLimitTip,
      @NonNull HorMaxRecyclerView mAddedList, @NonNull AppBarLayout mAppBarLayout,
      @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList, @NonNull EditText mSearch,
      @NonNull ImageView rightIcon, @NonNull TextView rightMenu, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutLimitTip = layoutLimitTip;
    this.mAddedList = mAddedList;
    this.mAppBarLayout = mAppBarLayout;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mSearch = mSearch;
    this.rightIcon = rightIcon;
    this.rightMenu = rightMenu;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAdjunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no parent-specific LayoutParams until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAdjunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the LayoutParams type. Attaching by hand keeps the returned view as
    // the layout root for bind, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_category_adjunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAdjunctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any missing ID can be reported.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout_limit_tip;
      // Fetched as plain View because it is only passed on to the nested binding's bind, which
      // works on that subtree alone.
      View layoutLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitTip == null) {
        break missingId;
      }
      // Runs only after the included view was found. Whatever LayoutLimitTipBinding.bind requires
      // of that subtree is checked here, before the later IDs of this layout.
      LayoutLimitTipBinding binding_layoutLimitTip = LayoutLimitTipBinding.bind(layoutLimitTip);

      // The remaining lookups run in a fixed order. For example, if mAppBarLayout and toolbar are
      // both missing, only mAppBarLayout is reported.
      id = R.id.mAddedList;
      HorMaxRecyclerView mAddedList = ViewBindings.findChildViewById(rootView, id);
      if (mAddedList == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mSearch;
      EditText mSearch = ViewBindings.findChildViewById(rootView, id);
      if (mSearch == null) {
        break missingId;
      }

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

      // rootView is passed twice, once as the root and once as coordinatorLayout, so both fields
      // refer to the same object.
      return new LayoutCategoryAdjunctionBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_layoutLimitTip, mAddedList, mAppBarLayout, mEmptyLayout, mList, mSearch,
          rightIcon, rightMenu, toolbar, toolbarTitle);
    }
    // Example: if layout_limit_tip is absent, id still holds R.id.layout_limit_tip. The nested
    // bind is never called, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
