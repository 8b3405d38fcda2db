/*
 * Binds the product search screen, whose root ConstraintLayout is the only view not found by id.
 * bind looks up each required id in a fixed order, stops at the first one that is missing, and
 * throws with that id's resource name. Seven children (p_one, p_two, s_one, s_two, sku_one,
 * sku_two and toolbar) are included layouts. Each is found as a plain View and wrapped in its own
 * nested binding, so callers reach the inner views through those objects. The inflate methods only
 * create the root and then defer to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;

public final class LayoutProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the ViewStub itself, not to what it later inflates; a stub replaces itself in its
   * parent when inflated, so after that this field points at a view that is no longer in the tree.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final TextView keyClean;

  @NonNull
  public final HeaderView nameOne;

  @NonNull
  public final ConstraintLayout pContent;

  /**
   * Nested binding over an included layout rather than a view; pTwo, sOne, sTwo, skuOne and skuTwo
   * follow the same pattern.
   */
  @NonNull
  public final LayoutSearchItemBinding pOne;

  @NonNull
  public final LayoutSearchItemBinding pTwo;

  @NonNull
  public final HeaderView parentHeader;

  @NonNull
  public final ConstraintLayout sContent;

  @NonNull
  public final LayoutSearchItemBinding sOne;

  @NonNull
  public final LayoutSearchItemBinding sTwo;

  @NonNull
  public final ScrollView searchResult;

  @NonNull
  public final ConstraintLayout skuContent;

  @NonNull
  public final LayoutSearchItemBinding skuOne;

  @NonNull
  public final LayoutSearchItemBinding skuTwo;

  @NonNull
  public final HeaderView subAsin;

  /**
   * Also a nested binding, so the toolbar's own views are reached through this object's fields.
   */
  @NonNull
  public final LayoutSearchAsinToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind once every lookup and nested bind has succeeded;
   * the constructor only stores the references.
   */
  private LayoutProductSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub empty,
      @NonNull RecyclerView history, @NonNull TextView keyClean, @NonNull HeaderView nameOne,
      @NonNull ConstraintLayout pContent, @NonNull LayoutSearchItemBinding pOne,
      @NonNull LayoutSearchItemBinding pTwo, @NonNull HeaderView parentHeader,
      @NonNull ConstraintLayout sContent, @NonNull LayoutSearchItemBinding sOne,
      @NonNull LayoutSearchItemBinding sTwo, @NonNull ScrollView searchResult,
      @NonNull ConstraintLayout skuContent, @NonNull LayoutSearchItemBinding skuOne,
      @NonNull LayoutSearchItemBinding skuTwo, @NonNull HeaderView subAsin,
      @NonNull LayoutSearchAsinToolbarBinding toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.history = history;
    this.keyClean = keyClean;
    this.nameOne = nameOne;
    this.pContent = pContent;
    this.pOne = pOne;
    this.pTwo = pTwo;
    this.parentHeader = parentHeader;
    this.sContent = sContent;
    this.sOne = sOne;
    this.sTwo = sTwo;
    this.searchResult = searchResult;
    this.skuContent = skuContent;
    this.skuOne = skuOne;
    this.skuTwo = skuTwo;
    this.subAsin = subAsin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the error can name the first view
    // that was not found.
    int id;
    // Every break skips the return and lands on the throw below. Checks follow the listed order,
    // so if both history and toolbar were missing, only history would be reported.
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.history;
      RecyclerView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.key_clean;
      TextView keyClean = ViewBindings.findChildViewById(rootView, id);
      if (keyClean == null) {
        break missingId;
      }

      id = R.id.name_one;
      HeaderView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.p_content;
      ConstraintLayout pContent = ViewBindings.findChildViewById(rootView, id);
      if (pContent == null) {
        break missingId;
      }

      id = R.id.p_one;
      View pOne = ViewBindings.findChildViewById(rootView, id);
      if (pOne == null) {
        break missingId;
      }
      // An exception thrown by a nested bind such as this one propagates directly instead of going
      // through the missing-id path at the end.
      LayoutSearchItemBinding binding_pOne = LayoutSearchItemBinding.bind(pOne);

      id = R.id.p_two;
      View pTwo = ViewBindings.findChildViewById(rootView, id);
      if (pTwo == null) {
        break missingId;
      }
      LayoutSearchItemBinding binding_pTwo = LayoutSearchItemBinding.bind(pTwo);

      id = R.id.parent_header;
      HeaderView parentHeader = ViewBindings.findChildViewById(rootView, id);
      if (parentHeader == null) {
        break missingId;
      }

      id = R.id.s_content;
      ConstraintLayout sContent = ViewBindings.findChildViewById(rootView, id);
      if (sContent == null) {
        break missingId;
      }

      id = R.id.s_one;
      View sOne = ViewBindings.findChildViewById(rootView, id);
      if (sOne == null) {
        break missingId;
      }
      LayoutSearchItemBinding binding_sOne = LayoutSearchItemBinding.bind(sOne);

      id = R.id.s_two;
      View sTwo = ViewBindings.findChildViewById(rootView, id);
      if (sTwo == null) {
        break missingId;
      }
      LayoutSearchItemBinding binding_sTwo = LayoutSearchItemBinding.bind(sTwo);

      id = R.id.search_result;
      ScrollView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.sku_content;
      ConstraintLayout skuContent = ViewBindings.findChildViewById(rootView, id);
      if (skuContent == null) {
        break missingId;
      }

      id = R.id.sku_one;
      View skuOne = ViewBindings.findChildViewById(rootView, id);
      if (skuOne == null) {
        break missingId;
      }
      LayoutSearchItemBinding binding_skuOne = LayoutSearchItemBinding.bind(skuOne);

      id = R.id.sku_two;
      View skuTwo = ViewBindings.findChildViewById(rootView, id);
      if (skuTwo == null) {
        break missingId;
      }
      LayoutSearchItemBinding binding_skuTwo = LayoutSearchItemBinding.bind(skuTwo);

      id = R.id.sub_asin;
      HeaderView subAsin = ViewBindings.findChildViewById(rootView, id);
      if (subAsin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutSearchAsinToolbarBinding binding_toolbar = LayoutSearchAsinToolbarBinding.bind(toolbar);

      // Unlike the other two bindings, the root is cast only here, after all children have been
      // found. A root that is not a ConstraintLayout therefore fails with ClassCastException only
      // once every lookup has passed.
      return new LayoutProductSearchBinding((ConstraintLayout) rootView, empty, history, keyClean,
          nameOne, pContent, binding_pOne, binding_pTwo, parentHeader, sContent, binding_sOne,
          binding_sTwo, searchResult, skuContent, binding_skuOne, binding_skuTwo, subAsin,
          binding_toolbar);
    }
    // Resolves the numeric id to its package:id/name form so the message says which view the
    // search layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
