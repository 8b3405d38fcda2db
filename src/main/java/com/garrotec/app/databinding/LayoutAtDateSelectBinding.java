/*
 * Exposes the views of the layout_at_date_select layout, a LinearLayout root with a
 * MultiRowsRadioGroup named day and five RadioButtons, as final typed fields. inflate builds the
 * view tree, and bind checks the six ids in turn. bind builds the holder only when all six are
 * found and otherwise throws with the name of the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAtDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cast in bind requires the view with id day to be a MultiRowsRadioGroup or a subclass of
   * it.
   */
  @NonNull
  public final MultiRowsRadioGroup day;

  @NonNull
  public final RadioButton fifteen;

  @NonNull
  public final RadioButton last24h;

  @NonNull
  public final RadioButton self;

  @NonNull
  public final RadioButton seven;

  @NonNull
  public final RadioButton thirty;

  private LayoutAtDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MultiRowsRadioGroup day, @NonNull RadioButton fifteen, @NonNull RadioButton last24h,
      @NonNull RadioButton self, @NonNull RadioButton seven, @NonNull RadioButton thirty) {
    this.rootView = rootView;
    this.day = day;
    this.fifteen = fifteen;
    this.last24h = last24h;
    this.self = self;
    this.seven = seven;
    this.thirty = thirty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent. Attaching happens next through
    // addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_at_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when the block is left early, id identifies the
    // failed view. For example, if self is missing, day, fifteen and last24h pass and the message
    // names self.
    missingId: {
      id = R.id.day;
      MultiRowsRadioGroup day = (MultiRowsRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fifteen;
      RadioButton fifteen = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (fifteen == null) {
        break missingId;
      }

      id = R.id.last24h;
      RadioButton last24h = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (last24h == null) {
        break missingId;
      }

      id = R.id.self;
      RadioButton self = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      id = R.id.seven;
      RadioButton seven = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.thirty;
      RadioButton thirty = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (thirty == null) {
        break missingId;
      }

      return new LayoutAtDateSelectBinding((LinearLayout) rootView, day, fifteen, last24h, self,
          seven, thirty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
