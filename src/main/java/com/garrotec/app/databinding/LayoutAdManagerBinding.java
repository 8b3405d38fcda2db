/*
 * Wraps the layout_ad_manager layout, a LinearLayout root holding one included page, in a binding
 * whose single public field is that include's own FragmentAdCommonFilterPageBinding. inflate
 * builds the tree and passes the root to bind. bind finds the page view, binds it through the
 * nested class and only then constructs this object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; callers reach the page's own views through this nested binding.
   */
  @NonNull
  public final FragmentAdCommonFilterPageBinding page;

  private LayoutAdManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentAdCommonFilterPageBinding page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the next step calls parent.addView.
    View root = inflater.inflate(R.layout.layout_ad_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; its ID is reported below.
    int id;
    missingId: {
      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // The nested bind receives the found page view, so everything inside the page is wrapped
      // before this binding exists.
      FragmentAdCommonFilterPageBinding binding_page = FragmentAdCommonFilterPageBinding.bind(page);

      // The root is cast to LinearLayout only here, after the page is found and bound.
      return new LayoutAdManagerBinding((LinearLayout) rootView, binding_page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
