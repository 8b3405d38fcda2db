/*
 * Gives typed access to a layout with an included filter section, a tab bar, a view pager and a
 * warning text. inflate builds the tree and calls bind, which finds each child by ID and throws on
 * the first one absent. The filter child is wrapped in its own LayoutCommonFilterBinding, so
 * callers reach it through icFilter rather than through a raw view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutNewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its root is the child found under R.id.ic_filter.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager viewPage;

  @NonNull
  public final TextView warningContent;

  private LayoutNewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull TabLayout mTab,
      @NonNull ViewPager viewPage, @NonNull TextView warningContent) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.mTab = mTab;
    this.viewPage = viewPage;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root, not parent, is what bind receives; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The found view is bound as a LayoutCommonFilterBinding here, before the remaining lookups
      // run, and that binding rather than the view is what gets stored.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.warning_content;
      TextView warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      return new LayoutNewCommentBinding((ConstraintLayout) rootView, binding_icFilter, mTab,
          viewPage, warningContent);
    }
    // getResourceName turns the integer ID left in id into its resource name for the message, so a
    // missing tab bar reports the name for R.id.mTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
