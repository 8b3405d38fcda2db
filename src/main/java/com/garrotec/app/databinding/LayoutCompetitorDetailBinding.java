/*
 * Binds a LinearLayout made of two included layouts, a competitor header and a shared tab-page
 * body, each wrapped in its own nested binding. bind looks up header and then page. It throws a
 * NullPointerException naming whichever id is missing first.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderCompetitorBinding header;

  /**
   * Nested binding for the included tab page; the page's inner views are reached only through it.
   */
  @NonNull
  public final LayoutCommonTabPageContentBinding page;

  private LayoutCompetitorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderCompetitorBinding header,
      @NonNull LayoutCommonTabPageContentBinding page) {
    this.rootView = rootView;
    this.header = header;
    this.page = page;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_competitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderCompetitorBinding binding_header = LayoutHeaderCompetitorBinding.bind(header);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // Built only after the header's binding was created, so anything the header include raises
      // surfaces first.
      LayoutCommonTabPageContentBinding binding_page = LayoutCommonTabPageContentBinding.bind(page);

      // The LinearLayout cast comes after both lookups, so a missing include is reported even if
      // the root type is also wrong.
      return new LayoutCompetitorDetailBinding((LinearLayout) rootView, binding_header,
          binding_page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
