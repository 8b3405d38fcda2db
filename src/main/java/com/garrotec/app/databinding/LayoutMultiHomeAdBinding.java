/*
 * Binds the views of R.layout.layout_multi_home_ad and nests a second binding for its ad_multi
 * child. bind finds ad_multi, passes it to LayoutHomeCommonTitleBinding.bind, then checks empty
 * and rv_list, and reuses the root as layoutHomeMultiAd. getRoot and layoutHomeMultiAd therefore
 * return the same ConstraintLayout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiHomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHomeCommonTitleBinding adMulti;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ConstraintLayout layoutHomeMultiAd;

  @NonNull
  public final RecyclerView rvList;

  private LayoutMultiHomeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeCommonTitleBinding adMulti, @NonNull TextView empty,
      @NonNull ConstraintLayout layoutHomeMultiAd, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.adMulti = adMulti;
    this.empty = empty;
    this.layoutHomeMultiAd = layoutHomeMultiAd;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiHomeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_multi;
      View adMulti = ViewBindings.findChildViewById(rootView, id);
      if (adMulti == null) {
        break missingId;
      }
      // ad_multi becomes its own binding right after it is found. Any exception from
      // LayoutHomeCommonTitleBinding.bind is therefore thrown before empty and rv_list are
      // checked, and it bypasses the missing-id message below.
      LayoutHomeCommonTitleBinding binding_adMulti = LayoutHomeCommonTitleBinding.bind(adMulti);

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // This is the same object as the root field. The cast throws ClassCastException if the root
      // is another view type.
      ConstraintLayout layoutHomeMultiAd = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutMultiHomeAdBinding((ConstraintLayout) rootView, binding_adMulti, empty,
          layoutHomeMultiAd, rvList);
    }
    // id still holds the last id assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
