/*
 * Binds layout_rank_home_content: a LinearLayout root containing another LinearLayout, a
 * no_order_content text view, a rank_header view and a RecyclerView. bind takes the root itself as
 * layoutRank and resolves the children by id in order. It wraps the rank_header view in a
 * LayoutHomeCommonTitleBinding, so callers reach that part through a nested binding object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRankHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView noOrderContent;

  /**
   * A nested binding object built from the view with id rank_header, rather than the view itself.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding rankHeader;

  @NonNull
  public final RecyclerView rankList;

  private LayoutRankHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRank, @NonNull LinearLayout llAll,
      @NonNull TextView noOrderContent, @NonNull LayoutHomeCommonTitleBinding rankHeader,
      @NonNull RecyclerView rankList) {
    this.rootView = rootView;
    this.layoutRank = layoutRank;
    this.llAll = llAll;
    this.noOrderContent = noOrderContent;
    this.rankHeader = rankHeader;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rank_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankHomeContentBinding bind(@NonNull View rootView) {
    // The root doubles as layoutRank and is taken by cast, because child lookups never match the
    // root. A root that is not a LinearLayout fails here before any child is checked.
    LinearLayout layoutRank = (LinearLayout) rootView;

    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.no_order_content;
      TextView noOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (noOrderContent == null) {
        break missingId;
      }

      id = R.id.rank_header;
      // Typed as plain View because the found view is handed straight to the nested binding's
      // bind.
      View rankHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankHeader == null) {
        break missingId;
      }
      // Runs before rank_list is looked up, so any failure from the nested bind surfaces before a
      // missing rank_list would be reported.
      LayoutHomeCommonTitleBinding binding_rankHeader = LayoutHomeCommonTitleBinding.bind(rankHeader);

      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      return new LayoutRankHomeContentBinding((LinearLayout) rootView, layoutRank, llAll,
          noOrderContent, binding_rankHeader, rankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
