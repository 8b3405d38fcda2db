/*
 * Wraps one inflated row layout and exposes thirty-six of its child views as typed fields, so
 * callers reach them without repeated lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves every
 * expected child by resource id in a fixed order and stops at the first absent one, so any
 * returned instance has every field set. An instance holds only final references and keeps no
 * other state.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Every field is final and set once in the private constructor, so an instance cannot be pointed
 * at another view tree; binding a different row means calling bind again.
 */
public final class LayoutKeywordTableItemDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields c1 to c12 are TextViews found below the root by ids of the same names, numbered one
   * to twelve with no gaps.
   */
  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c10;

  @NonNull
  public final TextView c11;

  @NonNull
  public final TextView c12;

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
   * The fields lc1 to lc12 are typed as LinearLayout, so ViewGroup methods can be called on them
   * without a cast.
   */
  @NonNull
  public final LinearLayout lc1;

  @NonNull
  public final LinearLayout lc10;

  @NonNull
  public final LinearLayout lc11;

  @NonNull
  public final LinearLayout lc12;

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
   * The fields vc1 to vc12 are a third set of twelve TextViews, looked up after the c and lc sets.
   */
  @NonNull
  public final TextView vc1;

  @NonNull
  public final TextView vc10;

  @NonNull
  public final TextView vc11;

  @NonNull
  public final TextView vc12;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; parameters follow the sorted id names, in which c10 to c12 come before c2.
   */
  private LayoutKeywordTableItemDataBinding(@NonNull LinearLayout rootView, @NonNull TextView c1,
      @NonNull TextView c10, @NonNull TextView c11, @NonNull TextView c12, @NonNull TextView c2,
      @NonNull TextView c3, @NonNull TextView c4, @NonNull TextView c5, @NonNull TextView c6,
      @NonNull TextView c7, @NonNull TextView c8, @NonNull TextView c9,
      @NonNull LinearLayout lc1, @NonNull LinearLayout lc10, @NonNull LinearLayout lc11,
      @NonNull LinearLayout lc12, @NonNull LinearLayout lc2, @NonNull LinearLayout lc3,
      @NonNull LinearLayout lc4, @NonNull LinearLayout lc5, @NonNull LinearLayout lc6,
      @NonNull LinearLayout lc7, @NonNull LinearLayout lc8, @NonNull LinearLayout lc9,
      @NonNull TextView vc1, @NonNull TextView vc10, @NonNull TextView vc11,
      @NonNull TextView vc12, @NonNull TextView vc2, @NonNull TextView vc3, @NonNull TextView vc4,
      @NonNull TextView vc5, @NonNull TextView vc6, @NonNull TextView vc7, @NonNull TextView vc8,
      @NonNull TextView vc9) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.c1 = c1;
    this.c10 = c10;
    this.c11 = c11;
    this.c12 = c12;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.c8 = c8;
    this.c9 = c9;
    this.lc1 = lc1;
    this.lc10 = lc10;
    this.lc11 = lc11;
    this.lc12 = lc12;
    this.lc2 = lc2;
    this.lc3 = lc3;
    this.lc4 = lc4;
    this.lc5 = lc5;
    this.lc6 = lc6;
    this.lc7 = lc7;
    this.lc8 = lc8;
    this.lc9 = lc9;
    this.vc1 = vc1;
    this.vc10 = vc10;
    this.vc11 = vc11;
    this.vc12 = vc12;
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
   * Returns the same root view that was passed to bind, which callers add to their own hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated without parent layout params and never attached, so the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static LayoutKeywordTableItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordTableItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because inflating with it true would return the parent, and bind needs the
    // inflated root itself.
    View root = inflater.inflate(R.layout.layout_keyword_table_item_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids; the root must be a LinearLayout, or the
   * cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static LayoutKeywordTableItemDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still naming the missing view, while
    // full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches below the root, not the root itself. The order
      // only decides which id is reported when several are missing: if both c2 and lc5 are absent,
      // c2 is reported because it is checked first.
      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c10;
      TextView c10 = ViewBindings.findChildViewById(rootView, id);
      if (c10 == null) {
        break missingId;
      }

      id = R.id.c11;
      TextView c11 = ViewBindings.findChildViewById(rootView, id);
      if (c11 == null) {
        break missingId;
      }

      id = R.id.c12;
      TextView c12 = ViewBindings.findChildViewById(rootView, id);
      if (c12 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.c7;
      TextView c7 = ViewBindings.findChildViewById(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      id = R.id.c8;
      TextView c8 = ViewBindings.findChildViewById(rootView, id);
      if (c8 == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView c9 = ViewBindings.findChildViewById(rootView, id);
      if (c9 == null) {
        break missingId;
      }

      // The lc checks start here. findChildViewById is generic, so a view with this id but another
      // type would throw ClassCastException on assignment instead of reaching the null check.
      id = R.id.lc1;
      LinearLayout lc1 = ViewBindings.findChildViewById(rootView, id);
      if (lc1 == null) {
        break missingId;
      }

      id = R.id.lc10;
      LinearLayout lc10 = ViewBindings.findChildViewById(rootView, id);
      if (lc10 == null) {
        break missingId;
      }

      id = R.id.lc11;
      LinearLayout lc11 = ViewBindings.findChildViewById(rootView, id);
      if (lc11 == null) {
        break missingId;
      }

      id = R.id.lc12;
      LinearLayout lc12 = ViewBindings.findChildViewById(rootView, id);
      if (lc12 == null) {
        break missingId;
      }

      id = R.id.lc2;
      LinearLayout lc2 = ViewBindings.findChildViewById(rootView, id);
      if (lc2 == null) {
        break missingId;
      }

      id = R.id.lc3;
      LinearLayout lc3 = ViewBindings.findChildViewById(rootView, id);
      if (lc3 == null) {
        break missingId;
      }

      id = R.id.lc4;
      LinearLayout lc4 = ViewBindings.findChildViewById(rootView, id);
      if (lc4 == null) {
        break missingId;
      }

      id = R.id.lc5;
      LinearLayout lc5 = ViewBindings.findChildViewById(rootView, id);
      if (lc5 == null) {
        break missingId;
      }

      id = R.id.lc6;
      LinearLayout lc6 = ViewBindings.findChildViewById(rootView, id);
      if (lc6 == null) {
        break missingId;
      }

      id = R.id.lc7;
      LinearLayout lc7 = ViewBindings.findChildViewById(rootView, id);
      if (lc7 == null) {
        break missingId;
      }

      id = R.id.lc8;
      LinearLayout lc8 = ViewBindings.findChildViewById(rootView, id);
      if (lc8 == null) {
        break missingId;
      }

      id = R.id.lc9;
      LinearLayout lc9 = ViewBindings.findChildViewById(rootView, id);
      if (lc9 == null) {
        break missingId;
      }

      // The vc TextViews are the last group; reaching the constructor below means all thirty-six
      // lookups returned non-null.
      id = R.id.vc1;
      TextView vc1 = ViewBindings.findChildViewById(rootView, id);
      if (vc1 == null) {
        break missingId;
      }

      id = R.id.vc10;
      TextView vc10 = ViewBindings.findChildViewById(rootView, id);
      if (vc10 == null) {
        break missingId;
      }

      id = R.id.vc11;
      TextView vc11 = ViewBindings.findChildViewById(rootView, id);
      if (vc11 == null) {
        break missingId;
      }

      id = R.id.vc12;
      TextView vc12 = ViewBindings.findChildViewById(rootView, id);
      if (vc12 == null) {
        break missingId;
      }

      id = R.id.vc2;
      TextView vc2 = ViewBindings.findChildViewById(rootView, id);
      if (vc2 == null) {
        break missingId;
      }

      id = R.id.vc3;
      TextView vc3 = ViewBindings.findChildViewById(rootView, id);
      if (vc3 == null) {
        break missingId;
      }

      id = R.id.vc4;
      TextView vc4 = ViewBindings.findChildViewById(rootView, id);
      if (vc4 == null) {
        break missingId;
      }

      id = R.id.vc5;
      TextView vc5 = ViewBindings.findChildViewById(rootView, id);
      if (vc5 == null) {
        break missingId;
      }

      id = R.id.vc6;
      TextView vc6 = ViewBindings.findChildViewById(rootView, id);
      if (vc6 == null) {
        break missingId;
      }

      id = R.id.vc7;
      TextView vc7 = ViewBindings.findChildViewById(rootView, id);
      if (vc7 == null) {
        break missingId;
      }

      id = R.id.vc8;
      TextView vc8 = ViewBindings.findChildViewById(rootView, id);
      if (vc8 == null) {
        break missingId;
      }

      id = R.id.vc9;
      TextView vc9 = ViewBindings.findChildViewById(rootView, id);
      if (vc9 == null) {
        break missingId;
      }

      // The root cast is the only check on the root's type; the child references are passed in
      // constructor parameter order.
      return new LayoutKeywordTableItemDataBinding((LinearLayout) rootView, c1, c10, c11, c12, c2,
          c3, c4, c5, c6, c7, c8, c9, lc1, lc10, lc11, lc12, lc2, lc3, lc4, lc5, lc6, lc7, lc8,
          lc9, vc1, vc10, vc11, vc12, vc2, vc3, vc4, vc5, vc6, vc7, vc8, vc9);
    }
    // Only reached after a break; getResourceName turns the numeric id into its full
    // package:type/name form, such as com.garrotec.app:id/c10, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so a layout that lacks any expected id fails at
    // inflate or bind time unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
