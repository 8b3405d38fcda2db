/*
 * Binds a keyword search-and-add section under a ConstraintLayout root. It holds a search box with
 * a cancel icon, a spinner with its label, an action text, an auth row, a list, and two ViewStubs
 * for the empty and loading states. Either inflate method builds the layout and hands the root to
 * bind, which finds the twelve child views by id in declaration order. The first lookup that
 * returns null ends the search and is reported by resource name in a NullPointerException;
 * otherwise bind returns a binding whose fields are all non-null. The fields are final and set
 * once, so a binding never points to views from another inflation.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the ViewStub object found at bind time; inflating the stub does not update this field to
   * the view it produces.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The RecyclerView is only bound here; its adapter and layout manager are not set.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llAdAuth;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Like empty, this stays a reference to the stub itself.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvSpinner;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private LayoutAddKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull Barrier barrier, @NonNull ViewStub empty, @NonNull EditText etSearch,
      @NonNull ImageView ivCancel, @NonNull RecyclerView list, @NonNull LinearLayout llAdAuth,
      @NonNull LinearLayout llEdit, @NonNull ViewStub loading, @NonNull Spinner spinner,
      @NonNull TextView tvAuth, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.action = action;
    this.barrier = barrier;
    this.empty = empty;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.list = list;
    this.llAdAuth = llAdAuth;
    this.llEdit = llEdit;
    this.loading = loading;
    this.spinner = spinner;
    this.tvAuth = tvAuth;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters and the view is attached below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_add_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddKeywordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block collects all twelve failure paths: a break skips the constructor call and
    // reaches the throw.
    missingId: {
      id = R.id.action;
      TextView action = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Lookup is limited to views under rootView, so the same id used in other layouts does not
      // interfere.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_ad_auth;
      LinearLayout llAdAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdAuth == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_spinner;
      TextView tvSpinner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another type, after
      // all lookups have already passed.
      return new LayoutAddKeywordBinding((ConstraintLayout) rootView, action, barrier, empty,
          etSearch, ivCancel, list, llAdAuth, llEdit, loading, spinner, tvAuth, tvSpinner);
    }
    // Example: if action through ll_edit resolve but loading does not, id equals R.id.loading and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
