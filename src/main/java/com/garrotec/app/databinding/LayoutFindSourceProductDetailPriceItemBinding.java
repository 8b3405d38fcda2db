/*
 * Binds one price row layout to its three text views. `inflate` builds
 * layout_find_source_product_detail_price_item and calls `bind`, which looks up tv_num, tv_yuan
 * and tv_yuan1 under the LinearLayout root and hands them to the private constructor. tvYuan is
 * held as the app's MediumBoldTextView, so the layout must use that element type at tv_yuan.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutFindSourceProductDetailPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  /**
   * Declared with the custom MediumBoldTextView type. Assigning the lookup result casts it, so a
   * plain TextView at tv_yuan fails with ClassCastException inside `bind`.
   */
  @NonNull
  public final MediumBoldTextView tvYuan;

  @NonNull
  public final TextView tvYuan1;

  private LayoutFindSourceProductDetailPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNum, @NonNull MediumBoldTextView tvYuan, @NonNull TextView tvYuan1) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvYuan = tvYuan;
    this.tvYuan1 = tvYuan1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceProductDetailPriceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceProductDetailPriceItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below. When this row is an
    // item of a RecyclerView, attachToParent must be false, because RecyclerView adds item views
    // itself.
    View root = inflater.inflate(R.layout.layout_find_source_product_detail_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceProductDetailPriceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      MediumBoldTextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.tv_yuan1;
      TextView tvYuan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan1 == null) {
        break missingId;
      }

      return new LayoutFindSourceProductDetailPriceItemBinding((LinearLayout) rootView, tvNum,
          tvYuan, tvYuan1);
    }
    // Reached only through a break, with `id` holding the first id that failed. For example, `id`
    // is tv_yuan1 when tv_num and tv_yuan were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
