/*
 * Binds layout_sort_ad_suggestion_type, a MultiRowsRadioGroup root that holds seven RadioButtons:
 * rbAll and rbSelect1 to rbSelect6. inflate creates the tree and hands it to bind. bind finds each
 * button by id in order, stops at the first one missing and throws with its resource name;
 * otherwise it builds the instance through the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and non-null, fixed to the one view tree that bind received.
 */
public final class LayoutSortAdSuggestionTypeBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSelect1;

  @NonNull
  public final RadioButton rbSelect2;

  @NonNull
  public final RadioButton rbSelect3;

  @NonNull
  public final RadioButton rbSelect4;

  @NonNull
  public final RadioButton rbSelect5;

  @NonNull
  public final RadioButton rbSelect6;

  /**
   * Refers to the same object as rootView; it is not looked up as a child.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutSortAdSuggestionTypeBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbSelect1, @NonNull RadioButton rbSelect2,
      @NonNull RadioButton rbSelect3, @NonNull RadioButton rbSelect4,
      @NonNull RadioButton rbSelect5, @NonNull RadioButton rbSelect6,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbSelect1 = rbSelect1;
    this.rbSelect2 = rbSelect2;
    this.rbSelect3 = rbSelect3;
    this.rbSelect4 = rbSelect4;
    this.rbSelect5 = rbSelect5;
    this.rbSelect6 = rbSelect6;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortAdSuggestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortAdSuggestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sort_ad_suggestion_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortAdSuggestionTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_all;
      // The explicit cast throws ClassCastException if the view under rb_all is not a RadioButton.
      // A null result passes the cast and is caught by the check below.
      RadioButton rbAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_select1;
      RadioButton rbSelect1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelect1 == null) {
        break missingId;
      }

      id = R.id.rb_select2;
      RadioButton rbSelect2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelect2 == null) {
        break missingId;
      }

      id = R.id.rb_select3;
      RadioButton rbSelect3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelect3 == null) {
        break missingId;
      }

      id = R.id.rb_select4;
      RadioButton rbSelect4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelect4 == null) {
        break missingId;
      }

      id = R.id.rb_select5;
      RadioButton rbSelect5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelect5 == null) {
        break missingId;
      }

      id = R.id.rb_select6;
      RadioButton rbSelect6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelect6 == null) {
        break missingId;
      }

      // Taken from rootView only after all seven buttons are found, so a root of the wrong type
      // shows up as ClassCastException only once every lookup has succeeded.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutSortAdSuggestionTypeBinding((MultiRowsRadioGroup) rootView, rbAll,
          rbSelect1, rbSelect2, rbSelect3, rbSelect4, rbSelect5, rbSelect6, sortTypeGroup);
    }
    // id still holds the first id that was missing; for example, it holds rb_select3 when rb_all,
    // rb_select1 and rb_select2 were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
