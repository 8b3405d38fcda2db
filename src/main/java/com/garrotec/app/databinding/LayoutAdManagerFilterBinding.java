/*
 * Holds direct references to the views of the filter layout R.layout.layout_ad_manager_filter: a
 * search box, a cancel icon, four LinearLayout containers and ten TextView labels. Callers can use
 * these references without repeated view lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds every child by id and hands them to the private constructor,
 * and it can also be called on its own for a view inflated elsewhere. An object is only built when
 * every child was found, so each public field is non-null for its whole lifetime.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdManagerFilterBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, returned by getRoot. bind casts the view it receives to this type
   * only after all children are found, so a layout root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFilter1;

  @NonNull
  public final LinearLayout llFilter2;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvFilter1;

  /**
   * Fields follow the sorted order of their ids, so tvFilter10 sits between tvFilter1 and
   * tvFilter2. The constructor and bind use the same order.
   */
  @NonNull
  public final TextView tvFilter10;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  @NonNull
  public final TextView tvFilter4;

  @NonNull
  public final TextView tvFilter5;

  @NonNull
  public final TextView tvFilter6;

  @NonNull
  public final TextView tvFilter7;

  @NonNull
  public final TextView tvFilter8;

  @NonNull
  public final TextView tvFilter9;

  /**
   * Arguments are stored by position. Most parameters share a type, so a reordered list still
   * compiles but wires a field to the wrong view. This list, the field list and the call at the
   * end of bind must change together.
   */
  private LayoutAdManagerFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llEdit, @NonNull LinearLayout llFilter1,
      @NonNull LinearLayout llFilter2, @NonNull LinearLayout llInput, @NonNull TextView tvFilter1,
      @NonNull TextView tvFilter10, @NonNull TextView tvFilter2, @NonNull TextView tvFilter3,
      @NonNull TextView tvFilter4, @NonNull TextView tvFilter5, @NonNull TextView tvFilter6,
      @NonNull TextView tvFilter7, @NonNull TextView tvFilter8, @NonNull TextView tvFilter9) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.llEdit = llEdit;
    this.llFilter1 = llFilter1;
    this.llFilter2 = llFilter2;
    this.llInput = llInput;
    this.tvFilter1 = tvFilter1;
    this.tvFilter10 = tvFilter10;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvFilter4 = tvFilter4;
    this.tvFilter5 = tvFilter5;
    this.tvFilter6 = tvFilter6;
    this.tvFilter7 = tvFilter7;
    this.tvFilter8 = tvFilter8;
    this.tvFilter9 = tvFilter9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdManagerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, even when attachToParent is true, so it returns this
    // layout's root rather than parent. parent is still used to build layout params for the root,
    // and attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.layout_ad_manager_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.et_search;
      // findChildViewById returns null when no descendant of rootView has the id. Its result is
      // cast to the variable's type, so a view of another class with this id throws
      // ClassCastException instead of hitting the null check.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_filter1;
      LinearLayout llFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter1 == null) {
        break missingId;
      }

      id = R.id.ll_filter2;
      LinearLayout llFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter2 == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      // Checked before tv_filter2 because lookups follow the sorted id order. When several views
      // are absent, only the first in this order is reported.
      id = R.id.tv_filter10;
      TextView tvFilter10 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter10 == null) {
        break missingId;
      }

      id = R.id.tv_filter2;
      TextView tvFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_filter3;
      TextView tvFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter3 == null) {
        break missingId;
      }

      id = R.id.tv_filter4;
      TextView tvFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter4 == null) {
        break missingId;
      }

      id = R.id.tv_filter5;
      TextView tvFilter5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter5 == null) {
        break missingId;
      }

      id = R.id.tv_filter6;
      TextView tvFilter6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter6 == null) {
        break missingId;
      }

      id = R.id.tv_filter7;
      TextView tvFilter7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter7 == null) {
        break missingId;
      }

      id = R.id.tv_filter8;
      TextView tvFilter8 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter8 == null) {
        break missingId;
      }

      id = R.id.tv_filter9;
      TextView tvFilter9 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter9 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. This line is reached only after all sixteen
      // children were found.
      return new LayoutAdManagerFilterBinding((LinearLayout) rootView, etSearch, ivCancel, llEdit,
          llFilter1, llFilter2, llInput, tvFilter1, tvFilter10, tvFilter2, tvFilter3, tvFilter4,
          tvFilter5, tvFilter6, tvFilter7, tvFilter8, tvFilter9);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, such as one
    // ending in :id/et_search, so the message names the view. Callers handling this failure see a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
