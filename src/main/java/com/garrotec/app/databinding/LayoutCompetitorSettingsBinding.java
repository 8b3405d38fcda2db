/*
 * Holds typed references to the child views of the competitor settings layout: store name and URI
 * inputs with their titles, an add button, a records action, a list with its header and an
 * empty-state stub. inflate produces the root and can attach it to a parent before calling bind.
 * bind resolves every required child by ID in a fixed order and returns a fully populated binding,
 * or throws naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Each field is final and non-null once built, because the constructor runs only after every
 * lookup succeeded.
 */
public final class LayoutCompetitorSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAdd;

  @NonNull
  public final TextView actionRecords;

  /**
   * Holds the ViewStub itself. Once the stub is inflated, it is replaced in its parent, so this
   * field still points at the stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final TextView ignoreListTitle;

  @NonNull
  public final RelativeLayout inputStoreName;

  @NonNull
  public final RelativeLayout inputStoreUri;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listHeader;

  /**
   * Both store inputs are AppCompatEditText, so their text is read and written through the
   * EditText API on these fields.
   */
  @NonNull
  public final AppCompatEditText storeName;

  @NonNull
  public final TextView storeNameTitle;

  @NonNull
  public final AppCompatEditText storeUri;

  @NonNull
  public final TextView storeUriTitle;

  /**
   * Private and positional. Several parameters share a type, such as the two RelativeLayout inputs
   * and the two edit texts, so argument order must stay aligned with the call in bind.
   */
  private LayoutCompetitorSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAdd, @NonNull TextView actionRecords, @NonNull ViewStub empty,
      @NonNull TextView ignoreListTitle, @NonNull RelativeLayout inputStoreName,
      @NonNull RelativeLayout inputStoreUri, @NonNull RecyclerView list,
      @NonNull LinearLayout listHeader, @NonNull AppCompatEditText storeName,
      @NonNull TextView storeNameTitle, @NonNull AppCompatEditText storeUri,
      @NonNull TextView storeUriTitle) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionRecords = actionRecords;
    this.empty = empty;
    this.ignoreListTitle = ignoreListTitle;
    this.inputStoreName = inputStoreName;
    this.inputStoreUri = inputStoreUri;
    this.list = list;
    this.listHeader = listHeader;
    this.storeName = storeName;
    this.storeNameTitle = storeNameTitle;
    this.storeUri = storeUri;
    this.storeUriTitle = storeUriTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflater returns the root and not the parent; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_competitor_settings, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Example: with both list and store_name_title missing, list is checked first and is the ID
    // reported.
    missingId: {
      id = R.id.action_add;
      MaterialButton actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.action_records;
      TextView actionRecords = ViewBindings.findChildViewById(rootView, id);
      if (actionRecords == null) {
        break missingId;
      }

      id = R.id.empty;
      // Expects a ViewStub under this ID, so bind is for the tree as inflated, before the stub has
      // been replaced. After replacement, the null check or the cast can fail.
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ignore_list_title;
      TextView ignoreListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ignoreListTitle == null) {
        break missingId;
      }

      id = R.id.input_store_name;
      RelativeLayout inputStoreName = ViewBindings.findChildViewById(rootView, id);
      if (inputStoreName == null) {
        break missingId;
      }

      id = R.id.input_store_uri;
      RelativeLayout inputStoreUri = ViewBindings.findChildViewById(rootView, id);
      if (inputStoreUri == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.store_name;
      AppCompatEditText storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_name_title;
      TextView storeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTitle == null) {
        break missingId;
      }

      id = R.id.store_uri;
      AppCompatEditText storeUri = ViewBindings.findChildViewById(rootView, id);
      if (storeUri == null) {
        break missingId;
      }

      id = R.id.store_uri_title;
      TextView storeUriTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeUriTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, otherwise ClassCastException
      // is thrown even with every child present.
      return new LayoutCompetitorSettingsBinding((ConstraintLayout) rootView, actionAdd,
          actionRecords, empty, ignoreListTitle, inputStoreName, inputStoreUri, list, listHeader,
          storeName, storeNameTitle, storeUri, storeUriTitle);
    }
    // The message names the first missing ID in full, e.g. "com.garrotec.app:id/store_uri".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate methods either return a complete binding or throw; none
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
