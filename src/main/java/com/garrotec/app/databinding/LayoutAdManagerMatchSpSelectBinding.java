/*
 * Gives typed access to a layout whose root is a MultiRowsRadioGroup with four match RadioButtons,
 * using the same ids as the match-select binding without ad_match_theme. inflate builds the tree
 * and delegates to bind, which checks each button in turn. bind throws naming the first missing id
 * and otherwise returns the binding. rootView and sortTypeGroup end up as one object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutAdManagerMatchSpSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adMatchAccurate;

  @NonNull
  public final RadioButton adMatchAll;

  @NonNull
  public final RadioButton adMatchPhrase;

  @NonNull
  public final RadioButton adMatchWidely;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutAdManagerMatchSpSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adMatchAccurate, @NonNull RadioButton adMatchAll,
      @NonNull RadioButton adMatchPhrase, @NonNull RadioButton adMatchWidely,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adMatchAccurate = adMatchAccurate;
    this.adMatchAll = adMatchAll;
    this.adMatchPhrase = adMatchPhrase;
    this.adMatchWidely = adMatchWidely;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdManagerMatchSpSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerMatchSpSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned view is the inflated layout
    // itself rather than the parent. When attachToParent is true, addView adds it instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_manager_match_sp_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerMatchSpSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_match_accurate;
      RadioButton adMatchAccurate = ViewBindings.findChildViewById(rootView, id);
      if (adMatchAccurate == null) {
        break missingId;
      }

      id = R.id.ad_match_all;
      RadioButton adMatchAll = ViewBindings.findChildViewById(rootView, id);
      if (adMatchAll == null) {
        break missingId;
      }

      id = R.id.ad_match_phrase;
      RadioButton adMatchPhrase = ViewBindings.findChildViewById(rootView, id);
      if (adMatchPhrase == null) {
        break missingId;
      }

      // Last child check; getting past it means all four buttons exist.
      id = R.id.ad_match_widely;
      RadioButton adMatchWidely = ViewBindings.findChildViewById(rootView, id);
      if (adMatchWidely == null) {
        break missingId;
      }

      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdManagerMatchSpSelectBinding((MultiRowsRadioGroup) rootView,
          adMatchAccurate, adMatchAll, adMatchPhrase, adMatchWidely, sortTypeGroup);
    }
    // id holds the lookup that failed; for example, if ad_match_phrase is absent, the later
    // ad_match_widely lookup never runs and the message names ad_match_phrase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
