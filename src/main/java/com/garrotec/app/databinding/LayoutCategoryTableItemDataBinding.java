/*
 * Binds a row layout whose LinearLayout root holds 27 children, in three groups of nine numbered 1
 * to 9: TextViews c1–c9, LinearLayouts lc1–lc9 and TextViews vc1–vc9. Inflating hands the root to
 * bind, which fetches the c group, then the lc group, then the vc group. It passes all of them to
 * the private constructor in that same order. The fields are public and final, so callers read
 * them directly. A missing child stops binding with a NullPointerException naming the first absent
 * id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCategoryTableItemDataBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields sharing a digit, such as c1, lc1 and vc1, are declared and filled in parallel; the code
   * itself links them no further.
   */
  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView c4;

  @NonNull
  public final TextView c5;

  @NonNull
  public final TextView c6;

  @NonNull
  public final TextView c7;

  @NonNull
  public final TextView c8;

  @NonNull
  public final TextView c9;

  /**
   * Cast in bind from the found view, so a child of another type under this id throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout lc1;

  @NonNull
  public final LinearLayout lc2;

  @NonNull
  public final LinearLayout lc3;

  @NonNull
  public final LinearLayout lc4;

  @NonNull
  public final LinearLayout lc5;

  @NonNull
  public final LinearLayout lc6;

  @NonNull
  public final LinearLayout lc7;

  @NonNull
  public final LinearLayout lc8;

  @NonNull
  public final LinearLayout lc9;

  /**
   * Same type as c1 to c9 but under separate ids, so the two groups cannot be told apart by type.
   */
  @NonNull
  public final TextView vc1;

  @NonNull
  public final TextView vc2;

  @NonNull
  public final TextView vc3;

  @NonNull
  public final TextView vc4;

  @NonNull
  public final TextView vc5;

  @NonNull
  public final TextView vc6;

  @NonNull
  public final TextView vc7;

  @NonNull
  public final TextView vc8;

  @NonNull
  public final TextView vc9;

  /**
   * Arguments run c1–c9, lc1–lc9, vc1–vc9. Two views of the same type could be swapped here and
   * still compile, binding the wrong views, so keep this order matched with bind.
   */
  private LayoutCategoryTableItemDataBinding(@NonNull LinearLayout rootView, @NonNull TextView c1,
      @NonNull TextView c2, @NonNull TextView c3, @NonNull TextView c4, @NonNull TextView c5,
      @NonNull TextView c6, @NonNull TextView c7, @NonNull TextView c8, @NonNull TextView c9,
      @NonNull LinearLayout lc1, @NonNull LinearLayout lc2, @NonNull LinearLayout lc3,
      @NonNull LinearLayout lc4, @NonNull LinearLayout lc5, @NonNull LinearLayout lc6,
      @NonNull LinearLayout lc7, @NonNull LinearLayout lc8, @NonNull LinearLayout lc9,
      @NonNull TextView vc1, @NonNull TextView vc2, @NonNull TextView vc3, @NonNull TextView vc4,
      @NonNull TextView vc5, @NonNull TextView vc6, @NonNull TextView vc7, @NonNull TextView vc8,
      @NonNull TextView vc9) {
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.c8 = c8;
    this.c9 = c9;
    this.lc1 = lc1;
    this.lc2 = lc2;
    this.lc3 = lc3;
    this.lc4 = lc4;
    this.lc5 = lc5;
    this.lc6 = lc6;
    this.lc7 = lc7;
    this.lc8 = lc8;
    this.lc9 = lc9;
    this.vc1 = vc1;
    this.vc2 = vc2;
    this.vc3 = vc3;
    this.vc4 = vc4;
    this.vc5 = vc5;
    this.vc6 = vc6;
    this.vc7 = vc7;
    this.vc8 = vc8;
    this.vc9 = vc9;
  }

  /**
   * Returns the LinearLayout root stored by the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static LayoutCategoryTableItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTableItemDataBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the returned binding always wraps the row's
    // own root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_category_table_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this row layout's root. Children are found beneath it by id, and it is cast
   * to LinearLayout.
   */
  @NonNull
  public static LayoutCategoryTableItemDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if lc3 is absent, c1–c9, lc1 and lc2 are found, and id is R.id.lc3 at the
    // break. The error names lc3, and the vc group is never searched.
    missingId: {
      id = R.id.c1;
      TextView c1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView c4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView c5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView c6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.c7;
      TextView c7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      id = R.id.c8;
      TextView c8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c8 == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView c9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c9 == null) {
        break missingId;
      }

      id = R.id.lc1;
      LinearLayout lc1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc1 == null) {
        break missingId;
      }

      id = R.id.lc2;
      LinearLayout lc2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc2 == null) {
        break missingId;
      }

      id = R.id.lc3;
      LinearLayout lc3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc3 == null) {
        break missingId;
      }

      id = R.id.lc4;
      LinearLayout lc4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc4 == null) {
        break missingId;
      }

      id = R.id.lc5;
      LinearLayout lc5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc5 == null) {
        break missingId;
      }

      id = R.id.lc6;
      LinearLayout lc6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc6 == null) {
        break missingId;
      }

      id = R.id.lc7;
      LinearLayout lc7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc7 == null) {
        break missingId;
      }

      id = R.id.lc8;
      LinearLayout lc8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc8 == null) {
        break missingId;
      }

      id = R.id.lc9;
      LinearLayout lc9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc9 == null) {
        break missingId;
      }

      id = R.id.vc1;
      TextView vc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc1 == null) {
        break missingId;
      }

      id = R.id.vc2;
      TextView vc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc2 == null) {
        break missingId;
      }

      id = R.id.vc3;
      TextView vc3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc3 == null) {
        break missingId;
      }

      id = R.id.vc4;
      TextView vc4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc4 == null) {
        break missingId;
      }

      id = R.id.vc5;
      TextView vc5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc5 == null) {
        break missingId;
      }

      id = R.id.vc6;
      TextView vc6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc6 == null) {
        break missingId;
      }

      id = R.id.vc7;
      TextView vc7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc7 == null) {
        break missingId;
      }

      id = R.id.vc8;
      TextView vc8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc8 == null) {
        break missingId;
      }

      id = R.id.vc9;
      TextView vc9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vc9 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; the root cast throws ClassCastException if the row
      // root is not a LinearLayout.
      return new LayoutCategoryTableItemDataBinding((LinearLayout) rootView, c1, c2, c3, c4, c5, c6,
          c7, c8, c9, lc1, lc2, lc3, lc4, lc5, lc6, lc7, lc8, lc9, vc1, vc2, vc3, vc4, vc5, vc6,
          vc7, vc8, vc9);
    }
    // The id is shown in "package:type/entry" form, e.g. "com.garrotec.app:id/c4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
