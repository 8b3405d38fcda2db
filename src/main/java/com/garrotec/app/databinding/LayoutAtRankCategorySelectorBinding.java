/*
 * Binds layout_at_rank_category_selector, whose LinearLayout root holds a HeiMaxRecyclerView and a
 * Button, to typed fields. inflate builds the tree and hands it to bind, which must find both
 * views before the private constructor runs. If either is missing, bind throws and no binding is
 * returned.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeiMaxRecyclerView;

public final class LayoutAtRankCategorySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeiMaxRecyclerView categories;

  @NonNull
  public final Button selectClose;

  private LayoutAtRankCategorySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull HeiMaxRecyclerView categories, @NonNull Button selectClose) {
    this.rootView = rootView;
    this.categories = categories;
    this.selectClose = selectClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtRankCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtRankCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. The root is attached afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_at_rank_category_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtRankCategorySelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // categories is checked first, so if both views are missing the error names categories, not
      // select_close.
      id = R.id.categories;
      HeiMaxRecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.select_close;
      Button selectClose = ViewBindings.findChildViewById(rootView, id);
      if (selectClose == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // though both children were found.
      return new LayoutAtRankCategorySelectorBinding((LinearLayout) rootView, categories,
          selectClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
