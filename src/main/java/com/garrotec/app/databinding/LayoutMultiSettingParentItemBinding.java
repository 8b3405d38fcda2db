/*
 * Wraps an inflated list-item layout, a LinearLayout with a title TextView and a nested
 * RecyclerView, and exposes those children as typed fields. Both inflate overloads inflate the
 * layout detached, add it to the parent themselves only when asked, and pass the root to bind.
 * bind resolves each child by ID in a fixed order and returns a binding only when all are found;
 * otherwise it throws, naming the first one absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiSettingParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvTitle;

  private LayoutMultiSettingParentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvShop = rvShop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSettingParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSettingParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent, while the actual add happens below.
    View root = inflater.inflate(R.layout.layout_multi_setting_parent_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSettingParentItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      id = R.id.rv_shop;
      RecyclerView rvShop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutMultiSettingParentItemBinding((LinearLayout) rootView, rvShop, tvTitle);
    }
    // id still holds the lookup that failed: if rv_shop is found but tv_Title is not, the message
    // names tv_Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
