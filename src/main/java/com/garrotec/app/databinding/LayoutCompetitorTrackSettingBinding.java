/*
 * Gives typed access to the views of the layout_competitor_track_setting layout: a RelativeLayout
 * root with thirty views found under it by id. Both inflate methods inflate that layout and pass
 * its root to bind, and bind can also be called alone on a view inflated elsewhere. bind looks up
 * the thirty ids one at a time in a fixed order. It stops at the first absent id and throws;
 * otherwise it hands every view to the private constructor. A returned binding holds no other
 * state: its fields are final and assigned once, and it sets no text, listener or adapter on any
 * view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;

public final class LayoutCompetitorTrackSettingBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same view object passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null on any binding that bind returns, so callers can
   * use it without a null check; the views themselves stay mutable.
   */
  @NonNull
  public final AppCompatButton btnTrack;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivHighTrack;

  @NonNull
  public final ImageView ivLowTrack;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rlHighTrack;

  @NonNull
  public final RelativeLayout rlLowTrack;

  /**
   * Only found and stored here; this class gives the list no adapter or layout manager, so the
   * caller has to supply them before it can show items.
   */
  @NonNull
  public final RecyclerView rvIndicators;

  @NonNull
  public final SwitchCompat stPush;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHighTip;

  @NonNull
  public final TextView tvHighTrack;

  @NonNull
  public final TextView tvLowTip;

  @NonNull
  public final TextView tvLowTrack;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPasin;

  /**
   * Typed as EllipsizeMidTextView, so the view under tv_product_name must be of that class; a
   * plain TextView there fails in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAsin;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTip5;

  @NonNull
  public final TextView tvTip6;

  @NonNull
  public final TextView tvTip7;

  @NonNull
  public final TextView tvTip8;

  @NonNull
  public final TextView tvTip9;

  @NonNull
  public final TextView tvTrackStatus;

  /**
   * Private, so bind is the only way to build an instance; it copies each reference as given and
   * checks nothing, since bind has already ruled out nulls.
   */
  private LayoutCompetitorTrackSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnTrack, @NonNull CheckBox cbAll,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivHighTrack,
      @NonNull ImageView ivLowTrack, @NonNull ImageView ivProduct, @NonNull ImageView more,
      @NonNull RelativeLayout rlHighTrack, @NonNull RelativeLayout rlLowTrack,
      @NonNull RecyclerView rvIndicators, @NonNull SwitchCompat stPush, @NonNull ImageView top,
      @NonNull TextView tvAsin, @NonNull TextView tvGroup, @NonNull TextView tvHighTip,
      @NonNull TextView tvHighTrack, @NonNull TextView tvLowTip, @NonNull TextView tvLowTrack,
      @NonNull TextView tvNum, @NonNull TextView tvPasin, @NonNull EllipsizeMidTextView tvProductName,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectAsin, @NonNull TextView tvTip4,
      @NonNull TextView tvTip5, @NonNull TextView tvTip6, @NonNull TextView tvTip7,
      @NonNull TextView tvTip8, @NonNull TextView tvTip9, @NonNull TextView tvTrackStatus) {
    this.rootView = rootView;
    this.btnTrack = btnTrack;
    this.cbAll = cbAll;
    this.clProduct = clProduct;
    this.ivHighTrack = ivHighTrack;
    this.ivLowTrack = ivLowTrack;
    this.ivProduct = ivProduct;
    this.more = more;
    this.rlHighTrack = rlHighTrack;
    this.rlLowTrack = rlLowTrack;
    this.rvIndicators = rvIndicators;
    this.stPush = stPush;
    this.top = top;
    this.tvAsin = tvAsin;
    this.tvGroup = tvGroup;
    this.tvHighTip = tvHighTip;
    this.tvHighTrack = tvHighTrack;
    this.tvLowTip = tvLowTip;
    this.tvLowTrack = tvLowTrack;
    this.tvNum = tvNum;
    this.tvPasin = tvPasin;
    this.tvProductName = tvProductName;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAsin = tvSelectAsin;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
    this.tvTip6 = tvTip6;
    this.tvTip7 = tvTip7;
    this.tvTip8 = tvTip8;
    this.tvTip9 = tvTip9;
    this.tvTrackStatus = tvTrackStatus;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorTrackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from its XML are not turned into layout params
    // here; any params come later from whoever adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorTrackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast and its search; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_competitor_track_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException;
      // the view is appended after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call looks up every view again and returns a new binding; nothing is cached, so binding
   * the same root twice yields two objects over the same views.
   */
  @NonNull
  public static LayoutCompetitorTrackSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just returned null.
    missingId: {
      id = R.id.btn_track;
      // findChildViewById searches the views under rootView for the id and yields null when none
      // matches; the declared type of the variable sets the class the found view must have.
      AppCompatButton btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_high_track;
      ImageView ivHighTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivHighTrack == null) {
        break missingId;
      }

      id = R.id.iv_low_track;
      ImageView ivLowTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivLowTrack == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_high_track;
      RelativeLayout rlHighTrack = ViewBindings.findChildViewById(rootView, id);
      if (rlHighTrack == null) {
        break missingId;
      }

      id = R.id.rl_low_track;
      RelativeLayout rlLowTrack = ViewBindings.findChildViewById(rootView, id);
      if (rlLowTrack == null) {
        break missingId;
      }

      id = R.id.rv_indicators;
      RecyclerView rvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicators == null) {
        break missingId;
      }

      id = R.id.st_push;
      SwitchCompat stPush = ViewBindings.findChildViewById(rootView, id);
      if (stPush == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_high_tip;
      TextView tvHighTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTip == null) {
        break missingId;
      }

      id = R.id.tv_high_track;
      TextView tvHighTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTrack == null) {
        break missingId;
      }

      id = R.id.tv_low_tip;
      TextView tvLowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTip == null) {
        break missingId;
      }

      id = R.id.tv_low_track;
      TextView tvLowTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTrack == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pasin;
      TextView tvPasin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_asin;
      TextView tvSelectAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAsin == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_tip5;
      TextView tvTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip5 == null) {
        break missingId;
      }

      id = R.id.tv_tip6;
      TextView tvTip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip6 == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if only tv_tip7 is missing, the twenty-six
      // lookups before it succeed, this one breaks out, and tv_tip8, tv_tip9 and tv_track_status
      // are never looked up.
      id = R.id.tv_tip7;
      TextView tvTip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip7 == null) {
        break missingId;
      }

      id = R.id.tv_tip8;
      TextView tvTip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip8 == null) {
        break missingId;
      }

      id = R.id.tv_tip9;
      TextView tvTip9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip9 == null) {
        break missingId;
      }

      id = R.id.tv_track_status;
      TextView tvTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackStatus == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the cast to RelativeLayout comes last, so a
      // root of another class throws ClassCastException only after every id has been found.
      return new LayoutCompetitorTrackSettingBinding((RelativeLayout) rootView, btnTrack, cbAll,
          clProduct, ivHighTrack, ivLowTrack, ivProduct, more, rlHighTrack, rlLowTrack, rvIndicators,
          stPush, top, tvAsin, tvGroup, tvHighTip, tvHighTrack, tvLowTip, tvLowTrack, tvNum,
          tvPasin, tvProductName, tvSelectAll, tvSelectAsin, tvTip4, tvTip5, tvTip6, tvTip7, tvTip8,
          tvTip9, tvTrackStatus);
    }
    // Only the first missing id in lookup order is reported. If both btn_track and cb_all are
    // absent, the message names btn_track alone. The name has the form package:type/entry, such as
    // com.garrotec.app:id/btn_track.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and inflate declare no throws clause and callers
    // need not catch it; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
