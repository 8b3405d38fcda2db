/*
 * Binds the six named children of R.layout.layout_explore_keyword to final fields of one object
 * whose root is a LinearLayout. Either inflate overload hands the inflated root to bind. bind
 * looks the ids up in order, throws an exception naming the first absent one, and otherwise calls
 * the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutExploreKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub found at bind time. An inflated ViewStub removes itself from its parent, so
   * after that this reference points at a detached view.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final ConstraintLayout rlAsin;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView tvKeywordsNum;

  private LayoutExploreKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub mEmptyLayout, @NonNull ConstraintLayout rlAsin,
      @NonNull RecyclerView rvKeyword, @NonNull NestedScrollView scroll, @NonNull TextView sort,
      @NonNull TextView tvKeywordsNum) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.rlAsin = rlAsin;
    this.rvKeyword = rvKeyword;
    this.scroll = scroll;
    this.sort = sort;
    this.tvKeywordsNum = tvKeywordsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is a separate step and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_explore_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreKeywordBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order decides the error: with both rl_asin and sort absent, id stays at R.id.rl_asin and
    // sort is never searched.
    missingId: {
      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rl_asin;
      ConstraintLayout rlAsin = ViewBindings.findChildViewById(rootView, id);
      if (rlAsin == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv_keywords_num;
      TextView tvKeywordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsNum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException, but only after all six lookups pass.
      return new LayoutExploreKeywordBinding((LinearLayout) rootView, mEmptyLayout, rlAsin,
          rvKeyword, scroll, sort, tvKeywordsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
