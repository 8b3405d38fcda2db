/*
 * Wraps an inflated layout with a LinearLayout root and exposes fourteen of its descendants as
 * typed final fields: image buttons, an edit field, two RecyclerViews, several LinearLayout
 * containers, two TextViews and two ViewStubs. bind looks each one up once, in a fixed order, and
 * throws on the first one absent. All construction passes through bind, whether from inflate or
 * from a view hierarchy the caller already holds. The fields are assigned once and never
 * re-resolved, so any view later swapped out of the hierarchy is not tracked.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSpNeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final LinearLayout asinKeyword;

  @NonNull
  public final RecyclerView asinList;

  /**
   * Refers to the stub itself, not to whatever it inflates; once a ViewStub inflates it removes
   * itself from the hierarchy, so the inflated view has to be taken from the stub's inflate()
   * return value. The same holds for loading.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView keywordList;

  @NonNull
  public final LinearLayout layoutKeyword;

  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final ViewStub loading;

  @NonNull
  public final LinearLayout neKeywordHeader;

  @NonNull
  public final TextView right;

  @NonNull
  public final LinearLayout tabMenu;

  /**
   * Private: instances exist only through bind, so every field is guaranteed non-null when the
   * object is handed out.
   */
  private LayoutSpNeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionDel,
      @NonNull LinearLayout asinKeyword, @NonNull RecyclerView asinList, @NonNull ViewStub empty,
      @NonNull EditText etSearch, @NonNull ImageView ivCancel, @NonNull RecyclerView keywordList,
      @NonNull LinearLayout layoutKeyword, @NonNull TextView left, @NonNull LinearLayout llEdit,
      @NonNull ViewStub loading, @NonNull LinearLayout neKeywordHeader, @NonNull TextView right,
      @NonNull LinearLayout tabMenu) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.asinKeyword = asinKeyword;
    this.asinList = asinList;
    this.empty = empty;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.keywordList = keywordList;
    this.layoutKeyword = layoutKeyword;
    this.left = left;
    this.llEdit = llEdit;
    this.loading = loading;
    this.neKeywordHeader = neKeywordHeader;
    this.right = right;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpNeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpNeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attach is forced false; addView below attaches only on
    // request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.layout_sp_ne, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpNeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and each reassigns id before searching. The first null stops
      // the chain, so only the earliest absent view is reported, even if several are missing.
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.asin_keyword;
      LinearLayout asinKeyword = ViewBindings.findChildViewById(rootView, id);
      if (asinKeyword == null) {
        break missingId;
      }

      id = R.id.asin_list;
      RecyclerView asinList = ViewBindings.findChildViewById(rootView, id);
      if (asinList == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Example: if the layout lacks the et_search view, the checks for action_del through empty
      // pass, id is set to R.id.et_search, the lookup returns null, and the exception names
      // et_search although nothing after it was checked.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.keyword_list;
      RecyclerView keywordList = ViewBindings.findChildViewById(rootView, id);
      if (keywordList == null) {
        break missingId;
      }

      id = R.id.layout_keyword;
      LinearLayout layoutKeyword = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyword == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ne_keyword_header;
      LinearLayout neKeywordHeader = ViewBindings.findChildViewById(rootView, id);
      if (neKeywordHeader == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the view handed to bind is not a LinearLayout.
      return new LayoutSpNeBinding((LinearLayout) rootView, actionDel, asinKeyword, asinList, empty,
          etSearch, ivCancel, keywordList, layoutKeyword, left, llEdit, loading, neKeywordHeader,
          right, tabMenu);
    }
    // getResourceName resolves the last assigned id, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
