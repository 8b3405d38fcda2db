/*
 * Gives typed access to one performance row, layout_shop_performance_item. bind looks up thirteen
 * required children in order. Five of them are included layouts: four are bound as
 * LayoutShopPerformanceItemIndexBinding and one as LayoutCommonProductBinding, so those parts are
 * exposed as nested bindings instead of raw views. The first missing id stops the lookup and is
 * reported in a NullPointerException; otherwise the private constructor receives every view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopPerformanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is itself a View, so it is found and checked by id like the other
   * children.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * icCount, icCr, icPr and icSearch share one binding class, but each wraps a different included
   * root. Their ivIcon, tvPop, tvTitle and tvValue are therefore separate views.
   */
  @NonNull
  public final LayoutShopPerformanceItemIndexBinding icCount;

  @NonNull
  public final LayoutShopPerformanceItemIndexBinding icCr;

  @NonNull
  public final LayoutShopPerformanceItemIndexBinding icPr;

  @NonNull
  public final LayoutCommonProductBinding icProduct;

  @NonNull
  public final LayoutShopPerformanceItemIndexBinding icSearch;

  @NonNull
  public final LinearLayout llCoverTracker;

  @NonNull
  public final LinearLayout llKeyword;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvRestore;

  private LayoutShopPerformanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull LayoutShopPerformanceItemIndexBinding icCount,
      @NonNull LayoutShopPerformanceItemIndexBinding icCr,
      @NonNull LayoutShopPerformanceItemIndexBinding icPr,
      @NonNull LayoutCommonProductBinding icProduct,
      @NonNull LayoutShopPerformanceItemIndexBinding icSearch,
      @NonNull LinearLayout llCoverTracker, @NonNull LinearLayout llKeyword,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull ImageView more,
      @NonNull TextView tvKeyword, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.icCount = icCount;
    this.icCr = icCr;
    this.icPr = icPr;
    this.icProduct = icProduct;
    this.icSearch = icSearch;
    this.llCoverTracker = llCoverTracker;
    this.llKeyword = llKeyword;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.more = more;
    this.tvKeyword = tvKeyword;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopPerformanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its XML layout_
    // attributes are ignored. Pass the intended container through the three-argument form to keep
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopPerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the item root itself. Attaching, when asked for, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shop_performance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopPerformanceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is set before each lookup so it names the culprit after a break. For example, if ll_one
    // is missing, the eight earlier lookups succeed and the message carries the resource name of
    // R.id.ll_one.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.ic_count;
      View icCount = ViewBindings.findChildViewById(rootView, id);
      if (icCount == null) {
        break missingId;
      }
      // The nested bind searches this included root for iv_icon, tv_pop, tv_title and tv_value and
      // throws its own NullPointerException if one is absent. A failure there names an id of the
      // index layout, not ic_count.
      LayoutShopPerformanceItemIndexBinding binding_icCount = LayoutShopPerformanceItemIndexBinding.bind(icCount);

      id = R.id.ic_cr;
      View icCr = ViewBindings.findChildViewById(rootView, id);
      if (icCr == null) {
        break missingId;
      }
      LayoutShopPerformanceItemIndexBinding binding_icCr = LayoutShopPerformanceItemIndexBinding.bind(icCr);

      id = R.id.ic_pr;
      View icPr = ViewBindings.findChildViewById(rootView, id);
      if (icPr == null) {
        break missingId;
      }
      LayoutShopPerformanceItemIndexBinding binding_icPr = LayoutShopPerformanceItemIndexBinding.bind(icPr);

      id = R.id.ic_product;
      View icProduct = ViewBindings.findChildViewById(rootView, id);
      if (icProduct == null) {
        break missingId;
      }
      LayoutCommonProductBinding binding_icProduct = LayoutCommonProductBinding.bind(icProduct);

      id = R.id.ic_search;
      View icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }
      LayoutShopPerformanceItemIndexBinding binding_icSearch = LayoutShopPerformanceItemIndexBinding.bind(icSearch);

      id = R.id.ll_cover_tracker;
      LinearLayout llCoverTracker = ViewBindings.findChildViewById(rootView, id);
      if (llCoverTracker == null) {
        break missingId;
      }

      id = R.id.ll_keyword;
      LinearLayout llKeyword = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. Casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new LayoutShopPerformanceItemBinding((ConstraintLayout) rootView, barrier1,
          binding_icCount, binding_icCr, binding_icPr, binding_icProduct, binding_icSearch,
          llCoverTracker, llKeyword, llOne, llTwo, more, tvKeyword, tvRestore);
    }
    // Only a break gets here. getResourceName gives the package:type/name form of the stored id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
