/*
 * Holds typed references to the views of the layout_ad_ai_target_item layout, so callers can reach
 * them without repeated id lookups. Callers either use inflate, which inflates the layout and
 * passes its root to bind, or call bind on a root that is already inflated. bind looks up each
 * required child by id in a fixed order and wraps the three profit value includes and the product
 * include in their own binding objects. It builds the binding only once every lookup has
 * succeeded, and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind, either called directly or reached through inflate.
 */
public final class LayoutAdAiTargetItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same cast root object that it also
   * stores in the public item field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout adSetting;

  @NonNull
  public final LinearLayout adSwitch;

  @NonNull
  public final ConstraintLayout clClick;

  @NonNull
  public final FlexboxLayout clWarning;

  @NonNull
  public final FlexboxLayout flBasicInfo;

  @NonNull
  public final FlexboxLayout flTags;

  /**
   * icOne, icThree and icTwo hold nested binding objects rather than raw views, so the views
   * inside each include are reached through these objects.
   */
  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icOne;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icThree;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icTwo;

  @NonNull
  public final ImageView image;

  /**
   * Unlike the other fields, item comes from no child lookup: it is the root layout itself.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivValue5;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llTarget;

  /**
   * Nested binding for the product include, created in bind from the view with id product.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding product;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final ImageView switchStatus;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStrategy;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvWarningLabel;

  @NonNull
  public final TextView tvWarningMore;

  @NonNull
  public final TextView tvWarningValue;

  /**
   * The constructor does no checking of its own; the non-null promise on every field rests on
   * bind, which calls it only after all lookups have succeeded.
   */
  private LayoutAdAiTargetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout adSetting,
      @NonNull LinearLayout adSwitch, @NonNull ConstraintLayout clClick,
      @NonNull FlexboxLayout clWarning, @NonNull FlexboxLayout flBasicInfo,
      @NonNull FlexboxLayout flTags, @NonNull LayoutAdManagerProfitValueItemBinding icOne,
      @NonNull LayoutAdManagerProfitValueItemBinding icThree,
      @NonNull LayoutAdManagerProfitValueItemBinding icTwo, @NonNull ImageView image,
      @NonNull ConstraintLayout item, @NonNull ImageView ivValue5, @NonNull View line2,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llTarget,
      @NonNull LayoutSmallProductInfoBinding product, @NonNull TextView statusName,
      @NonNull ImageView switchStatus, @NonNull TextView tvSetting, @NonNull TextView tvSource,
      @NonNull TextView tvStrategy, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5,
      @NonNull TextView tvValue6, @NonNull TextView tvWarningLabel, @NonNull TextView tvWarningMore,
      @NonNull TextView tvWarningValue) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.adSetting = adSetting;
    this.adSwitch = adSwitch;
    this.clClick = clClick;
    this.clWarning = clWarning;
    this.flBasicInfo = flBasicInfo;
    this.flTags = flTags;
    this.icOne = icOne;
    this.icThree = icThree;
    this.icTwo = icTwo;
    this.image = image;
    this.item = item;
    this.ivValue5 = ivValue5;
    this.line2 = line2;
    this.llProduct = llProduct;
    this.llTarget = llTarget;
    this.product = product;
    this.statusName = statusName;
    this.switchStatus = switchStatus;
    this.tvSetting = tvSetting;
    this.tvSource = tvSource;
    this.tvStrategy = tvStrategy;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvWarningLabel = tvWarningLabel;
    this.tvWarningMore = tvWarningMore;
    this.tvWarningValue = tvWarningValue;
  }

  /**
   * Returns the top of the inflated layout, which callers add to a hierarchy or hand to a list
   * holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a parent and the view
   * is not attached anywhere.
   */
  @NonNull
  public static LayoutAdAiTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAiTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and then adds the view by hand. This matters because
    // LayoutInflater returns the parent when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_ad_ai_target_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAiTargetItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error code below it, and the return
    // inside the block runs only when all lookups have succeeded.
    missingId: {
      id = R.id.action_layout;
      // findChildViewById searches below rootView and returns null when no view with that id
      // exists, which triggers the break.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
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

      id = R.id.cl_click;
      ConstraintLayout clClick = ViewBindings.findChildViewById(rootView, id);
      if (clClick == null) {
        break missingId;
      }

      id = R.id.cl_warning;
      FlexboxLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.fl_basic_info;
      FlexboxLayout flBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (flBasicInfo == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.ic_one;
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      // The include's root is handed straight to its own binding class, and that binding, not the
      // raw view, is what the field stores.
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, but only after the earlier lookups have passed, so a missing id
      // among those is reported first.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_value5;
      ImageView ivValue5 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue5 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // Same pattern as the profit value includes: the found view becomes a
      // LayoutSmallProductInfoBinding before the remaining lookups continue.
      LayoutSmallProductInfoBinding binding_product = LayoutSmallProductInfoBinding.bind(product);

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

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      id = R.id.tv_warning_more;
      TextView tvWarningMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMore == null) {
        break missingId;
      }

      id = R.id.tv_warning_value;
      TextView tvWarningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningValue == null) {
        break missingId;
      }

      // Reached only when nothing was missing. The root is cast again for rootView, so getRoot()
      // and item return the same object.
      return new LayoutAdAiTargetItemBinding((ConstraintLayout) rootView, actionLayout, adSetting,
          adSwitch, clClick, clWarning, flBasicInfo, flTags, binding_icOne, binding_icThree,
          binding_icTwo, image, item, ivValue5, line2, llProduct, llTarget, binding_product,
          statusName, switchStatus, tvSetting, tvSource, tvStrategy, tvValue1, tvValue2, tvValue3,
          tvValue4, tvValue5, tvValue6, tvWarningLabel, tvWarningMore, tvWarningValue);
    }
    // Example: if tv_source is absent, id still holds R.id.tv_source when the break happens, so
    // getResourceName yields its full name in package:id/tv_source form. The exception message
    // then ends with that name, telling the maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
