/*
 * Wraps one inflated detail screen whose root is a ScrollView. It holds typed references to a
 * chart container, three period rows, four nested profit-value item bindings, the line chart and
 * the label and value text views. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or they call bind directly on a view already inflated from the same
 * layout. bind resolves every required child once, in a fixed order. It either returns a binding
 * with all fields filled or throws before any binding exists, so a held instance never has a null
 * field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineChart2;

/**
 * Instances are immutable holders. Every field is final and set once by the private constructor,
 * which only bind calls after all lookups have succeeded.
 */
public final class LayoutInDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final LinearLayout clFifth;

  @NonNull
  public final LinearLayout clSeven;

  @NonNull
  public final LinearLayout clThirty;

  /**
   * The four ic fields hold bindings of included layouts rather than raw views, so the views
   * inside each include are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icFour;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icOne;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icThree;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icTwo;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llInfo1;

  @NonNull
  public final LinearLayout llInfo2;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * bind assigns whatever view carries the quantity_chart id to this type, so a different view
   * class under that id fails with ClassCastException during bind.
   */
  @NonNull
  public final LineChart2 quantityChart;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for it among the children.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvFifthLabel;

  @NonNull
  public final TextView tvFifthValue;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvSevenLabel;

  @NonNull
  public final TextView tvSevenValue;

  @NonNull
  public final TextView tvThirtyLabel;

  @NonNull
  public final TextView tvThirtyValue;

  /**
   * Takes views that are already resolved and non-null, and performs no lookups or checks of its
   * own.
   */
  private LayoutInDetailBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clChart,
      @NonNull LinearLayout clFifth, @NonNull LinearLayout clSeven, @NonNull LinearLayout clThirty,
      @NonNull LayoutAdManagerProfitValueItemBinding icFour,
      @NonNull LayoutAdManagerProfitValueItemBinding icOne,
      @NonNull LayoutAdManagerProfitValueItemBinding icThree,
      @NonNull LayoutAdManagerProfitValueItemBinding icTwo, @NonNull ImageView ivPoint,
      @NonNull LinearLayout llInfo1, @NonNull LinearLayout llInfo2, @NonNull LinearLayout llSelect,
      @NonNull LineChart2 quantityChart, @NonNull ScrollView scrollContent,
      @NonNull TextView tvFifthLabel, @NonNull TextView tvFifthValue, @NonNull TextView tvLegend,
      @NonNull TextView tvSevenLabel, @NonNull TextView tvSevenValue,
      @NonNull TextView tvThirtyLabel, @NonNull TextView tvThirtyValue) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.clFifth = clFifth;
    this.clSeven = clSeven;
    this.clThirty = clThirty;
    this.icFour = icFour;
    this.icOne = icOne;
    this.icThree = icThree;
    this.icTwo = icTwo;
    this.ivPoint = ivPoint;
    this.llInfo1 = llInfo1;
    this.llInfo2 = llInfo2;
    this.llSelect = llSelect;
    this.quantityChart = quantityChart;
    this.scrollContent = scrollContent;
    this.tvFifthLabel = tvFifthLabel;
    this.tvFifthValue = tvFifthValue;
    this.tvLegend = tvLegend;
    this.tvSevenLabel = tvSevenLabel;
    this.tvSevenValue = tvSevenValue;
    this.tvThirtyLabel = tvThirtyLabel;
    this.tvThirtyValue = tvThirtyValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root. Attaching is done separately below, so bind always
    // receives the ScrollView rather than the parent.
    View root = inflater.inflate(R.layout.layout_in_detail, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call with break.
    // Control leaves the block normally only on a miss, because the success path returns inside
    // it.
    missingId: {
      id = R.id.cl_chart;
      // Lookups run in this fixed order, and the first miss stops the search. If cl_fifth and
      // cl_seven are both absent, id still holds cl_fifth when the break fires, and cl_seven is
      // never checked.
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_fifth;
      LinearLayout clFifth = ViewBindings.findChildViewById(rootView, id);
      if (clFifth == null) {
        break missingId;
      }

      id = R.id.cl_seven;
      LinearLayout clSeven = ViewBindings.findChildViewById(rootView, id);
      if (clSeven == null) {
        break missingId;
      }

      id = R.id.cl_thirty;
      LinearLayout clThirty = ViewBindings.findChildViewById(rootView, id);
      if (clThirty == null) {
        break missingId;
      }

      id = R.id.ic_four;
      View icFour = ViewBindings.findChildViewById(rootView, id);
      if (icFour == null) {
        break missingId;
      }
      // The include's root is passed to that class's bind straight after its null check, before
      // ic_one is looked up.
      LayoutAdManagerProfitValueItemBinding binding_icFour = LayoutAdManagerProfitValueItemBinding.bind(icFour);

      id = R.id.ic_one;
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icOne = LayoutAdManagerProfitValueItemBinding.bind(icOne);

      id = R.id.ic_three;
      View icThree = ViewBindings.findChildViewById(rootView, id);
      if (icThree == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icThree = LayoutAdManagerProfitValueItemBinding.bind(icThree);

      id = R.id.ic_two;
      View icTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTwo == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icTwo = LayoutAdManagerProfitValueItemBinding.bind(icTwo);

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_info1;
      LinearLayout llInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_info2;
      LinearLayout llInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.quantity_chart;
      LineChart2 quantityChart = ViewBindings.findChildViewById(rootView, id);
      if (quantityChart == null) {
        break missingId;
      }

      // The root needs no lookup or null check. This cast, and the one in the constructor call
      // below, throw ClassCastException if the layout's root is not a ScrollView.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.tv_fifth_label;
      TextView tvFifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthLabel == null) {
        break missingId;
      }

      id = R.id.tv_fifth_value;
      TextView tvFifthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthValue == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tv_seven_label;
      TextView tvSevenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenLabel == null) {
        break missingId;
      }

      id = R.id.tv_seven_value;
      TextView tvSevenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenValue == null) {
        break missingId;
      }

      id = R.id.tv_thirty_label;
      TextView tvThirtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_thirty_value;
      TextView tvThirtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyValue == null) {
        break missingId;
      }

      // Reached only once every lookup above has returned non-null, so every constructor argument
      // is non-null.
      return new LayoutInDetailBinding((ScrollView) rootView, clChart, clFifth, clSeven, clThirty,
          binding_icFour, binding_icOne, binding_icThree, binding_icTwo, ivPoint, llInfo1, llInfo2,
          llSelect, quantityChart, scrollContent, tvFifthLabel, tvFifthValue, tvLegend,
          tvSevenLabel, tvSevenValue, tvThirtyLabel, tvThirtyValue);
    }
    // Only reached through a break. getResourceName gives the full name, for example
    // "com.garrotec.app:id/cl_chart", which is easier to trace than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that guards inflation must catch
    // this type. It is thrown before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
