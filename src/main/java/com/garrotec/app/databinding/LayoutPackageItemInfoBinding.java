/*
 * Binds the layout_package_item_info layout, whose root is a LinearLayout, to fifteen typed
 * fields: eleven text views, one image view and three RelativeLayouts. The inflate overloads build
 * the tree and delegate to bind, which is also the entry point for a tree inflated elsewhere. Bind
 * looks up each id in the order listed, keeping the current id in one local. It leaves the labeled
 * block at the first missing view and reports that id's full resource name in a
 * NullPointerException. Only a tree holding all fifteen views reaches the private constructor,
 * which fills the final fields once.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPackageItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView buyNumTitle;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final ImageView iconUpdateMore;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RelativeLayout pkExpiredLayout;

  @NonNull
  public final TextView pkName;

  @NonNull
  public final TextView pkUpdateDetail;

  @NonNull
  public final RelativeLayout pkUpdateLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startTitle;

  private LayoutPackageItemInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView buyNum,
      @NonNull TextView buyNumTitle, @NonNull TextView end, @NonNull TextView endTitle,
      @NonNull ImageView iconUpdateMore, @NonNull TextView nameTitle,
      @NonNull RelativeLayout pkExpiredLayout, @NonNull TextView pkName,
      @NonNull TextView pkUpdateDetail, @NonNull RelativeLayout pkUpdateLayout,
      @NonNull TextView price, @NonNull TextView priceTitle, @NonNull RelativeLayout rlNum,
      @NonNull TextView start, @NonNull TextView startTitle) {
    this.rootView = rootView;
    this.buyNum = buyNum;
    this.buyNumTitle = buyNumTitle;
    this.end = end;
    this.endTitle = endTitle;
    this.iconUpdateMore = iconUpdateMore;
    this.nameTitle = nameTitle;
    this.pkExpiredLayout = pkExpiredLayout;
    this.pkName = pkName;
    this.pkUpdateDetail = pkUpdateDetail;
    this.pkUpdateLayout = pkUpdateLayout;
    this.price = price;
    this.priceTitle = priceTitle;
    this.rlNum = rlNum;
    this.start = start;
    this.startTitle = startTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root has no parent and no layout
    // params from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params and the inflater returns the
    // LinearLayout root, which bind expects; attaching is done below.
    View root = inflater.inflate(R.layout.layout_package_item_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageItemInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buy_num;
      // The found view is cast to TextView through the variable's type, so a view with id buy_num
      // of another class throws ClassCastException instead of reporting it as missing.
      TextView buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.buy_num_title;
      TextView buyNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyNumTitle == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.end_title;
      TextView endTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.icon_update_more;
      ImageView iconUpdateMore = ViewBindings.findChildViewById(rootView, id);
      if (iconUpdateMore == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.pk_expired_layout;
      // Layouts are checked like any other view, so a missing pk_expired_layout stops the search
      // before pk_name and the later ids.
      RelativeLayout pkExpiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkExpiredLayout == null) {
        break missingId;
      }

      id = R.id.pk_name;
      TextView pkName = ViewBindings.findChildViewById(rootView, id);
      if (pkName == null) {
        break missingId;
      }

      id = R.id.pk_update_detail;
      TextView pkUpdateDetail = ViewBindings.findChildViewById(rootView, id);
      if (pkUpdateDetail == null) {
        break missingId;
      }

      id = R.id.pk_update_layout;
      RelativeLayout pkUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkUpdateLayout == null) {
        break missingId;
      }

      // The same R.id.price constant is used in other bindings; it only matches views under this
      // rootView, so lookups in different layouts do not interfere.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_title;
      TextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      // All lookups have succeeded here; casting rootView to LinearLayout still throws
      // ClassCastException if the tree has another root type.
      return new LayoutPackageItemInfoBinding((LinearLayout) rootView, buyNum, buyNumTitle, end,
          endTitle, iconUpdateMore, nameTitle, pkExpiredLayout, pkName, pkUpdateDetail,
          pkUpdateLayout, price, priceTitle, rlNum, start, startTitle);
    }
    // For example, if only start_title were absent, all earlier lookups pass and the message ends
    // with com.garrotec.app:id/start_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
