/*
 * Wraps the inflated layout_ad_right_filter_pop layout and holds direct references to its 18
 * ID-bearing child views, so callers avoid repeated findViewById lookups. Both inflate overloads
 * end in bind. bind looks up every required view under the root and either builds the object
 * through the private constructor or throws naming the first missing ID. Once built, every field
 * is final and non-null, so the binding can be kept and read for as long as its root view is
 * alive.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdRightFilterPopBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final ConstraintLayout clQuantity;

  @NonNull
  public final TextInputEditText edQuantity;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Kept as a plain View because bind does no cast on it, so a view of any type with this ID is
   * accepted.
   */
  @NonNull
  public final View settledTypeOutside;

  @NonNull
  public final Spinner spCondition;

  @NonNull
  public final Spinner spIndex;

  @NonNull
  public final TextView taxUnit;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSymbol;

  /**
   * The layout's top view, handed back by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, either directly or through inflate. By that point
   * every argument has been checked for null.
   */
  private LayoutAdRightFilterPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnReset,
      @NonNull ConstraintLayout clForm, @NonNull ConstraintLayout clPage,
      @NonNull ConstraintLayout clQuantity, @NonNull TextInputEditText edQuantity,
      @NonNull RecyclerView rvList, @NonNull View settledTypeOutside, @NonNull Spinner spCondition,
      @NonNull Spinner spIndex, @NonNull TextView taxUnit, @NonNull TextView tvCondition,
      @NonNull TextView tvIndex, @NonNull TextView tvLabel, @NonNull TextView tvQuantity,
      @NonNull TextView tvReset, @NonNull TextView tvSave, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.clForm = clForm;
    this.clPage = clPage;
    this.clQuantity = clQuantity;
    this.edQuantity = edQuantity;
    this.rvList = rvList;
    this.settledTypeOutside = settledTypeOutside;
    this.spCondition = spCondition;
    this.spIndex = spIndex;
    this.taxUnit = taxUnit;
    this.tvCondition = tvCondition;
    this.tvIndex = tvIndex;
    this.tvLabel = tvLabel;
    this.tvQuantity = tvQuantity;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRightFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
    // the caller must supply params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRightFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that inflate returns the layout root itself rather than
    // the parent, which is what bind needs. A non-null parent still supplies the layout params
    // built from the root's attributes.
    View root = inflater.inflate(R.layout.layout_ad_right_filter_pop, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, appending root as the parent's last child with the params
      // produced during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRightFilterPopBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the break leaves it set to that
    // ID, and the code after the block reports it.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return. Reaching the return
    // therefore means all 18 views were found.
    missingId: {
      id = R.id.btn_apply;
      // The cast throws ClassCastException if the view with this ID is of another type. A null
      // result passes the cast and is caught by the check below.
      AppCompatButton btnApply = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_form;
      ConstraintLayout clForm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clForm == null) {
        break missingId;
      }

      id = R.id.cl_page;
      ConstraintLayout clPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPage == null) {
        break missingId;
      }

      id = R.id.cl_quantity;
      ConstraintLayout clQuantity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clQuantity == null) {
        break missingId;
      }

      id = R.id.ed_quantity;
      TextInputEditText edQuantity = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edQuantity == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
        break missingId;
      }

      id = R.id.sp_condition;
      Spinner spCondition = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spCondition == null) {
        break missingId;
      }

      id = R.id.sp_index;
      Spinner spIndex = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spIndex == null) {
        break missingId;
      }

      id = R.id.tax_unit;
      TextView taxUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxUnit == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast of rootView requires the passed view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutAdRightFilterPopBinding((ConstraintLayout) rootView, btnApply, btnReset,
          clForm, clPage, clQuantity, edQuantity, rvList, settledTypeOutside, spCondition, spIndex,
          taxUnit, tvCondition, tvIndex, tvLabel, tvQuantity, tvReset, tvSave, tvSymbol);
    }
    // Reached only through a break, so id is the first missing ID in lookup order. For example, if
    // btn_apply exists but btn_reset does not, the message names btn_reset even when later views
    // are also absent. getResourceName gives the "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
