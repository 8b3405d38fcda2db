/*
 * Holds direct references to the seven child views of the layout_category_analysis_focus layout
 * and to its ConstraintLayout root, so callers reach them as fields instead of looking each id up
 * again. Both inflate overloads lead into bind, which resolves every child by id in a fixed order
 * and only then builds the instance through the private constructor. A binding is therefore either
 * created with every field set or not created at all, and its fields are final once construction
 * ends.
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

public final class LayoutCategoryAnalysisFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * This field refers to the stub object itself; once the stub is inflated it is removed from its
   * parent, and a second inflate() call on it throws IllegalStateException.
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

  private LayoutCategoryAnalysisFocusBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAnalysisFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is done
    // separately below so that the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_category_analysis_focus, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so if bind throws, the half-bound view stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisFocusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    // Lookups run in field order; for example, if ll_auth exists but ll_refresh does not, the
    // block exits at the second check with id set to R.id.ll_refresh, and the later five ids are
    // never searched.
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and the root type is checked only here, after the
      // children.
      return new LayoutCategoryAnalysisFocusBinding((ConstraintLayout) rootView, llAuth,
          llRefresh, mEmptyLayout, mList, mRefresh, stvTranslation, tvBuy);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows the
    // readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null field, so callers never hold
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
