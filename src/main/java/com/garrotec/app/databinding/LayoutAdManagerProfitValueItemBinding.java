/*
 * Binds a profit-value item layout: a LinearLayout root with three title TextViews and three
 * MediumBoldTextView values, numbered 1 to 3. inflate creates the tree and calls bind, which
 * resolves the six children in order. bind throws naming the first missing id and otherwise wraps
 * the children. adAsinInfo is the root itself, not a child.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutAdManagerProfitValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adAsinInfo;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final MediumBoldTextView tvValue1;

  @NonNull
  public final MediumBoldTextView tvValue2;

  @NonNull
  public final MediumBoldTextView tvValue3;

  private LayoutAdManagerProfitValueItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adAsinInfo, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull MediumBoldTextView tvValue1,
      @NonNull MediumBoldTextView tvValue2, @NonNull MediumBoldTextView tvValue3) {
    this.rootView = rootView;
    this.adAsinInfo = adAsinInfo;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdManagerProfitValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result is in no hierarchy until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerProfitValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the returned view, which bind requires, and
    // parent only shapes its LayoutParams. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_manager_profit_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerProfitValueItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout adAsinInfo = (LinearLayout) rootView;

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      // findChildViewById is generic, so a plain TextView at this id would fail with
      // ClassCastException at this assignment rather than with the missing-view error.
      MediumBoldTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      MediumBoldTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      MediumBoldTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      return new LayoutAdManagerProfitValueItemBinding((LinearLayout) rootView, adAsinInfo,
          tvTitle1, tvTitle2, tvTitle3, tvValue1, tvValue2, tvValue3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
