/*
 * Binds the view hierarchy inflated from layout_ad_sku_info_content to typed fields, so callers
 * can reach its buttons, chart, text views, item views and nested layouts without doing their own
 * lookups. Both inflate overloads inflate the layout and pass the root to bind, and bind can also
 * be used on a view that is already inflated. bind finds each child by id inside the root and
 * wraps four included sub-layouts in their own binding classes. Only after that does it call the
 * private constructor, so every field of a returned instance is set. A missing id ends binding
 * with an exception instead of a partly filled binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.AdShowItem;
import com.garrotec.app.widget.graph.LineChart2;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private, and every reference is final,
 * so a binding stays tied to one inflated hierarchy.
 */
public final class LayoutAdSkuInfoContentBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts the given view to SwipeRefreshLayout, so the
   * layout's top element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton actionCampaign;

  @NonNull
  public final MaterialButton actionCampaignGroup;

  @NonNull
  public final MaterialButton actionDo;

  @NonNull
  public final MaterialButton actionKeyword;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout actionLayoutCampaign;

  @NonNull
  public final MaterialButton actionTargetAsin;

  @NonNull
  public final LineChart2 adChart;

  @NonNull
  public final LinearLayout campaign;

  @NonNull
  public final TextView cpcGroupName;

  @NonNull
  public final TextView cpcName;

  /**
   * Nested binding, built by LayoutDateAdSelectBinding.bind on the child found under the date id;
   * that included layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutDateAdSelectBinding date;

  @NonNull
  public final LinearLayout group;

  /**
   * Nested binding for the child found under the header id, created the same way as date.
   */
  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  @NonNull
  public final AdShowItem itemFour;

  @NonNull
  public final AdShowItem itemOne;

  @NonNull
  public final AdShowItem itemThree;

  @NonNull
  public final AdShowItem itemTwo;

  @NonNull
  public final LinearLayout layoutPartOne;

  @NonNull
  public final LinearLayout layoutPartTwo;

  /**
   * Nested binding for the child found under the layout_type_ad id, created the same way as date.
   */
  @NonNull
  public final LayoutAdSelectTypeBinding layoutTypeAd;

  /**
   * Same object as rootView. bind assigns the root itself here instead of looking up a child, so
   * any call made through loading acts on the view getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final ImageView noImageTip;

  @NonNull
  public final LinearLayout noSalesContent;

  @NonNull
  public final LinearLayout normal;

  /**
   * Nested binding for the child found under the sync id, created the same way as date.
   */
  @NonNull
  public final LayoutSyncProgressBinding sync;

  /**
   * Only stores references. bind has already null-checked every argument that came from a lookup,
   * so nothing is validated here.
   */
  private LayoutAdSkuInfoContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton actionCampaign, @NonNull MaterialButton actionCampaignGroup,
      @NonNull MaterialButton actionDo, @NonNull MaterialButton actionKeyword,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout actionLayoutCampaign,
      @NonNull MaterialButton actionTargetAsin, @NonNull LineChart2 adChart,
      @NonNull LinearLayout campaign, @NonNull TextView cpcGroupName, @NonNull TextView cpcName,
      @NonNull LayoutDateAdSelectBinding date, @NonNull LinearLayout group,
      @NonNull LayoutProductCommonHeaderBinding header, @NonNull AdShowItem itemFour,
      @NonNull AdShowItem itemOne, @NonNull AdShowItem itemThree, @NonNull AdShowItem itemTwo,
      @NonNull LinearLayout layoutPartOne, @NonNull LinearLayout layoutPartTwo,
      @NonNull LayoutAdSelectTypeBinding layoutTypeAd, @NonNull SwipeRefreshLayout loading,
      @NonNull ImageView noImageTip, @NonNull LinearLayout noSalesContent,
      @NonNull LinearLayout normal, @NonNull LayoutSyncProgressBinding sync) {
    this.rootView = rootView;
    this.actionCampaign = actionCampaign;
    this.actionCampaignGroup = actionCampaignGroup;
    this.actionDo = actionDo;
    this.actionKeyword = actionKeyword;
    this.actionLayout = actionLayout;
    this.actionLayoutCampaign = actionLayoutCampaign;
    this.actionTargetAsin = actionTargetAsin;
    this.adChart = adChart;
    this.campaign = campaign;
    this.cpcGroupName = cpcGroupName;
    this.cpcName = cpcName;
    this.date = date;
    this.group = group;
    this.header = header;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.layoutPartOne = layoutPartOne;
    this.layoutPartTwo = layoutPartTwo;
    this.layoutTypeAd = layoutTypeAd;
    this.loading = loading;
    this.noImageTip = noImageTip;
    this.noSalesContent = noSalesContent;
    this.normal = normal;
    this.sync = sync;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSkuInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSkuInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_sku_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSkuInfoContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, and the
    // code after the block turns that into the message. A successful run returns from inside the
    // block and never gets there.
    missingId: {
      id = R.id.action_campaign;
      MaterialButton actionCampaign = ViewBindings.findChildViewById(rootView, id);
      if (actionCampaign == null) {
        break missingId;
      }

      id = R.id.action_campaign_group;
      MaterialButton actionCampaignGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionCampaignGroup == null) {
        break missingId;
      }

      id = R.id.action_do;
      MaterialButton actionDo = ViewBindings.findChildViewById(rootView, id);
      if (actionDo == null) {
        break missingId;
      }

      id = R.id.action_keyword;
      MaterialButton actionKeyword = ViewBindings.findChildViewById(rootView, id);
      if (actionKeyword == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_layout_campaign;
      LinearLayout actionLayoutCampaign = ViewBindings.findChildViewById(rootView, id);
      if (actionLayoutCampaign == null) {
        break missingId;
      }

      id = R.id.action_target_asin;
      MaterialButton actionTargetAsin = ViewBindings.findChildViewById(rootView, id);
      if (actionTargetAsin == null) {
        break missingId;
      }

      id = R.id.ad_chart;
      LineChart2 adChart = ViewBindings.findChildViewById(rootView, id);
      if (adChart == null) {
        break missingId;
      }

      id = R.id.campaign;
      LinearLayout campaign = ViewBindings.findChildViewById(rootView, id);
      if (campaign == null) {
        break missingId;
      }

      id = R.id.cpc_group_name;
      TextView cpcGroupName = ViewBindings.findChildViewById(rootView, id);
      if (cpcGroupName == null) {
        break missingId;
      }

      id = R.id.cpc_name;
      TextView cpcName = ViewBindings.findChildViewById(rootView, id);
      if (cpcName == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The nested bind does its own required-child lookups. It can throw for an id inside the
      // included layout before the ids that follow here are checked.
      LayoutDateAdSelectBinding binding_date = LayoutDateAdSelectBinding.bind(date);

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutProductCommonHeaderBinding binding_header = LayoutProductCommonHeaderBinding.bind(header);

      id = R.id.item_four;
      AdShowItem itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_one;
      AdShowItem itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_three;
      AdShowItem itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      AdShowItem itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.layout_part_one;
      LinearLayout layoutPartOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartOne == null) {
        break missingId;
      }

      id = R.id.layout_part_two;
      LinearLayout layoutPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartTwo == null) {
        break missingId;
      }

      id = R.id.layout_type_ad;
      View layoutTypeAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeAd == null) {
        break missingId;
      }
      LayoutAdSelectTypeBinding binding_layoutTypeAd = LayoutAdSelectTypeBinding.bind(layoutTypeAd);

      // The root is used for this field, so no lookup or null check is needed.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.no_image_tip;
      ImageView noImageTip = ViewBindings.findChildViewById(rootView, id);
      if (noImageTip == null) {
        break missingId;
      }

      id = R.id.no_sales_content;
      LinearLayout noSalesContent = ViewBindings.findChildViewById(rootView, id);
      if (noSalesContent == null) {
        break missingId;
      }

      id = R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.sync;
      View sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }
      LayoutSyncProgressBinding binding_sync = LayoutSyncProgressBinding.bind(sync);

      return new LayoutAdSkuInfoContentBinding((SwipeRefreshLayout) rootView, actionCampaign,
          actionCampaignGroup, actionDo, actionKeyword, actionLayout, actionLayoutCampaign,
          actionTargetAsin, adChart, campaign, cpcGroupName, cpcName, binding_date, group,
          binding_header, itemFour, itemOne, itemThree, itemTwo, layoutPartOne, layoutPartTwo,
          binding_layoutTypeAd, loading, noImageTip, noSalesContent, normal, binding_sync);
    }
    // Turns the numeric id into its resource name for a readable message. getResourceName throws
    // Resources.NotFoundException if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
