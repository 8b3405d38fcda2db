/*
 * Gives typed, ready-made access to the child views of the layout_me layout so screen code can use
 * them without its own lookups. Callers either call an inflate method, which inflates
 * R.layout.layout_me, optionally adds the result to a parent and then binds it, or call bind on a
 * root they already have. bind finds each child once by ID and stops with a NullPointerException
 * naming the first ID it cannot find. When every lookup succeeds it casts the root to LinearLayout
 * and passes all views to the private constructor, which stores them in final fields that never
 * change afterwards.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot. Only bind creates instances, and bind never passes null, so every public field is
 * non-null once an instance exists.
 */
public final class LayoutMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the supplied root to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNameH;

  @NonNull
  public final LinearLayout actionBuy;

  @NonNull
  public final TextView actionSwitch;

  /**
   * A ConstraintLayout Barrier draws nothing; it is a helper whose position follows the outermost
   * edge of the views it references, so other constraints can anchor to that edge.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView buySuggest;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clNewUser;

  @NonNull
  public final ImageView icAffi;

  @NonNull
  public final ImageView icAffiTip;

  /**
   * Declared as TextView, so bind casts the view with ID ic_end to TextView; the field type and
   * the widget class in the layout must change together or that cast fails.
   */
  @NonNull
  public final TextView icEnd;

  @NonNull
  public final ImageView icStart;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivService1;

  /**
   * Declared as plain View, so only View methods are available without a cast; message, message1
   * and redDot are typed the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * A SwipeRefreshLayout holds a scrollable child and provides pull-to-refresh; its spinner is
   * driven through setRefreshing and the gesture is reported through setOnRefreshListener.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final ConstraintLayout menuAbout;

  @NonNull
  public final ConstraintLayout menuAffiliate;

  @NonNull
  public final ConstraintLayout menuAnnualGift;

  @NonNull
  public final ConstraintLayout menuCoupon;

  @NonNull
  public final ConstraintLayout menuDevices;

  @NonNull
  public final LinearLayout menuHelp;

  @NonNull
  public final LinearLayout menuHelp1;

  @NonNull
  public final ConstraintLayout menuLanguage;

  @NonNull
  public final ConstraintLayout menuMain;

  @NonNull
  public final ConstraintLayout menuMyPackage;

  @NonNull
  public final LinearLayout menuNotification;

  @NonNull
  public final LinearLayout menuNotification1;

  @NonNull
  public final ConstraintLayout menuRate;

  @NonNull
  public final ConstraintLayout menuSecondary;

  @NonNull
  public final ConstraintLayout menuService;

  @NonNull
  public final ConstraintLayout menuService1;

  @NonNull
  public final LinearLayout menuStoresList;

  @NonNull
  public final LinearLayout menuStoresList1;

  @NonNull
  public final ConstraintLayout menuSystem;

  @NonNull
  public final View message;

  @NonNull
  public final View message1;

  @NonNull
  public final TextView nameAffi;

  @NonNull
  public final View redDot;

  /**
   * Declared as ImageView, so bind casts the view with ID tv_about_nest to ImageView.
   */
  @NonNull
  public final ImageView tvAboutNest;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyAddOn;

  @NonNull
  public final TextView tvCreditLabel;

  @NonNull
  public final TextView tvCreditNum;

  @NonNull
  public final TextView tvMyPackage;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPkName;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final TextView tvRestoreSub;

  @NonNull
  public final TextView tvService1;

  @NonNull
  public final TextView tvService2;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopName1;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout workChat;

  /**
   * Receives the views in exactly the order bind passes them. Many neighbouring parameters share a
   * type, so reordering arguments on either side still compiles but stores views in the wrong
   * fields. The constructor is private so that bind, which has already checked each view for null,
   * is the only way to build an instance.
   */
  private LayoutMeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull TextView accountNameH, @NonNull LinearLayout actionBuy,
      @NonNull TextView actionSwitch, @NonNull Barrier barrier, @NonNull Barrier barrier1,
      @NonNull TextView buySuggest, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout clNewUser, @NonNull ImageView icAffi, @NonNull ImageView icAffiTip,
      @NonNull TextView icEnd, @NonNull ImageView icStart, @NonNull ImageView ivOrder,
      @NonNull ImageView ivService, @NonNull ImageView ivService1, @NonNull View line,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llCredit, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llOrder, @NonNull SwipeRefreshLayout loading,
      @NonNull ConstraintLayout menuAbout, @NonNull ConstraintLayout menuAffiliate,
      @NonNull ConstraintLayout menuAnnualGift, @NonNull ConstraintLayout menuCoupon,
      @NonNull ConstraintLayout menuDevices, @NonNull LinearLayout menuHelp,
      @NonNull LinearLayout menuHelp1, @NonNull ConstraintLayout menuLanguage,
      @NonNull ConstraintLayout menuMain, @NonNull ConstraintLayout menuMyPackage,
      @NonNull LinearLayout menuNotification, @NonNull LinearLayout menuNotification1,
      @NonNull ConstraintLayout menuRate, @NonNull ConstraintLayout menuSecondary,
      @NonNull ConstraintLayout menuService, @NonNull ConstraintLayout menuService1,
      @NonNull LinearLayout menuStoresList, @NonNull LinearLayout menuStoresList1,
      @NonNull ConstraintLayout menuSystem, @NonNull View message, @NonNull View message1,
      @NonNull TextView nameAffi, @NonNull View redDot, @NonNull ImageView tvAboutNest,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyAddOn, @NonNull TextView tvCreditLabel,
      @NonNull TextView tvCreditNum, @NonNull TextView tvMyPackage, @NonNull TextView tvOrderLabel,
      @NonNull TextView tvOrderNum, @NonNull TextView tvPkName, @NonNull TextView tvPkTime,
      @NonNull TextView tvRestoreSub, @NonNull TextView tvService1, @NonNull TextView tvService2,
      @NonNull TextView tvShopName, @NonNull TextView tvShopName1, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout workChat) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameH = accountNameH;
    this.actionBuy = actionBuy;
    this.actionSwitch = actionSwitch;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.buySuggest = buySuggest;
    this.clAccount = clAccount;
    this.clNewUser = clNewUser;
    this.icAffi = icAffi;
    this.icAffiTip = icAffiTip;
    this.icEnd = icEnd;
    this.icStart = icStart;
    this.ivOrder = ivOrder;
    this.ivService = ivService;
    this.ivService1 = ivService1;
    this.line = line;
    this.llAction = llAction;
    this.llCredit = llCredit;
    this.llMenu = llMenu;
    this.llOrder = llOrder;
    this.loading = loading;
    this.menuAbout = menuAbout;
    this.menuAffiliate = menuAffiliate;
    this.menuAnnualGift = menuAnnualGift;
    this.menuCoupon = menuCoupon;
    this.menuDevices = menuDevices;
    this.menuHelp = menuHelp;
    this.menuHelp1 = menuHelp1;
    this.menuLanguage = menuLanguage;
    this.menuMain = menuMain;
    this.menuMyPackage = menuMyPackage;
    this.menuNotification = menuNotification;
    this.menuNotification1 = menuNotification1;
    this.menuRate = menuRate;
    this.menuSecondary = menuSecondary;
    this.menuService = menuService;
    this.menuService1 = menuService1;
    this.menuStoresList = menuStoresList;
    this.menuStoresList1 = menuStoresList1;
    this.menuSystem = menuSystem;
    this.message = message;
    this.message1 = message1;
    this.nameAffi = nameAffi;
    this.redDot = redDot;
    this.tvAboutNest = tvAboutNest;
    this.tvBuy = tvBuy;
    this.tvBuyAddOn = tvBuyAddOn;
    this.tvCreditLabel = tvCreditLabel;
    this.tvCreditNum = tvCreditNum;
    this.tvMyPackage = tvMyPackage;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderNum = tvOrderNum;
    this.tvPkName = tvPkName;
    this.tvPkTime = tvPkTime;
    this.tvRestoreSub = tvRestoreSub;
    this.tvService1 = tvService1;
    this.tvService2 = tvService2;
    this.tvShopName = tvShopName;
    this.tvShopName1 = tvShopName1;
    this.tvUserName = tvUserName;
    this.workChat = workChat;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore has no parent to build LayoutParams from,
   * and the root's layout_ attributes are dropped. The caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static LayoutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, addView throws NullPointerException.
   */
  @NonNull
  public static LayoutMeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. Passing parent still lets
    // the inflater build LayoutParams of the parent's type for the root. With false, inflate also
    // returns the layout root itself rather than parent, and the root is what bind needs.
    View root = inflater.inflate(R.layout.layout_me, parent, false);
    // Attaching is done by hand after inflation and appends root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs straight after inflation, so an ID missing from layout_me fails here rather
    // than when a field is first used.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of layout_me or a view with the same IDs beneath it.
   * Each child is looked up once, so the fields belong to this root only; binding another root
   * needs another call.
   */
  @NonNull
  public static LayoutMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw after the block. id
    // keeps the ID currently being looked up, so the message names the view that was missing. On
    // success, the method leaves through the return inside the block.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if cl_account is
      // absent, the seven lookups before it succeed and the error reports cl_account, even if
      // later IDs are missing too.
      id = R.id.account_name;
      // findChildViewById searches inside rootView and returns null when no view has the ID. If a
      // view with the ID exists but is of another class, the assignment to TextView throws
      // ClassCastException here instead of taking the missing-ID path.
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_h;
      TextView accountNameH = ViewBindings.findChildViewById(rootView, id);
      if (accountNameH == null) {
        break missingId;
      }

      id = R.id.action_buy;
      LinearLayout actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.action_switch;
      TextView actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      // Barrier helpers are looked up like any view, so a layout without a barrier carrying this
      // ID fails binding.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.buy_suggest;
      TextView buySuggest = ViewBindings.findChildViewById(rootView, id);
      if (buySuggest == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_new_user;
      ConstraintLayout clNewUser = ViewBindings.findChildViewById(rootView, id);
      if (clNewUser == null) {
        break missingId;
      }

      id = R.id.ic_affi;
      ImageView icAffi = ViewBindings.findChildViewById(rootView, id);
      if (icAffi == null) {
        break missingId;
      }

      id = R.id.ic_affi_tip;
      ImageView icAffiTip = ViewBindings.findChildViewById(rootView, id);
      if (icAffiTip == null) {
        break missingId;
      }

      id = R.id.ic_end;
      TextView icEnd = ViewBindings.findChildViewById(rootView, id);
      if (icEnd == null) {
        break missingId;
      }

      id = R.id.ic_start;
      ImageView icStart = ViewBindings.findChildViewById(rootView, id);
      if (icStart == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_service1;
      ImageView ivService1 = ViewBindings.findChildViewById(rootView, id);
      if (ivService1 == null) {
        break missingId;
      }

      // Typed as View, this lookup accepts a widget of any class with this ID, so unlike the typed
      // lookups it cannot fail with a cast.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      // Checked like the other views, so the refresh layout must be present inside the root for
      // bind to succeed.
      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu_about;
      ConstraintLayout menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_affiliate;
      ConstraintLayout menuAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (menuAffiliate == null) {
        break missingId;
      }

      id = R.id.menu_annual_gift;
      ConstraintLayout menuAnnualGift = ViewBindings.findChildViewById(rootView, id);
      if (menuAnnualGift == null) {
        break missingId;
      }

      id = R.id.menu_coupon;
      ConstraintLayout menuCoupon = ViewBindings.findChildViewById(rootView, id);
      if (menuCoupon == null) {
        break missingId;
      }

      id = R.id.menu_devices;
      ConstraintLayout menuDevices = ViewBindings.findChildViewById(rootView, id);
      if (menuDevices == null) {
        break missingId;
      }

      // menu_help and menu_help1 are separate IDs, so both views must exist, and each field refers
      // to its own view only.
      id = R.id.menu_help;
      LinearLayout menuHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuHelp == null) {
        break missingId;
      }

      id = R.id.menu_help1;
      LinearLayout menuHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (menuHelp1 == null) {
        break missingId;
      }

      id = R.id.menu_language;
      ConstraintLayout menuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (menuLanguage == null) {
        break missingId;
      }

      id = R.id.menu_main;
      ConstraintLayout menuMain = ViewBindings.findChildViewById(rootView, id);
      if (menuMain == null) {
        break missingId;
      }

      id = R.id.menu_my_package;
      ConstraintLayout menuMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (menuMyPackage == null) {
        break missingId;
      }

      id = R.id.menu_notification;
      LinearLayout menuNotification = ViewBindings.findChildViewById(rootView, id);
      if (menuNotification == null) {
        break missingId;
      }

      id = R.id.menu_notification1;
      LinearLayout menuNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (menuNotification1 == null) {
        break missingId;
      }

      id = R.id.menu_rate;
      ConstraintLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      id = R.id.menu_secondary;
      ConstraintLayout menuSecondary = ViewBindings.findChildViewById(rootView, id);
      if (menuSecondary == null) {
        break missingId;
      }

      id = R.id.menu_service;
      ConstraintLayout menuService = ViewBindings.findChildViewById(rootView, id);
      if (menuService == null) {
        break missingId;
      }

      id = R.id.menu_service1;
      ConstraintLayout menuService1 = ViewBindings.findChildViewById(rootView, id);
      if (menuService1 == null) {
        break missingId;
      }

      id = R.id.menu_stores_list;
      LinearLayout menuStoresList = ViewBindings.findChildViewById(rootView, id);
      if (menuStoresList == null) {
        break missingId;
      }

      id = R.id.menu_stores_list1;
      LinearLayout menuStoresList1 = ViewBindings.findChildViewById(rootView, id);
      if (menuStoresList1 == null) {
        break missingId;
      }

      id = R.id.menu_system;
      ConstraintLayout menuSystem = ViewBindings.findChildViewById(rootView, id);
      if (menuSystem == null) {
        break missingId;
      }

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message1;
      View message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.name_affi;
      TextView nameAffi = ViewBindings.findChildViewById(rootView, id);
      if (nameAffi == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // tv_about_nest is cast to ImageView; a TextView with this ID would throw ClassCastException
      // at this line.
      id = R.id.tv_about_nest;
      ImageView tvAboutNest = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNest == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_add_on;
      TextView tvBuyAddOn = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAddOn == null) {
        break missingId;
      }

      id = R.id.tv_credit_label;
      TextView tvCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLabel == null) {
        break missingId;
      }

      id = R.id.tv_credit_num;
      TextView tvCreditNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNum == null) {
        break missingId;
      }

      id = R.id.tv_my_package;
      TextView tvMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPackage == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      TextView tvPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkName == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      TextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.tv_restore_sub;
      TextView tvRestoreSub = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreSub == null) {
        break missingId;
      }

      id = R.id.tv_service1;
      TextView tvService1 = ViewBindings.findChildViewById(rootView, id);
      if (tvService1 == null) {
        break missingId;
      }

      id = R.id.tv_service2;
      TextView tvService2 = ViewBindings.findChildViewById(rootView, id);
      if (tvService2 == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name1;
      TextView tvShopName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName1 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all sixty-two child views were
      // found.
      id = R.id.work_chat;
      ConstraintLayout workChat = ViewBindings.findChildViewById(rootView, id);
      if (workChat == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a LinearLayout throws
      // ClassCastException, even though every lookup succeeded.
      return new LayoutMeBinding((LinearLayout) rootView, accountName, accountNameH, actionBuy,
          actionSwitch, barrier, barrier1, buySuggest, clAccount, clNewUser, icAffi, icAffiTip,
          icEnd, icStart, ivOrder, ivService, ivService1, line, llAction, llCredit, llMenu, llOrder,
          loading, menuAbout, menuAffiliate, menuAnnualGift, menuCoupon, menuDevices, menuHelp,
          menuHelp1, menuLanguage, menuMain, menuMyPackage, menuNotification, menuNotification1,
          menuRate, menuSecondary, menuService, menuService1, menuStoresList, menuStoresList1,
          menuSystem, message, message1, nameAffi, redDot, tvAboutNest, tvBuy, tvBuyAddOn,
          tvCreditLabel, tvCreditNum, tvMyPackage, tvOrderLabel, tvOrderNum, tvPkName, tvPkTime,
          tvRestoreSub, tvService1, tvService2, tvShopName, tvShopName1, tvUserName, workChat);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "<package>:id/cl_account". It throws Resources.NotFoundException if the root's resources do
    // not know id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
