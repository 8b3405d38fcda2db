/*
 * Binds the layout_report_popup layout, a LinearLayout holding a TextView, an included header, a
 * RecyclerView and a Button, to typed fields. The inflate overloads inflate the layout and call
 * bind. bind resolves the children by id in order and binds the included header with
 * LayoutCommonHeaderStyle1Binding. It builds the holder only if every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutReportPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costTitleSales;

  /**
   * Holds the included header's own binding, so its children are reached through header's fields
   * rather than looked up again.
   */
  @NonNull
  public final LayoutCommonHeaderStyle1Binding header;

  @NonNull
  public final RecyclerView itemReport;

  @NonNull
  public final Button updateClose;

  private LayoutReportPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView costTitleSales, @NonNull LayoutCommonHeaderStyle1Binding header,
      @NonNull RecyclerView itemReport, @NonNull Button updateClose) {
    this.rootView = rootView;
    this.costTitleSales = costTitleSales;
    this.header = header;
    this.itemReport = itemReport;
    this.updateClose = updateClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order; with cost_title_sales present and header absent, id holds
    // R.id.header at the break and the later views are not searched.
    missingId: {
      id = R.id.cost_title_sales;
      TextView costTitleSales = ViewBindings.findChildViewById(rootView, id);
      if (costTitleSales == null) {
        break missingId;
      }

      id = R.id.header;
      // Located as a plain View; LayoutCommonHeaderStyle1Binding.bind on the next line checks the
      // header's own children and can throw before item_report is searched.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutCommonHeaderStyle1Binding binding_header = LayoutCommonHeaderStyle1Binding.bind(header);

      id = R.id.item_report;
      RecyclerView itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.update_close;
      Button updateClose = ViewBindings.findChildViewById(rootView, id);
      if (updateClose == null) {
        break missingId;
      }

      // Reached only when all four lookups and the nested header bind succeeded.
      return new LayoutReportPopupBinding((LinearLayout) rootView, costTitleSales, binding_header,
          itemReport, updateClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
