/*
 * Binds layout_common_marketplace_search, a LinearLayout root holding a cancel icon, an EditText
 * and a filter TextView, to public fields. inflate builds the tree and calls bind. bind resolves
 * the three children by id and throws naming the first missing one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonMarketplaceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvFilter;

  private LayoutCommonMarketplaceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelAction,
      @NonNull LinearLayout llSearch, @NonNull EditText searchContent, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.llSearch = llSearch;
    this.searchContent = searchContent;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater give the root layout params; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_common_marketplace_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMarketplaceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // The root layout itself is the search row.
      LinearLayout ll_search = (LinearLayout) rootView;

      id = R.id.search_content;
      EditText searchContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // ll_search is the root cast again rather than a looked-up child, because findChildViewById
      // searches only the root's descendants and never matches the root itself. As a result,
      // llSearch and getRoot() return the same object.
      return new LayoutCommonMarketplaceSearchBinding((LinearLayout) rootView, cancelAction,
          ll_search, searchContent, tvFilter);
    }
    // Reached by a break with id holding the failed lookup. For a tree lacking both search_content
    // and tv_filter, the message names search_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
