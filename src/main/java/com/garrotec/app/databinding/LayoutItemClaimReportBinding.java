/*
 * Binds the layout_item_claim_report resource, a MaterialCardView, to five text views and to a
 * nested binding for a header layout. inflate builds the view tree and calls bind, which resolves
 * children in declaration order. The header is found as a plain view and then bound through
 * LayoutCardAsinHeaderBinding, so callers reach its children through the header field. If any
 * lookup here returns null, bind throws a NullPointerException naming that id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutItemClaimReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView damageCaseStatus;

  @NonNull
  public final TextView damageNum;

  /**
   * Holds a binding object for the header layout rather than a view, so its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutCardAsinHeaderBinding header;

  @NonNull
  public final TextView lostCaseStatus;

  @NonNull
  public final TextView lostNum;

  @NonNull
  public final TextView reportClaim;

  private LayoutItemClaimReportBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView damageCaseStatus, @NonNull TextView damageNum,
      @NonNull LayoutCardAsinHeaderBinding header, @NonNull TextView lostCaseStatus,
      @NonNull TextView lostNum, @NonNull TextView reportClaim) {
    this.rootView = rootView;
    this.damageCaseStatus = damageCaseStatus;
    this.damageNum = damageNum;
    this.header = header;
    this.lostCaseStatus = lostCaseStatus;
    this.lostNum = lostNum;
    this.reportClaim = reportClaim;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemClaimReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClaimReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_claim_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClaimReportBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.damage_case_status;
      TextView damageCaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (damageCaseStatus == null) {
        break missingId;
      }

      id = R.id.damage_num;
      TextView damageNum = ViewBindings.findChildViewById(rootView, id);
      if (damageNum == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View, since only the nested binding needs to know what the header
      // contains.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces
      // before lost_case_status, lost_num and report_claim are checked. Its result, not the header
      // view, is what reaches the constructor.
      LayoutCardAsinHeaderBinding binding_header = LayoutCardAsinHeaderBinding.bind(header);

      id = R.id.lost_case_status;
      TextView lostCaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (lostCaseStatus == null) {
        break missingId;
      }

      id = R.id.lost_num;
      TextView lostNum = ViewBindings.findChildViewById(rootView, id);
      if (lostNum == null) {
        break missingId;
      }

      id = R.id.report_claim;
      TextView reportClaim = ViewBindings.findChildViewById(rootView, id);
      if (reportClaim == null) {
        break missingId;
      }

      // The header argument here is the nested binding built above, placed in the same position as
      // the header field.
      return new LayoutItemClaimReportBinding((MaterialCardView) rootView, damageCaseStatus,
          damageNum, binding_header, lostCaseStatus, lostNum, reportClaim);
    }
    // Only this method's own lookups lead here, so the name belongs to one of the six ids looked
    // up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
