/*
 * Binds the views of the competitor track detail chart layout, whose root is a SwipeRefreshLayout,
 * to typed final fields. The inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id in a fixed order and hands them to the
 * private constructor. The date row is wrapped in a nested LayoutCompetitorOldDateSelectBinding,
 * and the root is exposed both through getRoot and through the refresh field. bind returns a fully
 * filled binding or throws on the first missing view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutCompetitorTrackDetailChartBinding implements ViewBinding {
  /**
   * Same object as refresh, since both come from casting the view given to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbListing;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbReview;

  @NonNull
  public final CheckBox cbScore;

  /**
   * Nested binding for the date selector; its views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutCompetitorOldDateSelectBinding date;

  @NonNull
  public final LineChart lcPrice;

  @NonNull
  public final LineChart lcScore;

  @NonNull
  public final LinearLayout llBsr;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelectBsr;

  private LayoutCompetitorTrackDetailChartBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbListing, @NonNull CheckBox cbPrice,
      @NonNull CheckBox cbReview, @NonNull CheckBox cbScore,
      @NonNull LayoutCompetitorOldDateSelectBinding date, @NonNull LineChart lcPrice,
      @NonNull LineChart lcScore, @NonNull LinearLayout llBsr, @NonNull LinearLayout llContent,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvPrice, @NonNull TextView tvScore,
      @NonNull TextView tvSelectBsr) {
    this.rootView = rootView;
    this.cbLight = cbLight;
    this.cbListing = cbListing;
    this.cbPrice = cbPrice;
    this.cbReview = cbReview;
    this.cbScore = cbScore;
    this.date = date;
    this.lcPrice = lcPrice;
    this.lcScore = lcScore;
    this.llBsr = llBsr;
    this.llContent = llContent;
    this.refresh = refresh;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvSelectBsr = tvSelectBsr;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorTrackDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorTrackDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than the parent is returned and passed
    // to bind. The parent only supplies layout params. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.layout_competitor_track_detail_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorTrackDetailChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks stop at the first null, so only the earliest missing id in this order is reported;
      // with cb_price and tv_score both absent, the message names cb_price.
      id = R.id.cb_light;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.cb_listing;
      CheckBox cbListing = ViewBindings.findChildViewById(rootView, id);
      if (cbListing == null) {
        break missingId;
      }

      id = R.id.cb_price;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }

      id = R.id.cb_review;
      CheckBox cbReview = ViewBindings.findChildViewById(rootView, id);
      if (cbReview == null) {
        break missingId;
      }

      id = R.id.cb_score;
      CheckBox cbScore = ViewBindings.findChildViewById(rootView, id);
      if (cbScore == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Bound only after the date view is found non-null; a missing child inside it throws from
      // the nested bind before lc_price is checked.
      LayoutCompetitorOldDateSelectBinding binding_date = LayoutCompetitorOldDateSelectBinding.bind(date);

      id = R.id.lc_price;
      LineChart lcPrice = ViewBindings.findChildViewById(rootView, id);
      if (lcPrice == null) {
        break missingId;
      }

      id = R.id.lc_score;
      LineChart lcScore = ViewBindings.findChildViewById(rootView, id);
      if (lcScore == null) {
        break missingId;
      }

      id = R.id.ll_bsr;
      LinearLayout llBsr = ViewBindings.findChildViewById(rootView, id);
      if (llBsr == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast only after the first nine lookups pass, so a root of another type
      // surfaces as ClassCastException rather than as a missing-view error.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_select_bsr;
      TextView tvSelectBsr = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBsr == null) {
        break missingId;
      }

      // All 13 lookups succeeded; rootView and refresh are passed the same object.
      return new LayoutCompetitorTrackDetailChartBinding((SwipeRefreshLayout) rootView, cbLight,
          cbListing, cbPrice, cbReview, cbScore, binding_date, lcPrice, lcScore, llBsr, llContent,
          refresh, tvPrice, tvScore, tvSelectBsr);
    }
    // Converts the failing id to its full resource name, for example com.garrotec.app:id/lc_score,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
