/*
 * Holds typed references to the views of the fee income/outcome row layout. inflate builds the
 * tree from layout_dialog_fee_io_item and passes its root to bind. bind looks up the three
 * TextViews by id and stores them with the LinearLayout root in final fields. Callers that already
 * have an inflated view can call bind directly.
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

public final class LayoutDialogFeeIoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView outcome;

  private LayoutDialogFeeIoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView income,
      @NonNull TextView itemName, @NonNull TextView outcome) {
    this.rootView = rootView;
    this.income = income;
    this.itemName = itemName;
    this.outcome = outcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFeeIoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFeeIoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the view is
    // added afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_fee_io_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFeeIoItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    // id keeps the last id tried, so after a break it names the absent view: if only item_name is
    // missing, the message ends with the full resource name of R.id.item_name.
    missingId: {
      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.outcome;
      TextView outcome = ViewBindings.findChildViewById(rootView, id);
      if (outcome == null) {
        break missingId;
      }

      return new LayoutDialogFeeIoItemBinding((LinearLayout) rootView, income, itemName, outcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
