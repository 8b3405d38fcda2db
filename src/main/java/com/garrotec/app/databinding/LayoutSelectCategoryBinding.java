/*
 * Binds the layout_select_category view tree: inflate builds it, and bind fetches eight required
 * children by id in a fixed order, from header to up_level. If one is absent, bind throws a
 * NullPointerException naming the first missing view. The result holds those views as final fields
 * and returns the root, cast to ConstraintLayout, from getRoot. Instances come only from bind, so
 * the fields are set once and never change.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView selectCategory;

  @NonNull
  public final LinearLayout site;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final View split;

  @NonNull
  public final LinearLayout upLevel;

  /**
   * Private, and reached only from bind after every lookup has returned non-null.
   */
  private LayoutSelectCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView list, @NonNull ProgressBar loading, @NonNull TextView selectCategory,
      @NonNull LinearLayout site, @NonNull TextView siteName, @NonNull View split,
      @NonNull LinearLayout upLevel) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
    this.loading = loading;
    this.selectCategory = selectCategory;
    this.site = site;
    this.siteName = siteName;
    this.split = split;
    this.upLevel = upLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the inflated root rather than parent. Adding it to parent
    // is done separately, and that throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Each failed lookup breaks out with id already set to the id that failed, and reaching the
    // end returns a binding, so the code after the block is only the failure path. For example, if
    // list and split are both missing, id stops at R.id.list.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.select_category;
      TextView selectCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.site;
      LinearLayout site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.up_level;
      LinearLayout upLevel = ViewBindings.findChildViewById(rootView, id);
      if (upLevel == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, so missing children are reported before a wrong
      // root type would throw a ClassCastException.
      return new LayoutSelectCategoryBinding((ConstraintLayout) rootView, header, list, loading,
          selectCategory, site, siteName, split, upLevel);
    }
    // Converts the id to a name like "com.garrotec.app:id/site_name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
