/*
 * Binds the views of the layout_item_shipment layout to typed final fields so callers reach them
 * without repeated lookups. The inflate overloads create the view tree and pass its root to bind;
 * bind can also be called directly on a view that was inflated elsewhere. bind treats the root
 * itself as clItem and then resolves each other child by id in a fixed order, breaking out of a
 * labeled block at the first one it cannot find. Only when all lookups succeed does it call the
 * private constructor, so a returned binding has every field set to a real view.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoodsDestination;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvGoodsQuantity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrack;

  private LayoutItemShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivDetail, @NonNull ImageView ivTrack,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull TextView tvChangeTime,
      @NonNull TextView tvDetail, @NonNull TextView tvGoodsDestination,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNumber,
      @NonNull TextView tvGoodsQuantity, @NonNull TextView tvStatus, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivDetail = ivDetail;
    this.ivTrack = ivTrack;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.tvChangeTime = tvChangeTime;
    this.tvDetail = tvDetail;
    this.tvGoodsDestination = tvGoodsDestination;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsQuantity = tvGoodsQuantity;
    this.tvStatus = tvStatus;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches the root and gives the inflater no parent, so the
    // root's own layout_ attributes have no container to be resolved against until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root pointing at the item's
    // own ConstraintLayout instead of the parent. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShipmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // clItem is not looked up; it is rootView itself, so clItem and getRoot() are the same
      // object. This cast runs before any lookup and throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_detail;
      // Each step sets id before searching, so after a break id still names the lookup that
      // failed. Since the order is fixed, if both iv_detail and iv_track are missing only
      // iv_detail is reported.
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      // line, line1 and line2 are separate ids. R.id values are shared by all layouts in the app,
      // so R.id.line is the same int used by other layouts; only the search being limited to this
      // rootView keeps them apart.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // findChildViewById is generic, so the type is checked only at this assignment: a view with
      // this id that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_destination;
      TextView tvGoodsDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDestination == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_quantity;
      TextView tvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view, which is what makes the NonNull
      // annotations on the fields hold; the constructor only stores the references.
      return new LayoutItemShipmentBinding((ConstraintLayout) rootView, clItem, ivDetail, ivTrack,
          line, line1, line2, llBottom, llOne, llTwo, tvChangeTime, tvDetail, tvGoodsDestination,
          tvGoodsName, tvGoodsNumber, tvGoodsQuantity, tvStatus, tvTrack);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.garrotec.app:id/tv_track", so
    // the message points straight at the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // code that wants to catch this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
