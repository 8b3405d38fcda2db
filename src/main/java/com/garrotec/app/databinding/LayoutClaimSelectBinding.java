/*
 * Wraps the claim-select layout, whose root is a MultiRowsRadioGroup holding five RadioButtons, so
 * callers reach those views through fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind looks up each required child by id and throws a NullPointerException that
 * names the missing id, so a returned binding always has every field set.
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

public final class LayoutClaimSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortAll;

  @NonNull
  public final RadioButton sortExpired;

  @NonNull
  public final RadioButton sortProcess;

  @NonNull
  public final RadioButton sortProcessed;

  @NonNull
  public final RadioButton sortReady;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutClaimSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortAll, @NonNull RadioButton sortExpired,
      @NonNull RadioButton sortProcess, @NonNull RadioButton sortProcessed,
      @NonNull RadioButton sortReady, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortAll = sortAll;
    this.sortExpired = sortExpired;
    this.sortProcess = sortProcess;
    this.sortProcessed = sortProcessed;
    this.sortReady = sortReady;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClaimSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClaimSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent only supplies layout params
    // here, so bind receives the layout's own root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_claim_select, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClaimSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several children are missing the message names the
    // earliest. For example, if sort_expired and sort_ready are both absent, it reports
    // sort_expired.
    missingId: {
      id = R.id.sort_all;
      // The search covers only the views below rootView, never rootView itself.
      RadioButton sortAll = ViewBindings.findChildViewById(rootView, id);
      if (sortAll == null) {
        break missingId;
      }

      id = R.id.sort_expired;
      RadioButton sortExpired = ViewBindings.findChildViewById(rootView, id);
      if (sortExpired == null) {
        break missingId;
      }

      id = R.id.sort_process;
      RadioButton sortProcess = ViewBindings.findChildViewById(rootView, id);
      if (sortProcess == null) {
        break missingId;
      }

      id = R.id.sort_processed;
      RadioButton sortProcessed = ViewBindings.findChildViewById(rootView, id);
      if (sortProcessed == null) {
        break missingId;
      }

      id = R.id.sort_ready;
      RadioButton sortReady = ViewBindings.findChildViewById(rootView, id);
      if (sortReady == null) {
        break missingId;
      }

      // The root serves as the group. The cast throws ClassCastException if the layout root is any
      // other type.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutClaimSelectBinding((MultiRowsRadioGroup) rootView, sortAll, sortExpired,
          sortProcess, sortProcessed, sortReady, sortTypeGroup);
    }
    // getResourceName returns the package:type/entry form, so a missing sort_process produces
    // "com.garrotec.app:id/sort_process" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
