/*
 * Wraps the percent-row layout, a LinearLayout holding a name label, a ProgressBar and two more
 * TextViews, and exposes them as final fields. The inflate overloads build the view tree and hand
 * its root to bind. bind checks the four children in order and throws a NullPointerException
 * naming the first id it cannot find. The root itself has no public field and is reachable only
 * through getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCmpPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar percent;

  @NonNull
  public final TextView percentValue;

  @NonNull
  public final TextView price;

  private LayoutCmpPercentBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ProgressBar percent, @NonNull TextView percentValue, @NonNull TextView price) {
    this.rootView = rootView;
    this.name = name;
    this.percent = percent;
    this.percentValue = percentValue;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCmpPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCmpPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params. Attaching is left to the next step
    // so that bind still sees the inflated root.
    View root = inflater.inflate(R.layout.layout_cmp_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCmpPercentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.percent;
      // The generic lookup casts to the declared type. A view with this id that is not a
      // ProgressBar therefore fails with ClassCastException, not with the missing-view error.
      ProgressBar percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent_value;
      TextView percentValue = ViewBindings.findChildViewById(rootView, id);
      if (percentValue == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a wrong root type
      // shows up after the id checks pass.
      return new LayoutCmpPercentBinding((LinearLayout) rootView, name, percent, percentValue,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
