/*
 * Binds the main screen layout: a RelativeLayout holding a toolbar include, a bottom navigation
 * include, a help overlay with two text views, a FrameLayout container and a SwipeRefreshLayout.
 * The inflate overloads create the hierarchy and pass its root to bind, which resolves the seven
 * children in a fixed order. The two included layouts are stored as their own bindings, and the
 * other five children are stored as views. If any child is missing, the first one in that order is
 * reported in a NullPointerException and no binding is returned.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutMainToolbarBinding appBarLayout;

  @NonNull
  public final LayoutNavigationBinding bottomNavigation;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView tvHelpTip;

  @NonNull
  public final TextView tvKnow;

  private LayoutMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMainToolbarBinding appBarLayout,
      @NonNull LayoutNavigationBinding bottomNavigation, @NonNull ConstraintLayout clHelp,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout loading,
      @NonNull TextView tvHelpTip, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.clHelp = clHelp;
    this.container = container;
    this.loading = loading;
    this.tvHelpTip = tvHelpTip;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes inflate return the layout root itself rather than the
    // parent; attaching by hand afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the missing child and
    // the code after the block can name it in the error.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // app_bar_layout is an include, so the found View is handed to LayoutMainToolbarBinding.bind
      // and only that binding is kept.
      LayoutMainToolbarBinding binding_appBarLayout = LayoutMainToolbarBinding.bind(appBarLayout);

      id = R.id.bottom_navigation;
      View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      LayoutNavigationBinding binding_bottomNavigation = LayoutNavigationBinding.bind(bottomNavigation);

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_help_tip;
      TextView tvHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTip == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; the arguments follow the
      // constructor's parameter order, which matches the field names.
      return new LayoutMainBinding((RelativeLayout) rootView, binding_appBarLayout,
          binding_bottomNavigation, clHelp, container, loading, tvHelpTip, tvKnow);
    }
    // getResourceName gives the full resource name for the ID, for example the one for tv_know if
    // every earlier child was found but that text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
