/*
 * Binds the layout_category_analysis_list layout: the seven child views under its ConstraintLayout
 * root are exposed as public final fields. Either inflate overload inflates the layout and hands
 * the root to bind, which looks each child up by id in declaration order and calls the private
 * constructor only after every lookup succeeds. Any missing id aborts binding with a
 * NullPointerException that names that id, so a created instance always has all of its fields
 * filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SwitchTranslationView;

public final class LayoutCategoryAnalysisListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * This holds the stub itself; once inflated, the stub leaves the hierarchy, and calling
   * inflate() on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  @NonNull
  public final SwitchTranslationView stvTranslation;

  @NonNull
  public final TextView tvBuy;

  private LayoutCategoryAnalysisListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAuth, @NonNull LinearLayout llRefresh,
      @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList,
      @NonNull SwipeRefreshLayout mRefresh, @NonNull SwitchTranslationView stvTranslation,
      @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.llAuth = llAuth;
    this.llRefresh = llRefresh;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mRefresh = mRefresh;
    this.stvTranslation = stvTranslation;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view given to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are built for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_category_analysis_list, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    // Each check writes its id before searching. If ll_auth and ll_refresh are found but
    // mEmptyLayout is not, the third break leaves id as R.id.mEmptyLayout, and mList, mRefresh,
    // stv_translation and tv_buy are not looked up.
    missingId: {
      id = R.id.ll_auth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.stv_translation;
      SwitchTranslationView stvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (stvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Runs only after all seven lookups pass; casting rootView throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new LayoutCategoryAnalysisListBinding((ConstraintLayout) rootView, llAuth, llRefresh,
          mEmptyLayout, mList, mRefresh, stvTranslation, tvBuy);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of storing null, means no caller ever sees a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
