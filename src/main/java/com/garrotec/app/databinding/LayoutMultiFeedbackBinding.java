/*
 * Holds typed references to the children of an inflated R.layout.layout_multi_feedback: a
 * LinearLayout header, four RadioButtons, a ViewStub, a RecyclerView and a SwipeRefreshLayout
 * under a ConstraintLayout root. inflate parses the layout and hands the root to bind. bind
 * resolves the eight children by id in a fixed order and fails on the first one absent, so an
 * instance exists only when every field is non-null. The fields are final and set once by the
 * private constructor, which only bind calls.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RadioButton mAll;

  /**
   * Refers to the stub object itself; after ViewStub.inflate the stub leaves the view hierarchy,
   * and this field still points at the removed stub.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RadioButton mGoodReview;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final RadioButton mModerate;

  @NonNull
  public final RadioButton mNegation;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutMultiFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull RadioButton mAll, @NonNull ViewStub mEmptyLayout,
      @NonNull RadioButton mGoodReview, @NonNull RecyclerView mList,
      @NonNull RadioButton mModerate, @NonNull RadioButton mNegation,
      @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.header = header;
    this.mAll = mAll;
    this.mEmptyLayout = mEmptyLayout;
    this.mGoodReview = mGoodReview;
    this.mList = mList;
    this.mModerate = mModerate;
    this.mNegation = mNegation;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflation only borrows parent's layout parameters.
    // The addView below attaches the root and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_multi_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, so each result is cast to the declared type when it is
    // assigned. A view with a matching id but another type throws ClassCastException and never
    // reaches the missing-id path.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mAll;
      RadioButton mAll = ViewBindings.findChildViewById(rootView, id);
      if (mAll == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mGoodReview;
      RadioButton mGoodReview = ViewBindings.findChildViewById(rootView, id);
      if (mGoodReview == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mModerate;
      RadioButton mModerate = ViewBindings.findChildViewById(rootView, id);
      if (mModerate == null) {
        break missingId;
      }

      id = R.id.mNegation;
      RadioButton mNegation = ViewBindings.findChildViewById(rootView, id);
      if (mNegation == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeeded, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException at this point.
      return new LayoutMultiFeedbackBinding((ConstraintLayout) rootView, header, mAll, mEmptyLayout,
          mGoodReview, mList, mModerate, mNegation, mRefresh);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message. For example, a layout that has header, mAll, mEmptyLayout and mGoodReview but lacks
    // mList reports mList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
