/*
 * Holds typed references to the views of the layout_order_region_delivery layout, whose root is a
 * MultiRowsRadioGroup containing three radio buttons. Both inflate overloads end in bind, which
 * looks up each button under the root and passes them, with the cast root, to the private
 * constructor. A missing button aborts binding with a NullPointerException naming its id.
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

public final class LayoutOrderRegionDeliveryBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbDeliveryAll;

  @NonNull
  public final RadioButton rbDeliveryFba;

  @NonNull
  public final RadioButton rbDeliveryFbm;

  /**
   * This is the same object that getRoot returns, because bind casts the root rather than
   * searching for a group.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutOrderRegionDeliveryBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbDeliveryAll, @NonNull RadioButton rbDeliveryFba,
      @NonNull RadioButton rbDeliveryFbm, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbDeliveryAll = rbDeliveryAll;
    this.rbDeliveryFba = rbDeliveryFba;
    this.rbDeliveryFbm = rbDeliveryFbm;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent,
    // while parent can still supply layout params. Passing attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_order_region_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rb_delivery_all;
      RadioButton rbDeliveryAll = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryAll == null) {
        break missingId;
      }

      id = R.id.rb_delivery_fba;
      RadioButton rbDeliveryFba = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryFba == null) {
        break missingId;
      }

      id = R.id.rb_delivery_fbm;
      RadioButton rbDeliveryFbm = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryFbm == null) {
        break missingId;
      }

      // A root that is not a MultiRowsRadioGroup fails here with ClassCastException, before the
      // constructor runs.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutOrderRegionDeliveryBinding((MultiRowsRadioGroup) rootView, rbDeliveryAll,
          rbDeliveryFba, rbDeliveryFbm, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
