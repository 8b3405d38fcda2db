/*
 * Binds the views of the category_popup layout into one object so callers reach each child through
 * a typed field instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or hand an existing root straight to bind. bind
 * checks every required child in a fixed order and either returns a fully populated binding or
 * throws before any instance exists, so no field is ever null. The root must be a LinearLayout,
 * because bind casts it without checking.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeiMaxRecyclerView;

/**
 * Instances come only from bind through the private constructor, and each field keeps the same
 * view object that sits in the inflated tree for the whole life of the binding.
 */
public final class CategoryPopupBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final View line;

  @NonNull
  public final HeiMaxRecyclerView listLeft;

  @NonNull
  public final HeiMaxRecyclerView listRight;

  @NonNull
  public final ProgressBar pgLeft;

  @NonNull
  public final ProgressBar pgRight;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View settledTypeOutside;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSelectLabel;

  @NonNull
  public final TextView tvSelectProduct;

  /**
   * Stores the references unchanged and does no checks of its own, so the non-null guarantee rests
   * on bind passing only views it has already tested.
   */
  private CategoryPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView actionAgree,
      @NonNull TextView actionCancel, @NonNull Barrier barrier1,
      @NonNull ConstraintLayout clSelect, @NonNull TextView leftText, @NonNull View line,
      @NonNull HeiMaxRecyclerView listLeft, @NonNull HeiMaxRecyclerView listRight,
      @NonNull ProgressBar pgLeft, @NonNull ProgressBar pgRight, @NonNull View placeholder,
      @NonNull TextView rightText, @NonNull View settledTypeOutside, @NonNull TextView tvClear,
      @NonNull TextView tvSelectCategory, @NonNull TextView tvSelectLabel,
      @NonNull TextView tvSelectProduct) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.barrier1 = barrier1;
    this.clSelect = clSelect;
    this.leftText = leftText;
    this.line = line;
    this.listLeft = listLeft;
    this.listRight = listRight;
    this.pgLeft = pgLeft;
    this.pgRight = pgRight;
    this.placeholder = placeholder;
    this.rightText = rightText;
    this.settledTypeOutside = settledTypeOutside;
    this.tvClear = tvClear;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectLabel = tvSelectLabel;
    this.tvSelectProduct = tvSelectProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout parameters for the root,
    // so layout_ attributes on the layout's root element are not applied; use the three-argument
    // form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters; attachToRoot
    // is false so inflate returns the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.category_popup, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Labeled block: a failed lookup jumps past the constructor call to the code after the block,
    // with id still holding the ID just looked up.
    missingId: {
      id = R.id.action_agree;
      // findChildViewById is generic, so a view found under this ID but of another class fails the
      // implicit cast at this assignment with a ClassCastException, not with the missing-view
      // exception below.
      TextView actionAgree = ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_left;
      HeiMaxRecyclerView listLeft = ViewBindings.findChildViewById(rootView, id);
      if (listLeft == null) {
        break missingId;
      }

      id = R.id.list_right;
      HeiMaxRecyclerView listRight = ViewBindings.findChildViewById(rootView, id);
      if (listRight == null) {
        break missingId;
      }

      id = R.id.pg_left;
      ProgressBar pgLeft = ViewBindings.findChildViewById(rootView, id);
      if (pgLeft == null) {
        break missingId;
      }

      id = R.id.pg_right;
      ProgressBar pgRight = ViewBindings.findChildViewById(rootView, id);
      if (pgRight == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_label;
      TextView tvSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_product;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      // Runs only after all seventeen child lookups succeeded; the cast throws ClassCastException
      // if the given root is not a LinearLayout.
      return new CategoryPopupBinding((LinearLayout) rootView, actionAgree, actionCancel, barrier1,
          clSelect, leftText, line, listLeft, listRight, pgLeft, pgRight, placeholder, rightText,
          settledTypeOutside, tvClear, tvSelectCategory, tvSelectLabel, tvSelectProduct);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:id/entry
    // name; because lookups run in a fixed order, if both tv_clear and tv_select_label are absent
    // only tv_clear is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaves bind without returning, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
