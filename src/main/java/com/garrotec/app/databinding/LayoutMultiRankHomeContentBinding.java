/*
 * Binds layout_multi_rank_home_content: a ConstraintLayout root, also exposed as layoutRank,
 * holding a FlexboxLayout, a GenericTableView, a TextView, four RadioButtons, a
 * MultiRowsRadioGroup and an included title layout. bind resolves each id under the root, turns
 * the view at rank_header into a LayoutHomeCommonTitleBinding, and throws a NullPointerException
 * naming the first missing id. inflate only creates the tree and delegates to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.garrotec.app.widget.table.GenericTableView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiRankHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flRb;

  @NonNull
  public final GenericTableView genericTableView;

  /**
   * Same object as the private root, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final TextView noOrderContent;

  /**
   * Nested binding built from the view at rank_header; the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding rankHeader;

  /**
   * The four radio buttons and rbType are each found independently by id, so bind does not check
   * that the buttons sit inside rbType.
   */
  @NonNull
  public final RadioButton rbAsin;

  @NonNull
  public final RadioButton rbPAsin;

  @NonNull
  public final RadioButton rbSku;

  @NonNull
  public final RadioButton rbStore;

  @NonNull
  public final MultiRowsRadioGroup rbType;

  private LayoutMultiRankHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flRb, @NonNull GenericTableView genericTableView,
      @NonNull ConstraintLayout layoutRank, @NonNull TextView noOrderContent,
      @NonNull LayoutHomeCommonTitleBinding rankHeader, @NonNull RadioButton rbAsin,
      @NonNull RadioButton rbPAsin, @NonNull RadioButton rbSku, @NonNull RadioButton rbStore,
      @NonNull MultiRowsRadioGroup rbType) {
    this.rootView = rootView;
    this.flRb = flRb;
    this.genericTableView = genericTableView;
    this.layoutRank = layoutRank;
    this.noOrderContent = noOrderContent;
    this.rankHeader = rankHeader;
    this.rbAsin = rbAsin;
    this.rbPAsin = rbPAsin;
    this.rbSku = rbSku;
    this.rbStore = rbStore;
    this.rbType = rbType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiRankHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterwards when attachToParent is set, so bind gets
   * the inflated root, not parent. parent must be non-null in that case.
   */
  @NonNull
  public static LayoutMultiRankHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_rank_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiRankHomeContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_rb;
      FlexboxLayout flRb = ViewBindings.findChildViewById(rootView, id);
      if (flRb == null) {
        break missingId;
      }

      id = R.id.generic_table_view;
      GenericTableView genericTableView = ViewBindings.findChildViewById(rootView, id);
      if (genericTableView == null) {
        break missingId;
      }

      // id is left at R.id.generic_table_view, but no break follows. A root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout layoutRank = (ConstraintLayout) rootView;

      id = R.id.no_order_content;
      TextView noOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (noOrderContent == null) {
        break missingId;
      }

      // The include is first checked for presence, then passed to
      // LayoutHomeCommonTitleBinding.bind. Any exception from that call leaves this method before
      // rb_asin is looked up.
      id = R.id.rank_header;
      View rankHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankHeader == null) {
        break missingId;
      }
      LayoutHomeCommonTitleBinding binding_rankHeader = LayoutHomeCommonTitleBinding.bind(rankHeader);

      id = R.id.rb_asin;
      RadioButton rbAsin = ViewBindings.findChildViewById(rootView, id);
      if (rbAsin == null) {
        break missingId;
      }

      id = R.id.rb_p_asin;
      RadioButton rbPAsin = ViewBindings.findChildViewById(rootView, id);
      if (rbPAsin == null) {
        break missingId;
      }

      id = R.id.rb_sku;
      RadioButton rbSku = ViewBindings.findChildViewById(rootView, id);
      if (rbSku == null) {
        break missingId;
      }

      id = R.id.rb_store;
      RadioButton rbStore = ViewBindings.findChildViewById(rootView, id);
      if (rbStore == null) {
        break missingId;
      }

      id = R.id.rb_type;
      MultiRowsRadioGroup rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
        break missingId;
      }

      return new LayoutMultiRankHomeContentBinding((ConstraintLayout) rootView, flRb,
          genericTableView, layoutRank, noOrderContent, binding_rankHeader, rbAsin, rbPAsin, rbSku,
          rbStore, rbType);
    }
    // id holds the value assigned for the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
