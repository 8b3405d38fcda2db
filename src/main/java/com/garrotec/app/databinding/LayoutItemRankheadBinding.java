/*
 * Binds the rank header layout, whose LinearLayout root holds two required text views, rankTitle
 * and tvSale, and exposes them as final fields. inflate builds the layout and passes it to bind,
 * which looks up both ids in order and throws, naming whichever is missing first.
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

public final class LayoutItemRankheadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final TextView tvSale;

  private LayoutItemRankheadBinding(@NonNull LinearLayout rootView, @NonNull TextView rankTitle,
      @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.rankTitle = rankTitle;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRankheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRankheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done afterwards, so bind gets this
    // layout's root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_rankhead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRankheadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // If rank_title is missing, the block is left at once and tv_sale is never searched, so the
    // exception names rank_title.
    missingId: {
      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutItemRankheadBinding((LinearLayout) rootView, rankTitle, tvSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
