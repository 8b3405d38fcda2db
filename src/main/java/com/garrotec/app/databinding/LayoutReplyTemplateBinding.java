/*
 * Binds the layout_reply_template layout: a ConstraintLayout holding a ViewStub, a Spinner, a
 * SwipeRefreshLayout, a header ConstraintLayout, an included search section and a RecyclerView.
 * The inflate overloads inflate the layout and hand the root to bind. bind finds each child by id
 * in a fixed order and binds the search section through LayoutInputSearchBinding.bind. It creates
 * the holder once all lookups succeed; a missing id, including one missing inside the included
 * section, ends in a NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutReplyTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the ViewStub itself; once the stub is inflated it is removed from the hierarchy, so
   * this field keeps pointing at the detached stub and the inflated view must come from the stub's
   * inflate return value.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final Spinner filterLanguage;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final ConstraintLayout menuHeader;

  /**
   * A nested binding, so the search section's views are reached through its fields rather than by
   * further lookups.
   */
  @NonNull
  public final LayoutInputSearchBinding searchLayout;

  @NonNull
  public final RecyclerView templateList;

  private LayoutReplyTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub empty,
      @NonNull Spinner filterLanguage, @NonNull SwipeRefreshLayout loading,
      @NonNull ConstraintLayout menuHeader, @NonNull LayoutInputSearchBinding searchLayout,
      @NonNull RecyclerView templateList) {
    this.rootView = rootView;
    this.empty = empty;
    this.filterLanguage = filterLanguage;
    this.loading = loading;
    this.menuHeader = menuHeader;
    this.searchLayout = searchLayout;
    this.templateList = templateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reply_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyTemplateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // With empty, filter_language and loading present but menu_header absent, control breaks with
    // id set to R.id.menu_header and the remaining lookups, including the nested search binding,
    // are skipped.
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_language;
      Spinner filterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (filterLanguage == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu_header;
      ConstraintLayout menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Found as a plain View because only its id is checked here; its children are resolved by
      // the nested bind below.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Throws from LayoutInputSearchBinding's own check if its layout lacks a required view, and
      // in that case template_list is never searched.
      LayoutInputSearchBinding binding_searchLayout = LayoutInputSearchBinding.bind(searchLayout);

      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      // All six lookups succeeded here; the root cast to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new LayoutReplyTemplateBinding((ConstraintLayout) rootView, empty, filterLanguage,
          loading, menuHeader, binding_searchLayout, templateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
