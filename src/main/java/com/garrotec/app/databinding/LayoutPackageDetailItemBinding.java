/*
 * Holds direct references to the views of the layout_package_detail_item layout, whose root is a
 * ConstraintLayout, so callers reach its line, llPackage and six text views without repeated
 * lookups. Both inflate overloads build the view tree and hand it to bind, which can also be
 * called directly on a tree inflated elsewhere. Bind finds each required child by id in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Every field is
 * final and set once in the private constructor, so a binding stays tied to the tree it was built
 * from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPackageDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final TextView tvAddOn;

  @NonNull
  public final TextView tvAddOnDetail;

  @NonNull
  public final TextView tvAddOnDetailLabel;

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageTime;

  private LayoutPackageDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llPackage, @NonNull TextView tvAddOn, @NonNull TextView tvAddOnDetail,
      @NonNull TextView tvAddOnDetailLabel, @NonNull TextView tvMarker,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackageTime) {
    this.rootView = rootView;
    this.line = line;
    this.llPackage = llPackage;
    this.tvAddOn = tvAddOn;
    this.tvAddOnDetail = tvAddOnDetail;
    this.tvAddOnDetailLabel = tvAddOnDetailLabel;
    this.tvMarker = tvMarker;
    this.tvPackageName = tvPackageName;
    this.tvPackageTime = tvPackageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container;
    // the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted: a given parent still
    // supplies layout params, and the inflater returns the layout's own root instead of parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.layout_package_detail_item, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break still carries the id that failed.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_package;
      // The lookup result is cast to the variable's type, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
      if (llPackage == null) {
        break missingId;
      }

      id = R.id.tv_add_on;
      TextView tvAddOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOn == null) {
        break missingId;
      }

      id = R.id.tv_add_on_detail;
      TextView tvAddOnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnDetail == null) {
        break missingId;
      }

      id = R.id.tv_add_on_detail_label;
      TextView tvAddOnDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      TextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_time;
      TextView tvPackageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a tree whose root is not a
      // ConstraintLayout passes all checks and then fails here with ClassCastException.
      return new LayoutPackageDetailItemBinding((ConstraintLayout) rootView, line, llPackage,
          tvAddOn, tvAddOnDetail, tvAddOnDetailLabel, tvMarker, tvPackageName, tvPackageTime);
    }
    // Resolves the id to its full name, in the form "com.garrotec.app:id/line", so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block ends in a return; with tv_marker absent the
    // message reads "Missing required view with ID: com.garrotec.app:id/tv_marker" and later ids
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
