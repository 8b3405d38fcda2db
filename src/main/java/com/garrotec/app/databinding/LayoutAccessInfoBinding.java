/*
 * Binds the layout_access_info layout to typed fields so callers can reach its views without
 * looking them up by id. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds each required child by id, casts it to the field's type and hands them all to
 * the private constructor. If a view is absent, bind stops at the first missing id in its lookup
 * order and throws, so any binding it returns has every field set. Most fields are
 * PermissionItemView rows; the others are two LinearLayout containers, a RecyclerView and a
 * TextView.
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
import com.garrotec.app.widget.PermissionItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every reference held here
 * was found under one root view. The binding keeps these references for its lifetime and never
 * looks them up again.
 */
public final class LayoutAccessInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to LinearLayout, so a
   * layout whose top element is some other kind of view fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is paired in bind with the id of the same words in snake case, for example
   * R.id.ad_ai_target for adAiTarget. Renaming an id in the XML means changing its lookup in bind
   * as well.
   */
  @NonNull
  public final PermissionItemView adAiTarget;

  @NonNull
  public final PermissionItemView adAutoPerformance;

  @NonNull
  public final PermissionItemView adBudget;

  @NonNull
  public final PermissionItemView adCompare;

  @NonNull
  public final PermissionItemView adKeyword;

  /**
   * One of the two LinearLayout fields. The cast in bind accepts a LinearLayout or a subclass, and
   * any other ViewGroup with the id ad_layout throws ClassCastException.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final PermissionItemView adManager;

  @NonNull
  public final PermissionItemView adReport;

  @NonNull
  public final PermissionItemView adScheduler;

  @NonNull
  public final PermissionItemView adSuggestion;

  @NonNull
  public final PermissionItemView appNotification;

  @NonNull
  public final PermissionItemView buyerMessage;

  @NonNull
  public final PermissionItemView category;

  @NonNull
  public final PermissionItemView dayReport;

  @NonNull
  public final PermissionItemView fbaInventory;

  /**
   * Looked up through R.id.fba_inventory_summery; the field and the id must keep matching
   * spellings for bind to compile against the resource.
   */
  @NonNull
  public final PermissionItemView fbaInventorySummery;

  @NonNull
  public final PermissionItemView inventory;

  @NonNull
  public final PermissionItemView keyword;

  @NonNull
  public final PermissionItemView listingAutoPrice;

  @NonNull
  public final PermissionItemView listingManagement;

  @NonNull
  public final PermissionItemView listingShip;

  /**
   * The second LinearLayout field, found through R.id.ll_item and checked by the same cast rule as
   * adLayout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final PermissionItemView periodReport;

  @NonNull
  public final PermissionItemView pkStoreClaimant;

  @NonNull
  public final PermissionItemView product;

  @NonNull
  public final PermissionItemView qa;

  @NonNull
  public final PermissionItemView refund;

  @NonNull
  public final PermissionItemView reviewAlert;

  @NonNull
  public final PermissionItemView reviewAutoRequest;

  @NonNull
  public final PermissionItemView reviewEmail;

  @NonNull
  public final PermissionItemView reviewFeedback;

  @NonNull
  public final PermissionItemView reviewUserManager;

  @NonNull
  public final PermissionItemView sale;

  @NonNull
  public final PermissionItemView saleStoreCp;

  @NonNull
  public final PermissionItemView sameList;

  @NonNull
  public final PermissionItemView searchQueryPerformance;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it, so it shows no
   * rows until a caller supplies both.
   */
  @NonNull
  public final RecyclerView siteList;

  @NonNull
  public final PermissionItemView trend;

  @NonNull
  public final PermissionItemView tvAccountHealth;

  /**
   * The one TextView field that is not a PermissionItemView or a container. Its cast also accepts
   * TextView subclasses.
   */
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final PermissionItemView tvFba;

  @NonNull
  public final PermissionItemView tvOrderRegion;

  @NonNull
  public final PermissionItemView tvPaymentRecord;

  /**
   * The arguments must arrive in the same order as the call in bind. Many neighbouring parameters
   * share the type PermissionItemView, so swapping two still compiles but wires each field to the
   * wrong view.
   */
  private LayoutAccessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull PermissionItemView adAiTarget, @NonNull PermissionItemView adAutoPerformance,
      @NonNull PermissionItemView adBudget, @NonNull PermissionItemView adCompare,
      @NonNull PermissionItemView adKeyword, @NonNull LinearLayout adLayout,
      @NonNull PermissionItemView adManager, @NonNull PermissionItemView adReport,
      @NonNull PermissionItemView adScheduler, @NonNull PermissionItemView adSuggestion,
      @NonNull PermissionItemView appNotification, @NonNull PermissionItemView buyerMessage,
      @NonNull PermissionItemView category, @NonNull PermissionItemView dayReport,
      @NonNull PermissionItemView fbaInventory, @NonNull PermissionItemView fbaInventorySummery,
      @NonNull PermissionItemView inventory, @NonNull PermissionItemView keyword,
      @NonNull PermissionItemView listingAutoPrice, @NonNull PermissionItemView listingManagement,
      @NonNull PermissionItemView listingShip, @NonNull LinearLayout llItem,
      @NonNull PermissionItemView periodReport, @NonNull PermissionItemView pkStoreClaimant,
      @NonNull PermissionItemView product, @NonNull PermissionItemView qa,
      @NonNull PermissionItemView refund, @NonNull PermissionItemView reviewAlert,
      @NonNull PermissionItemView reviewAutoRequest, @NonNull PermissionItemView reviewEmail,
      @NonNull PermissionItemView reviewFeedback, @NonNull PermissionItemView reviewUserManager,
      @NonNull PermissionItemView sale, @NonNull PermissionItemView saleStoreCp,
      @NonNull PermissionItemView sameList, @NonNull PermissionItemView searchQueryPerformance,
      @NonNull RecyclerView siteList, @NonNull PermissionItemView trend,
      @NonNull PermissionItemView tvAccountHealth, @NonNull TextView tvEdit,
      @NonNull PermissionItemView tvFba, @NonNull PermissionItemView tvOrderRegion,
      @NonNull PermissionItemView tvPaymentRecord) {
    this.rootView = rootView;
    this.adAiTarget = adAiTarget;
    this.adAutoPerformance = adAutoPerformance;
    this.adBudget = adBudget;
    this.adCompare = adCompare;
    this.adKeyword = adKeyword;
    this.adLayout = adLayout;
    this.adManager = adManager;
    this.adReport = adReport;
    this.adScheduler = adScheduler;
    this.adSuggestion = adSuggestion;
    this.appNotification = appNotification;
    this.buyerMessage = buyerMessage;
    this.category = category;
    this.dayReport = dayReport;
    this.fbaInventory = fbaInventory;
    this.fbaInventorySummery = fbaInventorySummery;
    this.inventory = inventory;
    this.keyword = keyword;
    this.listingAutoPrice = listingAutoPrice;
    this.listingManagement = listingManagement;
    this.listingShip = listingShip;
    this.llItem = llItem;
    this.periodReport = periodReport;
    this.pkStoreClaimant = pkStoreClaimant;
    this.product = product;
    this.qa = qa;
    this.refund = refund;
    this.reviewAlert = reviewAlert;
    this.reviewAutoRequest = reviewAutoRequest;
    this.reviewEmail = reviewEmail;
    this.reviewFeedback = reviewFeedback;
    this.reviewUserManager = reviewUserManager;
    this.sale = sale;
    this.saleStoreCp = saleStoreCp;
    this.sameList = sameList;
    this.searchQueryPerformance = searchQueryPerformance;
    this.siteList = siteList;
    this.trend = trend;
    this.tvAccountHealth = tvAccountHealth;
    this.tvEdit = tvEdit;
    this.tvFba = tvFba;
    this.tvOrderRegion = tvOrderRegion;
    this.tvPaymentRecord = tvPaymentRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater creates no
   * LayoutParams from the root's layout_ attributes, so they take effect only if a caller later
   * adds the root with suitable params.
   */
  @NonNull
  public static LayoutAccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static LayoutAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's LayoutParams from its XML
    // attributes. attachToRoot stays false because inflating with it true would return the parent
    // rather than the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_access_info, parent, false);
    // Attaching here, after inflation, yields the same tree as inflating with attachment on, while
    // root still refers to the layout's top view. With a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and check happens in bind, so both inflate overloads fail the same way on an
    // incomplete layout.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated some other way, such as a view already in the hierarchy, as
   * long as its root is a LinearLayout holding every id below.
   */
  @NonNull
  public static LayoutAccessInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and names the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block to the error path after it. The block's only
    // normal exit is the return at its end, so the error path runs only after a break.
    missingId: {
      // Each step sets id before its lookup. If ad_budget is absent, id still holds R.id.ad_budget
      // at the break and the message names it. Because the lookups run in this fixed order, only
      // the first absent view is reported even when several are missing.
      id = R.id.ad_ai_target;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. A
      // view that exists but has another class fails in the cast with ClassCastException, never
      // reaching the missing-id path.
      PermissionItemView adAiTarget = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adAiTarget == null) {
        break missingId;
      }

      id = R.id.ad_auto_performance;
      PermissionItemView adAutoPerformance = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adAutoPerformance == null) {
        break missingId;
      }

      id = R.id.ad_budget;
      PermissionItemView adBudget = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adBudget == null) {
        break missingId;
      }

      id = R.id.ad_compare;
      PermissionItemView adCompare = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adCompare == null) {
        break missingId;
      }

      id = R.id.ad_keyword;
      PermissionItemView adKeyword = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adKeyword == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      // A LinearLayout cast in the middle of the PermissionItemView lookups; the order here sets
      // which id is reported first, and it matches the constructor's parameter order.
      LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_manager;
      PermissionItemView adManager = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adManager == null) {
        break missingId;
      }

      id = R.id.ad_report;
      PermissionItemView adReport = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.ad_scheduler;
      PermissionItemView adScheduler = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adScheduler == null) {
        break missingId;
      }

      id = R.id.ad_suggestion;
      PermissionItemView adSuggestion = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (adSuggestion == null) {
        break missingId;
      }

      id = R.id.app_notification;
      PermissionItemView appNotification = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (appNotification == null) {
        break missingId;
      }

      id = R.id.buyer_message;
      PermissionItemView buyerMessage = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (buyerMessage == null) {
        break missingId;
      }

      id = R.id.category;
      PermissionItemView category = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.day_report;
      PermissionItemView dayReport = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (dayReport == null) {
        break missingId;
      }

      id = R.id.fba_inventory;
      PermissionItemView fbaInventory = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (fbaInventory == null) {
        break missingId;
      }

      id = R.id.fba_inventory_summery;
      PermissionItemView fbaInventorySummery = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (fbaInventorySummery == null) {
        break missingId;
      }

      id = R.id.inventory;
      PermissionItemView inventory = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.keyword;
      PermissionItemView keyword = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.listing_auto_price;
      PermissionItemView listingAutoPrice = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (listingAutoPrice == null) {
        break missingId;
      }

      id = R.id.listing_management;
      PermissionItemView listingManagement = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (listingManagement == null) {
        break missingId;
      }

      id = R.id.listing_ship;
      PermissionItemView listingShip = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (listingShip == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.period_report;
      PermissionItemView periodReport = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (periodReport == null) {
        break missingId;
      }

      id = R.id.pk_store_claimant;
      PermissionItemView pkStoreClaimant = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (pkStoreClaimant == null) {
        break missingId;
      }

      id = R.id.product;
      PermissionItemView product = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.qa;
      PermissionItemView qa = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.refund;
      PermissionItemView refund = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.review_alert;
      PermissionItemView reviewAlert = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (reviewAlert == null) {
        break missingId;
      }

      id = R.id.review_auto_request;
      PermissionItemView reviewAutoRequest = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (reviewAutoRequest == null) {
        break missingId;
      }

      id = R.id.review_email;
      PermissionItemView reviewEmail = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (reviewEmail == null) {
        break missingId;
      }

      id = R.id.review_feedback;
      PermissionItemView reviewFeedback = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (reviewFeedback == null) {
        break missingId;
      }

      id = R.id.review_user_manager;
      PermissionItemView reviewUserManager = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (reviewUserManager == null) {
        break missingId;
      }

      id = R.id.sale;
      PermissionItemView sale = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.sale_store_cp;
      PermissionItemView saleStoreCp = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (saleStoreCp == null) {
        break missingId;
      }

      id = R.id.same_list;
      PermissionItemView sameList = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (sameList == null) {
        break missingId;
      }

      id = R.id.search_query_performance;
      PermissionItemView searchQueryPerformance = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (searchQueryPerformance == null) {
        break missingId;
      }

      id = R.id.site_list;
      // Found and type-checked like the others; whether the list has content has no bearing on
      // bind succeeding.
      RecyclerView siteList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (siteList == null) {
        break missingId;
      }

      id = R.id.trend;
      PermissionItemView trend = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (trend == null) {
        break missingId;
      }

      id = R.id.tv_account_health;
      PermissionItemView tvAccountHealth = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHealth == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // Any TextView subclass with the id tv_edit passes this cast, a Button for example.
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fba;
      PermissionItemView tvFba = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (tvFba == null) {
        break missingId;
      }

      id = R.id.tv_order_region;
      PermissionItemView tvOrderRegion = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRegion == null) {
        break missingId;
      }

      id = R.id.tv_payment_record;
      PermissionItemView tvPaymentRecord = (PermissionItemView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRecord == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A layout whose top element is not
      // a LinearLayout therefore throws ClassCastException only when all its children exist, and
      // otherwise reports a missing id first.
      return new LayoutAccessInfoBinding((LinearLayout) rootView, adAiTarget, adAutoPerformance,
          adBudget, adCompare, adKeyword, adLayout, adManager, adReport, adScheduler, adSuggestion,
          appNotification, buyerMessage, category, dayReport, fbaInventory, fbaInventorySummery,
          inventory, keyword, listingAutoPrice, listingManagement, listingShip, llItem,
          periodReport, pkStoreClaimant, product, qa, refund, reviewAlert, reviewAutoRequest,
          reviewEmail, reviewFeedback, reviewUserManager, sale, saleStoreCp, sameList,
          searchQueryPerformance, siteList, trend, tvAccountHealth, tvEdit, tvFba, tvOrderRegion,
          tvPaymentRecord);
    }
    // Only reached through a break. The resource name has the form package:id/entry, for example
    // com.garrotec.app:id/ad_budget, which points straight to the XML entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind. A broken
    // layout then fails when the binding is made rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
