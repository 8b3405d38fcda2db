/*
 * Binds the views of the layout_keyword_rank_add layout, a ConstraintLayout root holding an
 * AppBarLayout, a CoordinatorLayout, a Toolbar, a TextView and two included layouts. The includes
 * are exposed as LayoutMultiProductHeaderBinding and LayoutNewCommonTabPageScrollBinding. Both
 * inflate overloads end in bind, which finds the six children in order and binds each included
 * root through its own bind right after finding it. Only then does it construct this binding; a
 * missing view produces a NullPointerException naming its id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKeywordRankAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the nested binding for the header include, so the include's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutMultiProductHeaderBinding header;

  @NonNull
  public final LayoutNewCommonTabPageScrollBinding page;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvAdd;

  private LayoutKeywordRankAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutMultiProductHeaderBinding header,
      @NonNull LayoutNewCommonTabPageScrollBinding page, @NonNull Toolbar tbSmallMenu,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.page = page;
    this.tbSmallMenu = tbSmallMenu;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordRankAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordRankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for the root's layout params. Attaching waits for addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_keyword_rank_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordRankAddBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Since id
    // is assigned just before each lookup, it holds the absent view's id on a break.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before page, tbSmallMenu and tv_add
      // are looked up.
      LayoutMultiProductHeaderBinding binding_header = LayoutMultiProductHeaderBinding.bind(header);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutNewCommonTabPageScrollBinding binding_page = LayoutNewCommonTabPageScrollBinding.bind(page);

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // All six children are non-null here. The root must be a ConstraintLayout for this cast.
      return new LayoutKeywordRankAddBinding((ConstraintLayout) rootView, appBarLayout,
          coordinatorLayout, binding_header, binding_page, tbSmallMenu, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
