/*
 * Binds the layout_order_region_model layout, whose root is itself a MultiRowsRadioGroup holding
 * three RadioButtons. inflate passes the new tree to bind, which looks up the buttons, reuses the
 * root as the group and builds the binding. A missing button produces a NullPointerException with
 * its resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderRegionModelBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbModelAsin;

  @NonNull
  public final RadioButton rbModelPasin;

  @NonNull
  public final RadioButton rbModelSku;

  /**
   * This refers to the same view as getRoot(), not to a separate child group.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutOrderRegionModelBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbModelAsin, @NonNull RadioButton rbModelPasin,
      @NonNull RadioButton rbModelSku, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbModelAsin = rbModelAsin;
    this.rbModelPasin = rbModelPasin;
    this.rbModelSku = rbModelSku;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params while
    // still returning the inflated root. Any attaching is done by hand below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_region_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rb_model_asin;
      RadioButton rbModelAsin = ViewBindings.findChildViewById(rootView, id);
      if (rbModelAsin == null) {
        break missingId;
      }

      id = R.id.rb_model_pasin;
      RadioButton rbModelPasin = ViewBindings.findChildViewById(rootView, id);
      if (rbModelPasin == null) {
        break missingId;
      }

      // This button is looked up last, so when several are missing the reported one is the first
      // absent of rb_model_asin, rb_model_pasin and rb_model_sku.
      id = R.id.rb_model_sku;
      RadioButton rbModelSku = ViewBindings.findChildViewById(rootView, id);
      if (rbModelSku == null) {
        break missingId;
      }

      // There is no lookup for the group because the root is cast, so a root of any other class
      // throws ClassCastException.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutOrderRegionModelBinding((MultiRowsRadioGroup) rootView, rbModelAsin,
          rbModelPasin, rbModelSku, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
