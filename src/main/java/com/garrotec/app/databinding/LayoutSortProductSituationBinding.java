/*
 * Binds layout_sort_product_situation, a LinearLayout, to an object holding four RadioButtons, a
 * MultiRowsRadioGroup, a View under sort_type_outside and three TextViews. bind resolves the nine
 * children one at a time, in the alphabetical order of their ids, and stops at the first absent
 * one with a NullPointerException naming it. The error therefore reports the first missing id in
 * that order, not in layout order.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutSortProductSituationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons are declared and looked up alphabetically (four, one, three, two); this order
   * says nothing about their order on screen.
   */
  @NonNull
  public final RadioButton sortFour;

  @NonNull
  public final RadioButton sortOne;

  @NonNull
  public final RadioButton sortThree;

  @NonNull
  public final RadioButton sortTwo;

  /**
   * Found by id inside the root, unlike the inventory warning binding, where the group is the root
   * itself.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final View sortTypeOutside;

  /**
   * TextViews are bound only for the two, three and four positions.
   */
  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Takes all ten references in field order. Several share a type, so a swapped argument here or
   * in the call at the end of bind would still compile; change both together.
   */
  private LayoutSortProductSituationBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton sortFour, @NonNull RadioButton sortOne, @NonNull RadioButton sortThree,
      @NonNull RadioButton sortTwo, @NonNull MultiRowsRadioGroup sortTypeGroup,
      @NonNull View sortTypeOutside, @NonNull TextView tvFour, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.sortFour = sortFour;
    this.sortOne = sortOne;
    this.sortThree = sortThree;
    this.sortTwo = sortTwo;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeOutside = sortTypeOutside;
    this.tvFour = tvFour;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortProductSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortProductSituationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually below; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_sort_product_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortProductSituationBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with that view's id.
    int id;
    missingId: {
      id = R.id.sort_four;
      // The cast throws ClassCastException if a different widget sits under this id; only an
      // absent view takes the break.
      RadioButton sortFour = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFour == null) {
        break missingId;
      }

      id = R.id.sort_one;
      RadioButton sortOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortOne == null) {
        break missingId;
      }

      id = R.id.sort_three;
      RadioButton sortThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortThree == null) {
        break missingId;
      }

      id = R.id.sort_two;
      RadioButton sortTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTwo == null) {
        break missingId;
      }

      id = R.id.sort_type_group;
      // Cast to the custom group type; another widget under sort_type_group throws
      // ClassCastException instead of the missing-view error.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeGroup == null) {
        break missingId;
      }

      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Argument order follows the constructor: four RadioButtons, the group, the outside view,
      // then three TextViews.
      return new LayoutSortProductSituationBinding((LinearLayout) rootView, sortFour, sortOne,
          sortThree, sortTwo, sortTypeGroup, sortTypeOutside, tvFour, tvThree, tvTwo);
    }
    // Example: if only tv_three is missing, seven lookups succeed, id holds tv_three, and its
    // resource name ends the message; tv_two is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
