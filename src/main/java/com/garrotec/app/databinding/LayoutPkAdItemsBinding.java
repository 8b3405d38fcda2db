/*
 * Wraps the inflated layout_pk_ad_items view tree in an object whose public final fields point at
 * its seven PackageSubItem children, so callers reach them without further id lookups. Both
 * inflate overloads build the tree from the layout resource and hand it to bind. bind resolves
 * each child by id in a fixed order and only then calls the private constructor. A missing child
 * stops binding with a NullPointerException naming its id, so a returned instance never has a null
 * field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPkAdItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PackageSubItem pkAdHistoryData;

  @NonNull
  public final PackageSubItem pkAdvertiseAutoManage;

  @NonNull
  public final PackageSubItem pkAdvertiseFrequent;

  @NonNull
  public final PackageSubItem pkAdvertiseGroupKeyword;

  @NonNull
  public final PackageSubItem pkAdvertiseKeywordAnalysis;

  @NonNull
  public final PackageSubItem pkAdvertiseManage;

  @NonNull
  public final PackageSubItem pkAdvertisingReports;

  /**
   * Private, so instances come only from bind. Every parameter has the same type, so the compiler
   * cannot catch two arguments passed in swapped order.
   */
  private LayoutPkAdItemsBinding(@NonNull LinearLayout rootView,
      @NonNull PackageSubItem pkAdHistoryData, @NonNull PackageSubItem pkAdvertiseAutoManage,
      @NonNull PackageSubItem pkAdvertiseFrequent, @NonNull PackageSubItem pkAdvertiseGroupKeyword,
      @NonNull PackageSubItem pkAdvertiseKeywordAnalysis,
      @NonNull PackageSubItem pkAdvertiseManage, @NonNull PackageSubItem pkAdvertisingReports) {
    this.rootView = rootView;
    this.pkAdHistoryData = pkAdHistoryData;
    this.pkAdvertiseAutoManage = pkAdvertiseAutoManage;
    this.pkAdvertiseFrequent = pkAdvertiseFrequent;
    this.pkAdvertiseGroupKeyword = pkAdvertiseGroupKeyword;
    this.pkAdvertiseKeywordAnalysis = pkAdvertiseKeywordAnalysis;
    this.pkAdvertiseManage = pkAdvertiseManage;
    this.pkAdvertisingReports = pkAdvertisingReports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkAdItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkAdItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_pk_ad_items, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkAdItemsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.pk_ad_history_data;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      PackageSubItem pkAdHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (pkAdHistoryData == null) {
        break missingId;
      }

      id = R.id.pk_advertise_auto_manage;
      PackageSubItem pkAdvertiseAutoManage = ViewBindings.findChildViewById(rootView, id);
      if (pkAdvertiseAutoManage == null) {
        break missingId;
      }

      id = R.id.pk_advertise_frequent;
      PackageSubItem pkAdvertiseFrequent = ViewBindings.findChildViewById(rootView, id);
      if (pkAdvertiseFrequent == null) {
        break missingId;
      }

      id = R.id.pk_advertise_group_keyword;
      PackageSubItem pkAdvertiseGroupKeyword = ViewBindings.findChildViewById(rootView, id);
      if (pkAdvertiseGroupKeyword == null) {
        break missingId;
      }

      id = R.id.pk_advertise_keyword_analysis;
      PackageSubItem pkAdvertiseKeywordAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (pkAdvertiseKeywordAnalysis == null) {
        break missingId;
      }

      id = R.id.pk_advertise_manage;
      PackageSubItem pkAdvertiseManage = ViewBindings.findChildViewById(rootView, id);
      if (pkAdvertiseManage == null) {
        break missingId;
      }

      id = R.id.pk_advertising_reports;
      PackageSubItem pkAdvertisingReports = ViewBindings.findChildViewById(rootView, id);
      if (pkAdvertisingReports == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root class throws ClassCastException only
      // after all seven lookups succeed.
      return new LayoutPkAdItemsBinding((LinearLayout) rootView, pkAdHistoryData,
          pkAdvertiseAutoManage, pkAdvertiseFrequent, pkAdvertiseGroupKeyword,
          pkAdvertiseKeywordAnalysis, pkAdvertiseManage, pkAdvertisingReports);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
