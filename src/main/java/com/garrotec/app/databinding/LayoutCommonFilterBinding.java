/*
 * Binds the common filter layout to one object of typed references. The layout has a LinearLayout
 * root holding two search fields, a select checkbox, two cancel icons, three nested rows and six
 * filter labels. Both inflate overloads build the view tree and then call bind, and a caller that
 * already has the root can call bind directly. bind looks up each child by id once, in field
 * order, and passes them to the private constructor. The fields are final, so a binding stays tied
 * to the views found at bind time. The refresh-list and refresh-fragment bindings call bind on an
 * included copy of this layout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * None of the references can be null after construction, because bind throws before reaching the
 * constructor if any lookup fails.
 */
public final class LayoutCommonFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final LinearLayout llFilterExpand;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  @NonNull
  public final TextView tvFilter4;

  @NonNull
  public final TextView tvFilter5;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * fourteen null checks.
   */
  private LayoutCommonFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelAction,
      @NonNull CheckBox cbSelect, @NonNull EditText etSearch, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llEditText,
      @NonNull LinearLayout llFilterExpand, @NonNull EditText searchContent,
      @NonNull TextView tvFilter, @NonNull TextView tvFilter1, @NonNull TextView tvFilter2,
      @NonNull TextView tvFilter3, @NonNull TextView tvFilter4, @NonNull TextView tvFilter5) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.cbSelect = cbSelect;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.llEdit = llEdit;
    this.llEditText = llEditText;
    this.llFilterExpand = llFilterExpand;
    this.searchContent = searchContent;
    this.tvFilter = tvFilter;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvFilter4 = tvFilter4;
    this.tvFilter5 = tvFilter5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element have nothing to build layout params
   * from.
   */
  @NonNull
  public static LayoutCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false still lets the inflater build layout params from the
    // root's layout_ attributes. Adding the view is left to the next step, so the root gets the
    // same params whether or not attaching is requested.
    View root = inflater.inflate(R.layout.layout_common_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw below it.
    missingId: {
      id = R.id.cancel_action;
      // The lookup searches the children of rootView, not rootView itself. A view of another class
      // under this id fails at the cast with a ClassCastException, not with the missing-view
      // message.
      ImageView cancelAction = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (cancelAction == null) {
        break missingId;
      }

      // The lookups stop at the first missing view. For example, if cancel_action is found but
      // cb_select is not, id equals R.id.cb_select at the break, and tv_filter through tv_filter5
      // are never looked up.
      id = R.id.cb_select;
      CheckBox cbSelect = ((CheckBox) ViewBindings.findChildViewById(rootView, id));
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_editText;
      LinearLayout llEditText = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.ll_filter_expand;
      LinearLayout llFilterExpand = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llFilterExpand == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      TextView tvFilter1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter2;
      TextView tvFilter2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_filter3;
      TextView tvFilter3 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter3 == null) {
        break missingId;
      }

      id = R.id.tv_filter4;
      TextView tvFilter4 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter4 == null) {
        break missingId;
      }

      id = R.id.tv_filter5;
      TextView tvFilter5 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter5 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Another root type fails here only after
      // every child has been found.
      return new LayoutCommonFilterBinding((LinearLayout) rootView, cancelAction, cbSelect,
          etSearch, ivCancel, llEdit, llEditText, llFilterExpand, searchContent, tvFilter,
          tvFilter1, tvFilter2, tvFilter3, tvFilter4, tvFilter5);
    }
    // The raw id is turned into its package:type/name form, for example
    // com.garrotec.app:id/cb_select, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so it reaches callers of both inflate overloads without
    // being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
