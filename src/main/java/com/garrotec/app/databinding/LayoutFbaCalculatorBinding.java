/*
 * Binds the layout_fba_calculator layout to fourteen typed fields: two EditTexts, a spinner, two
 * tab layouts, three text views, four containers, a barrier and a button. An instance comes from
 * inflate followed by bind, or from bind alone on an existing tree; bind looks up each id in a
 * fixed order and passes the found views with the LinearLayout root to the private constructor. No
 * field is null on a constructed binding, because any missing id aborts bind with a
 * NullPointerException. The class adds no listeners or state of its own, so callers wire up
 * behaviour through the public fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFbaCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionCal;

  /**
   * A ConstraintLayout Barrier is a helper view that draws nothing, yet it is still required: a
   * layout that drops it fails bind like any other missing view.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView hAsin;

  @NonNull
  public final TextView hSite;

  @NonNull
  public final TextView hUrl;

  @NonNull
  public final EditText inputAsin;

  @NonNull
  public final LinearLayout layoutAsin;

  @NonNull
  public final LinearLayout layoutSite;

  @NonNull
  public final LinearLayout layoutUrl;

  @NonNull
  public final Spinner siteSpinner;

  /**
   * tab and tab1 are two distinct TabLayout views, resolved from the ids tab and tab1.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TabLayout tab1;

  @NonNull
  public final EditText url;

  @NonNull
  public final ConstraintLayout urlContent;

  /**
   * Stores all fourteen views as given; bind is the only caller, so each argument is already known
   * to be non-null.
   */
  private LayoutFbaCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCal, @NonNull Barrier barrier1, @NonNull TextView hAsin,
      @NonNull TextView hSite, @NonNull TextView hUrl, @NonNull EditText inputAsin,
      @NonNull LinearLayout layoutAsin, @NonNull LinearLayout layoutSite,
      @NonNull LinearLayout layoutUrl, @NonNull Spinner siteSpinner, @NonNull TabLayout tab,
      @NonNull TabLayout tab1, @NonNull EditText url, @NonNull ConstraintLayout urlContent) {
    this.rootView = rootView;
    this.actionCal = actionCal;
    this.barrier1 = barrier1;
    this.hAsin = hAsin;
    this.hSite = hSite;
    this.hUrl = hUrl;
    this.inputAsin = inputAsin;
    this.layoutAsin = layoutAsin;
    this.layoutSite = layoutSite;
    this.layoutUrl = layoutUrl;
    this.siteSpinner = siteSpinner;
    this.tab = tab;
    this.tab1 = tab1;
    this.url = url;
    this.urlContent = urlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFbaCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbaCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and returning the parent; the parent only supplies
    // layout params, and attaching is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fba_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFbaCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookup order decides which id the error names: if both h_url and url are missing, h_url is
    // checked first and reported, and tab1, url and url_content are never searched.
    missingId: {
      id = R.id.action_cal;
      MaterialButton actionCal = ViewBindings.findChildViewById(rootView, id);
      if (actionCal == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.h_asin;
      TextView hAsin = ViewBindings.findChildViewById(rootView, id);
      if (hAsin == null) {
        break missingId;
      }

      id = R.id.h_site;
      TextView hSite = ViewBindings.findChildViewById(rootView, id);
      if (hSite == null) {
        break missingId;
      }

      id = R.id.h_url;
      TextView hUrl = ViewBindings.findChildViewById(rootView, id);
      if (hUrl == null) {
        break missingId;
      }

      id = R.id.input_asin;
      EditText inputAsin = ViewBindings.findChildViewById(rootView, id);
      if (inputAsin == null) {
        break missingId;
      }

      id = R.id.layout_asin;
      LinearLayout layoutAsin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsin == null) {
        break missingId;
      }

      id = R.id.layout_site;
      LinearLayout layoutSite = ViewBindings.findChildViewById(rootView, id);
      if (layoutSite == null) {
        break missingId;
      }

      id = R.id.layout_url;
      LinearLayout layoutUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrl == null) {
        break missingId;
      }

      id = R.id.site_spinner;
      Spinner siteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (siteSpinner == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab1;
      TabLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.url;
      EditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.url_content;
      ConstraintLayout urlContent = ViewBindings.findChildViewById(rootView, id);
      if (urlContent == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException, not the missing-view message.
      return new LayoutFbaCalculatorBinding((LinearLayout) rootView, actionCal, barrier1, hAsin,
          hSite, hUrl, inputAsin, layoutAsin, layoutSite, layoutUrl, siteSpinner, tab, tab1, url,
          urlContent);
    }
    // getResourceName gives the id in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
