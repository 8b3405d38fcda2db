/*
 * Wraps the view tree of R.layout.layout_new_my_package as final, non-null references to its root
 * ConstraintLayout and to its named children, so callers reach each child without calling
 * findViewById again. A caller gets an instance either from inflate, which inflates the layout and
 * then passes its root to bind, or by calling bind on a root that is already inflated. bind
 * resolves every child id in a fixed order and calls the private constructor only once all of them
 * are found. Otherwise it throws, naming the first id that was missing. The instance holds no
 * other state.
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

public final class LayoutNewMyPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element has to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSubs;

  /**
   * bind needs this to still be a ViewStub in the tree. An inflated ViewStub removes itself from
   * its parent, so binding a tree after that point no longer finds a ViewStub under R.id.loading.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvCancelSubs;

  @NonNull
  public final TextView tvLastSiteNum;

  @NonNull
  public final TextView tvLastStaffNum;

  @NonNull
  public final TextView tvLeftLabel1;

  @NonNull
  public final TextView tvLeftLabel2;

  @NonNull
  public final TextView tvLeftLabel3;

  @NonNull
  public final TextView tvLeftLabel4;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvPackageDay;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageTime;

  @NonNull
  public final TextView tvPercentLabel;

  @NonNull
  public final TextView tvQuotaLabel;

  @NonNull
  public final TextView tvRightLabel1;

  @NonNull
  public final TextView tvRightLabel2;

  @NonNull
  public final TextView tvRightLabel3;

  @NonNull
  public final TextView tvRightLabel4;

  @NonNull
  public final TextView tvRightLabel5;

  @NonNull
  public final TextView tvSiteLabel;

  @NonNull
  public final TextView tvSiteNum;

  @NonNull
  public final TextView tvStaffLabel;

  @NonNull
  public final TextView tvStaffNum;

  @NonNull
  public final TextView tvSubsTip;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * left null. The arguments are assigned one-to-one to the fields of the same name.
   */
  private LayoutNewMyPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubs, @NonNull ViewStub loading, @NonNull NestedScrollView nsContent,
      @NonNull RecyclerView rvPackage, @NonNull TextView tvCancelSubs,
      @NonNull TextView tvLastSiteNum, @NonNull TextView tvLastStaffNum,
      @NonNull TextView tvLeftLabel1, @NonNull TextView tvLeftLabel2, @NonNull TextView tvLeftLabel3,
      @NonNull TextView tvLeftLabel4, @NonNull TextView tvNumLabel, @NonNull TextView tvPackageDay,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackageTime,
      @NonNull TextView tvPercentLabel, @NonNull TextView tvQuotaLabel,
      @NonNull TextView tvRightLabel1, @NonNull TextView tvRightLabel2,
      @NonNull TextView tvRightLabel3, @NonNull TextView tvRightLabel4,
      @NonNull TextView tvRightLabel5, @NonNull TextView tvSiteLabel, @NonNull TextView tvSiteNum,
      @NonNull TextView tvStaffLabel, @NonNull TextView tvStaffNum, @NonNull TextView tvSubsTip) {
    this.rootView = rootView;
    this.llSubs = llSubs;
    this.loading = loading;
    this.nsContent = nsContent;
    this.rvPackage = rvPackage;
    this.tvCancelSubs = tvCancelSubs;
    this.tvLastSiteNum = tvLastSiteNum;
    this.tvLastStaffNum = tvLastStaffNum;
    this.tvLeftLabel1 = tvLeftLabel1;
    this.tvLeftLabel2 = tvLeftLabel2;
    this.tvLeftLabel3 = tvLeftLabel3;
    this.tvLeftLabel4 = tvLeftLabel4;
    this.tvNumLabel = tvNumLabel;
    this.tvPackageDay = tvPackageDay;
    this.tvPackageName = tvPackageName;
    this.tvPackageTime = tvPackageTime;
    this.tvPercentLabel = tvPercentLabel;
    this.tvQuotaLabel = tvQuotaLabel;
    this.tvRightLabel1 = tvRightLabel1;
    this.tvRightLabel2 = tvRightLabel2;
    this.tvRightLabel3 = tvRightLabel3;
    this.tvRightLabel4 = tvRightLabel4;
    this.tvRightLabel5 = tvRightLabel5;
    this.tvSiteLabel = tvSiteLabel;
    this.tvSiteNum = tvSiteNum;
    this.tvStaffLabel = tvStaffLabel;
    this.tvStaffNum = tvStaffNum;
    this.tvSubsTip = tvSubsTip;
  }

  /**
   * Returns the exact view that was passed to bind, typed as ConstraintLayout to satisfy the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutNewMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind would then search the wrong view. When a parent is given,
    // it only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_new_my_package, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMyPackageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and go to the error path
    // after the block, with id still holding the id that failed. The block's last statement
    // returns, so the code after it is reached only through a break.
    missingId: {
      // Ids are checked in the same sequence as the fields are declared. If several are missing,
      // for example both tv_site_num and tv_staff_num, the error names the earlier one,
      // tv_site_num.
      id = R.id.ll_subs;
      LinearLayout llSubs = ViewBindings.findChildViewById(rootView, id);
      if (llSubs == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tv_cancel_subs;
      TextView tvCancelSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubs == null) {
        break missingId;
      }

      id = R.id.tv_last_site_num;
      TextView tvLastSiteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSiteNum == null) {
        break missingId;
      }

      id = R.id.tv_last_staff_num;
      TextView tvLastStaffNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStaffNum == null) {
        break missingId;
      }

      id = R.id.tv_left_label1;
      TextView tvLeftLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_left_label2;
      TextView tvLeftLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_left_label3;
      TextView tvLeftLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_left_label4;
      TextView tvLeftLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_package_day;
      TextView tvPackageDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDay == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_time;
      TextView tvPackageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTime == null) {
        break missingId;
      }

      id = R.id.tv_percent_label;
      TextView tvPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentLabel == null) {
        break missingId;
      }

      id = R.id.tv_quota_label;
      TextView tvQuotaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_label1;
      TextView tvRightLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_right_label2;
      TextView tvRightLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_right_label3;
      TextView tvRightLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_right_label4;
      TextView tvRightLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_right_label5;
      TextView tvRightLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_site_label;
      TextView tvSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteLabel == null) {
        break missingId;
      }

      id = R.id.tv_site_num;
      TextView tvSiteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNum == null) {
        break missingId;
      }

      id = R.id.tv_staff_label;
      TextView tvStaffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffLabel == null) {
        break missingId;
      }

      id = R.id.tv_staff_num;
      TextView tvStaffNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffNum == null) {
        break missingId;
      }

      id = R.id.tv_subs_tip;
      TextView tvSubsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTip == null) {
        break missingId;
      }

      // The cast succeeds only if the root really is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new LayoutNewMyPackageBinding((ConstraintLayout) rootView, llSubs, loading, nsContent,
          rvPackage, tvCancelSubs, tvLastSiteNum, tvLastStaffNum, tvLeftLabel1, tvLeftLabel2,
          tvLeftLabel3, tvLeftLabel4, tvNumLabel, tvPackageDay, tvPackageName, tvPackageTime,
          tvPercentLabel, tvQuotaLabel, tvRightLabel1, tvRightLabel2, tvRightLabel3, tvRightLabel4,
          tvRightLabel5, tvSiteLabel, tvSiteNum, tvStaffLabel, tvStaffNum, tvSubsTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // tv_package_day is missing, id still holds R.id.tv_package_day and the message ends in
    // id/tv_package_day rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on the return value and on every field. Callers fail at
    // bind time instead of later, at the first use of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
