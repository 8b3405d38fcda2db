/*
 * Holds typed references to the views of the layout_order_overview_detail layout so callers can
 * reach them without repeated lookups. A caller gets an instance through inflate, which builds the
 * hierarchy from the layout resource, or through bind, which takes an existing root; both paths
 * end in bind. bind looks up each child by its resource id in a fixed order, wraps the header
 * subtree in its own LayoutCommonProductBinding, and passes every reference to the private
 * constructor. If any required view is absent, no instance is made and a NullPointerException
 * names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SalesProfitItem;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was bound to; to work with another tree, call bind or inflate again and use the new
 * instance.
 */
public final class LayoutOrderOverviewDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
   * the narrower ConstraintLayout type; bind casts the incoming root to this type before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLabel1;

  @NonNull
  public final ConstraintLayout clLabel2;

  /**
   * Each SalesProfitItem field is found the same way as the plain views; the lookup result is cast
   * to SalesProfitItem when assigned in bind, so the layout must declare a view of that class
   * under this id or a ClassCastException follows.
   */
  @NonNull
  public final SalesProfitItem commission;

  @NonNull
  public final SalesProfitItem costTax;

  @NonNull
  public final SalesProfitItem digital;

  @NonNull
  public final SalesProfitItem fbaCost;

  @NonNull
  public final FlexboxLayout flex;

  /**
   * Unlike the other fields this is not a view but a nested binding over the header subtree, built
   * in bind from the view with id header; views inside that subtree are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutCommonProductBinding header;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Typed as plain View because no subclass methods are needed from it, so any view class declared
   * under this id in the layout will bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOrderPreview;

  @NonNull
  public final TextView loading;

  @NonNull
  public final SalesProfitItem logistics;

  @NonNull
  public final TextView orderPreview;

  @NonNull
  public final SalesProfitItem other;

  @NonNull
  public final SalesProfitItem points;

  @NonNull
  public final SalesProfitItem productAmount;

  @NonNull
  public final SalesProfitItem promotion;

  @NonNull
  public final SalesProfitItem promotion1;

  @NonNull
  public final SalesProfitItem purchase;

  @NonNull
  public final SalesProfitItem refund;

  @NonNull
  public final SalesProfitItem shipping;

  @NonNull
  public final SalesProfitItem tax;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvCostTitle;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeLabel;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPromotionAmount;

  @NonNull
  public final TextView tvPromotionAmountLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleLabel1;

  @NonNull
  public final TextView tvTitleLabel2;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvType;

  private LayoutOrderOverviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLabel1, @NonNull ConstraintLayout clLabel2,
      @NonNull SalesProfitItem commission, @NonNull SalesProfitItem costTax,
      @NonNull SalesProfitItem digital, @NonNull SalesProfitItem fbaCost,
      @NonNull FlexboxLayout flex, @NonNull LayoutCommonProductBinding header,
      @NonNull ImageView ivOpen, @NonNull View line, @NonNull LinearLayout llOrderPreview,
      @NonNull TextView loading, @NonNull SalesProfitItem logistics, @NonNull TextView orderPreview,
      @NonNull SalesProfitItem other, @NonNull SalesProfitItem points,
      @NonNull SalesProfitItem productAmount, @NonNull SalesProfitItem promotion,
      @NonNull SalesProfitItem promotion1, @NonNull SalesProfitItem purchase,
      @NonNull SalesProfitItem refund, @NonNull SalesProfitItem shipping,
      @NonNull SalesProfitItem tax, @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvCost, @NonNull TextView tvCostLabel, @NonNull TextView tvCostTitle,
      @NonNull TextView tvFive, @NonNull TextView tvFour, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeLabel, @NonNull TextView tvIncomeTitle, @NonNull TextView tvOne,
      @NonNull TextView tvOrder, @NonNull TextView tvPromotionAmount,
      @NonNull TextView tvPromotionAmountLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvThree, @NonNull TextView tvTime, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitleLabel1, @NonNull TextView tvTitleLabel2,
      @NonNull TextView tvTwo, @NonNull TextView tvType) {
    // The assignments only store references; the constructor does no lookup or checking of its
    // own, so arguments must arrive already validated.
    this.rootView = rootView;
    this.clLabel1 = clLabel1;
    this.clLabel2 = clLabel2;
    this.commission = commission;
    this.costTax = costTax;
    this.digital = digital;
    this.fbaCost = fbaCost;
    this.flex = flex;
    this.header = header;
    this.ivOpen = ivOpen;
    this.line = line;
    this.llOrderPreview = llOrderPreview;
    this.loading = loading;
    this.logistics = logistics;
    this.orderPreview = orderPreview;
    this.other = other;
    this.points = points;
    this.productAmount = productAmount;
    this.promotion = promotion;
    this.promotion1 = promotion1;
    this.purchase = purchase;
    this.refund = refund;
    this.shipping = shipping;
    this.tax = tax;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCost = tvCost;
    this.tvCostLabel = tvCostLabel;
    this.tvCostTitle = tvCostTitle;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvIncome = tvIncome;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvOne = tvOne;
    this.tvOrder = tvOrder;
    this.tvPromotionAmount = tvPromotionAmount;
    this.tvPromotionAmountLabel = tvPromotionAmountLabel;
    this.tvStatus = tvStatus;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleLabel1 = tvTitleLabel1;
    this.tvTitleLabel2 = tvTitleLabel2;
    this.tvTwo = tvTwo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was passed to bind, not a copy or a fresh lookup.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static LayoutOrderOverviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly; with false, parent is used only to produce LayoutParams for the root.
   */
  @NonNull
  public static LayoutOrderOverviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it, because
    // LayoutInflater.inflate returns the parent rather than the inflated root when attaching; bind
    // needs the root of this layout.
    View root = inflater.inflate(R.layout.layout_order_overview_detail, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps root pointing at the layout's own top view,
      // while the caller still gets the attached result it requested.
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the same missing-view checks apply to freshly
    // inflated and pre-existing views.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids; the view itself must be a
   * ConstraintLayout because of the cast before construction.
   */
  @NonNull
  public static LayoutOrderOverviewDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be used to
    // build the error message.
    int id;
    // A labeled block lets each failed lookup jump straight to the error path with one break,
    // instead of nesting a check for every view.
    missingId: {
      // Assigning id before each lookup keeps it equal to the id being searched, so a failure
      // reports exactly that view; for example, if cl_label1 and cl_label2 are found but
      // commission is not, the break leaves id as R.id.commission.
      id = R.id.cl_label1;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // the id is not found, which is the only condition the following check tests.
      ConstraintLayout clLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (clLabel1 == null) {
        break missingId;
      }

      id = R.id.cl_label2;
      ConstraintLayout clLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (clLabel2 == null) {
        break missingId;
      }

      id = R.id.commission;
      SalesProfitItem commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.cost_tax;
      SalesProfitItem costTax = ViewBindings.findChildViewById(rootView, id);
      if (costTax == null) {
        break missingId;
      }

      id = R.id.digital;
      SalesProfitItem digital = ViewBindings.findChildViewById(rootView, id);
      if (digital == null) {
        break missingId;
      }

      id = R.id.fba_cost;
      SalesProfitItem fbaCost = ViewBindings.findChildViewById(rootView, id);
      if (fbaCost == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      // The header view is fetched as a plain View because it is only handed on to
      // LayoutCommonProductBinding.bind, not stored directly.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it runs even if a later
      // required view turns out to be missing and this method then throws.
      LayoutCommonProductBinding binding_header = LayoutCommonProductBinding.bind(header);

      // Lookups continue in the same fixed order as the fields; when several views are missing,
      // only the first one in this order is reported.
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_order_preview;
      LinearLayout llOrderPreview = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPreview == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logistics;
      SalesProfitItem logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.order_preview;
      TextView orderPreview = ViewBindings.findChildViewById(rootView, id);
      if (orderPreview == null) {
        break missingId;
      }

      id = R.id.other;
      SalesProfitItem other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.points;
      SalesProfitItem points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.product_amount;
      SalesProfitItem productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.promotion;
      SalesProfitItem promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.promotion1;
      SalesProfitItem promotion1 = ViewBindings.findChildViewById(rootView, id);
      if (promotion1 == null) {
        break missingId;
      }

      id = R.id.purchase;
      SalesProfitItem purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.refund;
      SalesProfitItem refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.shipping;
      SalesProfitItem shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.tax;
      SalesProfitItem tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_label;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_cost_title;
      TextView tvCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_label;
      TextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_promotion_amount;
      TextView tvPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmount == null) {
        break missingId;
      }

      id = R.id.tv_promotion_amount_label;
      TextView tvPromotionAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_label1;
      TextView tvTitleLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_title_label2;
      TextView tvTitleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id in this layout was found
      // beneath rootView.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups succeed, so
      // a wrongly typed root surfaces as a ClassCastException rather than a missing-view error.
      return new LayoutOrderOverviewDetailBinding((ConstraintLayout) rootView, clLabel1, clLabel2,
          commission, costTax, digital, fbaCost, flex, binding_header, ivOpen, line, llOrderPreview,
          loading, logistics, orderPreview, other, points, productAmount, promotion, promotion1,
          purchase, refund, shipping, tax, tvAmount, tvAmountLabel, tvCost, tvCostLabel,
          tvCostTitle, tvFive, tvFour, tvIncome, tvIncomeLabel, tvIncomeTitle, tvOne, tvOrder,
          tvPromotionAmount, tvPromotionAmountLabel, tvStatus, tvThree, tvTime, tvTitle1, tvTitle2,
          tvTitleLabel1, tvTitleLabel2, tvTwo, tvType);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns that number into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent views and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
