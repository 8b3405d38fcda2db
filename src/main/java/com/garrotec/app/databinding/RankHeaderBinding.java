/*
 * Inflates or wraps the rank_header layout, whose two children are each exposed through their own
 * generated binding rather than as plain views. bind finds the date section, then the header
 * section, wraps each with its nested binding's bind, and throws naming the first id not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class RankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDateSelectKeywordCategoryBinding date;

  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  private RankHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateSelectKeywordCategoryBinding date,
      @NonNull LayoutProductCommonHeaderBinding header) {
    this.rootView = rootView;
    this.date = date;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // then attaches it when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The date view is wrapped at once, before the header lookup, so anything thrown by the
      // nested bind comes ahead of a missing header.
      LayoutDateSelectKeywordCategoryBinding binding_date = LayoutDateSelectKeywordCategoryBinding.bind(date);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutProductCommonHeaderBinding binding_header = LayoutProductCommonHeaderBinding.bind(header);

      // By this point both nested bindings exist; the LinearLayout cast is the last step that can
      // fail, with ClassCastException.
      return new RankHeaderBinding((LinearLayout) rootView, binding_date, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
