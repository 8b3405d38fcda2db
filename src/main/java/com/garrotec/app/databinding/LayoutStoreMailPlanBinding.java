/*
 * Binds layout_store_mail_plan, whose root is a SwipeRefreshLayout. It keeps typed references to a
 * ViewStub, a LinearLayout, four TextViews and a nested LayoutMailHlchartSummaryBinding for the
 * included summary view. inflate produces the tree and passes it to bind, which finds each id in a
 * fixed order, throws on the first miss, and only then calls the private constructor. The root is
 * exposed both by getRoot and as mSwipeRefresh, and these are the same object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStoreMailPlanBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the stub itself. Once ViewStub.inflate runs, the stub is removed from the hierarchy, so
   * the inflated view has to be taken from that call's return value rather than from this field.
   */
  @NonNull
  public final ViewStub emptyContent;

  @NonNull
  public final LinearLayout mContent;

  @NonNull
  public final TextView mDue;

  @NonNull
  public final TextView mRemainder;

  @NonNull
  public final TextView mRemainderDay;

  /**
   * The same reference as rootView; it does not come from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final TextView mUpdate;

  @NonNull
  public final LayoutMailHlchartSummaryBinding summary;

  private LayoutStoreMailPlanBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStub emptyContent, @NonNull LinearLayout mContent, @NonNull TextView mDue,
      @NonNull TextView mRemainder, @NonNull TextView mRemainderDay,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull TextView mUpdate,
      @NonNull LayoutMailHlchartSummaryBinding summary) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.mContent = mContent;
    this.mDue = mDue;
    this.mRemainder = mRemainder;
    this.mRemainderDay = mRemainderDay;
    this.mSwipeRefresh = mSwipeRefresh;
    this.mUpdate = mUpdate;
    this.summary = summary;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreMailPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreMailPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, marked @Nullable, only supplies layout params, because attaching is left to the
    // addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_store_mail_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreMailPlanBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.empty_content;
      ViewStub emptyContent = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.mContent;
      LinearLayout mContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mDue;
      TextView mDue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mDue == null) {
        break missingId;
      }

      id = R.id.mRemainder;
      TextView mRemainder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mRemainder == null) {
        break missingId;
      }

      id = R.id.mRemainderDay;
      TextView mRemainderDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mRemainderDay == null) {
        break missingId;
      }

      // Cast from rootView because findChildViewById skips the root. A root of another type throws
      // ClassCastException here, before mUpdate and summary are checked.
      SwipeRefreshLayout mSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.mUpdate;
      TextView mUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mUpdate == null) {
        break missingId;
      }

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // Binding the included summary view checks its own children. A missing one throws from
      // LayoutMailHlchartSummaryBinding.bind, which is the last step before construction.
      LayoutMailHlchartSummaryBinding binding_summary = LayoutMailHlchartSummaryBinding.bind(summary);

      return new LayoutStoreMailPlanBinding((SwipeRefreshLayout) rootView, emptyContent, mContent,
          mDue, mRemainder, mRemainderDay, mSwipeRefresh, mUpdate, binding_summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
