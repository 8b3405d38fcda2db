/*
 * Binds the layout_claim_detail layout: a ConstraintLayout root with a ConstraintLayout header,
 * two status TextViews and an included list layout held as a
 * LayoutCommonContentListLoadingBinding. bind finds the four children in field order and returns
 * the binding only when all are present; otherwise it throws naming the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutClaimDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header is a second ConstraintLayout inside the root, kept separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView hStatus;

  /**
   * Holds the include's binding, so the list's own views are reached through icList's fields
   * rather than from this root.
   */
  @NonNull
  public final LayoutCommonContentListLoadingBinding icList;

  @NonNull
  public final TextView status;

  private LayoutClaimDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull TextView hStatus,
      @NonNull LayoutCommonContentListLoadingBinding icList, @NonNull TextView status) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.hStatus = hStatus;
    this.icList = icList;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClaimDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_claim_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClaimDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.h_status;
      TextView hStatus = ViewBindings.findChildViewById(rootView, id);
      if (hStatus == null) {
        break missingId;
      }

      id = R.id.ic_list;
      // The include is found as a plain View and wrapped before status is searched, so a missing
      // status is reported only after that wrapping has run.
      View icList = ViewBindings.findChildViewById(rootView, id);
      if (icList == null) {
        break missingId;
      }
      LayoutCommonContentListLoadingBinding binding_icList = LayoutCommonContentListLoadingBinding.bind(icList);

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new LayoutClaimDetailBinding((ConstraintLayout) rootView, clHeader, hStatus,
          binding_icList, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
