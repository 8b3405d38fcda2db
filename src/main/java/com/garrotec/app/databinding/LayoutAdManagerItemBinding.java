/*
 * Holds typed references to every view of one ad-manager item built from
 * R.layout.layout_ad_manager_item: labels, budget-editing controls, progress bars, containers,
 * ConstraintLayout barriers and divider views. Five children are included sub-layouts, so their
 * fields are bindings themselves, made by calling the matching binding type's bind on the child
 * view found here. The inflate overloads build the view tree and call bind. bind looks up each
 * child by id and stops at the first absent one. Otherwise it passes all of them to the private
 * constructor, so a constructed object has every field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutAdManagerItemBinding implements ViewBinding {
  /**
   * The item's top-level ConstraintLayout. The public field item refers to the same object,
   * because bind sets both from the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView adEditBudget;

  @NonNull
  public final TextView adName;

  @NonNull
  public final TextView adPolicy;

  @NonNull
  public final LinearLayout adResult;

  @NonNull
  public final LinearLayout adSetting;

  @NonNull
  public final LinearLayout adSwitch;

  /**
   * ConstraintLayout Barrier helpers are views too, so they are looked up by id and null-checked
   * like every other child. The layout must declare each of barrier, barrier2 and barrier4.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final TextView bidRecommend;

  @NonNull
  public final TextView budgetValue;

  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * A binding for an included sub-layout rather than a view. The inner views of that sub-layout
   * are reached through this object, which was built over the child found under
   * R.id.common_header.
   */
  @NonNull
  public final LayoutCommonAsinSkuProductItemBinding commonHeader;

  /**
   * Typed as the app's ErrorEditTextView, so the view declared as et_budget must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ErrorEditTextView etBudget;

  @NonNull
  public final FlexboxLayout flUnedited;

  /**
   * The three profit-value blocks share one binding type. Field and parameter order follows the
   * sorted ids (One, Three, Two), so pick them by name, never by position.
   */
  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icOne;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icThree;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icTwo;

  /**
   * Refers to the same ConstraintLayout as rootView. bind sets it by casting the root, not by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivEdited;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutType;

  /**
   * Typed only as View, so any view class carrying the id line or line2 passes bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llEdited;

  @NonNull
  public final LinearLayout llError;

  /**
   * Despite the ll prefix, this is a nested LayoutSmallProductInfoBinding, not a LinearLayout
   * field. It is built from the child found under R.id.ll_product.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding llProduct;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final ImageView switchStatus;

  @NonNull
  public final TextView tvBudgetLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView typeOne;

  @NonNull
  public final TextView typeTwo;

  @NonNull
  public final ImageView viewMore;

  /**
   * Stores each argument unchanged. With many same-typed parameters, a swapped argument still
   * compiles, so this signature, the field order and the call at the end of bind must change
   * together.
   */
  private LayoutAdManagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView adEditBudget, @NonNull TextView adName,
      @NonNull TextView adPolicy, @NonNull LinearLayout adResult, @NonNull LinearLayout adSetting,
      @NonNull LinearLayout adSwitch, @NonNull Barrier barrier, @NonNull Barrier barrier2,
      @NonNull Barrier barrier4, @NonNull TextView bidRecommend, @NonNull TextView budgetValue,
      @NonNull ConstraintLayout clGroup, @NonNull LayoutCommonAsinSkuProductItemBinding commonHeader,
      @NonNull ErrorEditTextView etBudget, @NonNull FlexboxLayout flUnedited,
      @NonNull LayoutAdManagerProfitValueItemBinding icOne,
      @NonNull LayoutAdManagerProfitValueItemBinding icThree,
      @NonNull LayoutAdManagerProfitValueItemBinding icTwo, @NonNull ConstraintLayout item,
      @NonNull ImageView ivEdited, @NonNull ImageView ivImage, @NonNull ConstraintLayout layoutType,
      @NonNull View line, @NonNull View line2, @NonNull LinearLayout llEdited,
      @NonNull LinearLayout llError, @NonNull LayoutSmallProductInfoBinding llProduct,
      @NonNull LinearLayout llTarget, @NonNull ProgressBar progress, @NonNull ProgressBar progress2,
      @NonNull TextView status, @NonNull TextView statusName, @NonNull ImageView switchStatus,
      @NonNull TextView tvBudgetLabel, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvErrorText, @NonNull TextView tvSetting, @NonNull TextView typeOne,
      @NonNull TextView typeTwo, @NonNull ImageView viewMore) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.adEditBudget = adEditBudget;
    this.adName = adName;
    this.adPolicy = adPolicy;
    this.adResult = adResult;
    this.adSetting = adSetting;
    this.adSwitch = adSwitch;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrier4 = barrier4;
    this.bidRecommend = bidRecommend;
    this.budgetValue = budgetValue;
    this.clGroup = clGroup;
    this.commonHeader = commonHeader;
    this.etBudget = etBudget;
    this.flUnedited = flUnedited;
    this.icOne = icOne;
    this.icThree = icThree;
    this.icTwo = icTwo;
    this.item = item;
    this.ivEdited = ivEdited;
    this.ivImage = ivImage;
    this.layoutType = layoutType;
    this.line = line;
    this.line2 = line2;
    this.llEdited = llEdited;
    this.llError = llError;
    this.llProduct = llProduct;
    this.llTarget = llTarget;
    this.progress = progress;
    this.progress2 = progress2;
    this.status = status;
    this.statusName = statusName;
    this.switchStatus = switchStatus;
    this.tvBudgetLabel = tvBudgetLabel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvErrorText = tvErrorText;
    this.tvSetting = tvSetting;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent layout params. The
    // caller must add getRoot() to a container, for example a list row holder, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the item root instead of parent. parent still
    // supplies layout params for that root, and attaching, when requested, happens afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the failing resource id.
    // The only normal exit is the return at its end, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ad_edit_budget;
      TextView adEditBudget = ViewBindings.findChildViewById(rootView, id);
      if (adEditBudget == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ad_policy;
      TextView adPolicy = ViewBindings.findChildViewById(rootView, id);
      if (adPolicy == null) {
        break missingId;
      }

      id = R.id.ad_result;
      LinearLayout adResult = ViewBindings.findChildViewById(rootView, id);
      if (adResult == null) {
        break missingId;
      }

      id = R.id.ad_setting;
      LinearLayout adSetting = ViewBindings.findChildViewById(rootView, id);
      if (adSetting == null) {
        break missingId;
      }

      id = R.id.ad_switch;
      LinearLayout adSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adSwitch == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.bid_recommend;
      TextView bidRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bidRecommend == null) {
        break missingId;
      }

      id = R.id.budget_value;
      TextView budgetValue = ViewBindings.findChildViewById(rootView, id);
      if (budgetValue == null) {
        break missingId;
      }

      id = R.id.cl_group;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.common_header;
      // Looked up as a plain View because this include's root class is not fixed here. The null
      // check covers only the include itself, and its inner views are handled by the nested bind
      // call.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // Called at once, before the remaining lookups. Anything the nested bind raises propagates
      // out of this method ahead of the checks that follow.
      LayoutCommonAsinSkuProductItemBinding binding_commonHeader = LayoutCommonAsinSkuProductItemBinding.bind(commonHeader);

      id = R.id.et_budget;
      ErrorEditTextView etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.fl_unedited;
      FlexboxLayout flUnedited = ViewBindings.findChildViewById(rootView, id);
      if (flUnedited == null) {
        break missingId;
      }

      id = R.id.ic_one;
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      // The three profit-value includes are bound in the order ic_one, ic_three, ic_two. Each gets
      // a separate binding object over its own subtree.
      LayoutAdManagerProfitValueItemBinding binding_icOne = LayoutAdManagerProfitValueItemBinding.bind(icOne);

      id = R.id.ic_three;
      View icThree = ViewBindings.findChildViewById(rootView, id);
      if (icThree == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icThree = LayoutAdManagerProfitValueItemBinding.bind(icThree);

      id = R.id.ic_two;
      View icTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTwo == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icTwo = LayoutAdManagerProfitValueItemBinding.bind(icTwo);

      // No lookup and no null check happen here. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root has another class, and this happens before
      // the later children are checked.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_edited;
      ImageView ivEdited = ViewBindings.findChildViewById(rootView, id);
      if (ivEdited == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_type;
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.line;
      // Found as a plain View, so only the id matters, not the view's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_edited;
      LinearLayout llEdited = ViewBindings.findChildViewById(rootView, id);
      if (llEdited == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_product;
      View llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }
      // The fifth nested binding. It is built like the others, with its raw view replaced by the
      // binding object in the final constructor call.
      LayoutSmallProductInfoBinding binding_llProduct = LayoutSmallProductInfoBinding.bind(llProduct);

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.switch_status;
      ImageView switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.tv_budget_label;
      TextView tvBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.type_one;
      TextView typeOne = ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.type_two;
      TextView typeTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The nested binding objects take the
      // place of the raw include views, and item is the same object as the first argument.
      return new LayoutAdManagerItemBinding((ConstraintLayout) rootView, actionLayout, adEditBudget,
          adName, adPolicy, adResult, adSetting, adSwitch, barrier, barrier2, barrier4, bidRecommend,
          budgetValue, clGroup, binding_commonHeader, etBudget, flUnedited, binding_icOne,
          binding_icThree, binding_icTwo, item, ivEdited, ivImage, layoutType, line, line2,
          llEdited, llError, binding_llProduct, llTarget, progress, progress2, status, statusName,
          switchStatus, tvBudgetLabel, tvCancel, tvConfirm, tvErrorText, tvSetting, typeOne, typeTwo,
          viewMore);
    }
    // Resolves the id left by the failed lookup into its full resource name so the message
    // identifies the view. For example, an absent view_more yields a name ending in :id/view_more.
    // Callers see a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
