/*
 * Binds the layout_fast_add_track_fragment layout, a RelativeLayout holding a button and a text
 * view, to typed fields. The inflate overloads build the tree and defer to bind, which requires
 * both btn_to_amzaon and tv_filter and throws naming the first one it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFastAddTrackFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnToAmzaon;

  @NonNull
  public final TextView tvFilter;

  /**
   * Private: bind is the only path that creates an instance.
   */
  private LayoutFastAddTrackFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnToAmzaon, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnToAmzaon = btnToAmzaon;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastAddTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastAddTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fast_add_track_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens here and not in the inflater, so bind receives the inflated root and not
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastAddTrackFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // btn_to_amzaon is checked first; if both ids are missing, the exception names only
    // btn_to_amzaon.
    missingId: {
      id = R.id.btn_to_amzaon;
      AppCompatButton btnToAmzaon = ViewBindings.findChildViewById(rootView, id);
      if (btnToAmzaon == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutFastAddTrackFragmentBinding((RelativeLayout) rootView, btnToAmzaon,
          tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
