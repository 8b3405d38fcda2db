/*
 * Binds layout_competitor_box_item, a LinearLayout with two TextViews, buy_box_status and
 * seller_num, into final fields. bind, reached from both inflate overloads or called on an already
 * inflated root, finds both children or throws a NullPointerException naming the first one
 * missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyBoxStatus;

  @NonNull
  public final TextView sellerNum;

  private LayoutCompetitorBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyBoxStatus, @NonNull TextView sellerNum) {
    this.rootView = rootView;
    this.buyBoxStatus = buyBoxStatus;
    this.sellerNum = sellerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, addView attaches the root afterwards,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.layout_competitor_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorBoxItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.buy_box_status;
      TextView buyBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxStatus == null) {
        break missingId;
      }

      // Checked after buy_box_status; if only seller_num is absent, the message carries the
      // resource name of R.id.seller_num.
      id = R.id.seller_num;
      TextView sellerNum = ViewBindings.findChildViewById(rootView, id);
      if (sellerNum == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the two text views come from the successful lookups
      // above.
      return new LayoutCompetitorBoxItemBinding((LinearLayout) rootView, buyBoxStatus, sellerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
