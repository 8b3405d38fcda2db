/*
 * Binds the views of the layout_ad_suggestion_detail_data_item layout. inflate builds the view
 * tree and hands its root to bind. bind looks up three row sheets and a TextView by ID, wraps each
 * sheet in its own LayoutCommonRowSheetBinding, and stores all of them in final fields. bind
 * throws at the first ID it cannot find, so a returned instance has every field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionDetailDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonRowSheetBinding sheet1;

  @NonNull
  public final LayoutCommonRowSheetBinding sheet2;

  @NonNull
  public final LayoutCommonRowSheetBinding sheet3;

  @NonNull
  public final TextView tvTime;

  private LayoutAdSuggestionDetailDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonRowSheetBinding sheet1, @NonNull LayoutCommonRowSheetBinding sheet2,
      @NonNull LayoutCommonRowSheetBinding sheet3, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.sheet1 = sheet1;
    this.sheet2 = sheet2;
    this.sheet3 = sheet3;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSuggestionDetailDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSuggestionDetailDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching is done
    // below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_ad_suggestion_detail_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionDetailDataItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.sheet1;
      View sheet1 = ViewBindings.findChildViewById(rootView, id);
      if (sheet1 == null) {
        break missingId;
      }
      // The found view goes to the nested binding's own bind, so each sheet field holds a binding
      // for that row rather than the raw view.
      LayoutCommonRowSheetBinding binding_sheet1 = LayoutCommonRowSheetBinding.bind(sheet1);

      id = R.id.sheet2;
      View sheet2 = ViewBindings.findChildViewById(rootView, id);
      if (sheet2 == null) {
        break missingId;
      }
      LayoutCommonRowSheetBinding binding_sheet2 = LayoutCommonRowSheetBinding.bind(sheet2);

      id = R.id.sheet3;
      View sheet3 = ViewBindings.findChildViewById(rootView, id);
      if (sheet3 == null) {
        break missingId;
      }
      LayoutCommonRowSheetBinding binding_sheet3 = LayoutCommonRowSheetBinding.bind(sheet3);

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new LayoutAdSuggestionDetailDataItemBinding((ConstraintLayout) rootView, binding_sheet1,
          binding_sheet2, binding_sheet3, tvTime);
    }
    // Reached only through a break. For example, if sheet1 and sheet2 are found but sheet3 is not,
    // id still holds R.id.sheet3, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
