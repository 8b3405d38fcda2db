/*
 * Binds the three child views of the layout_item_shipment_detail_track layout to typed final
 * fields. The inflate overloads create the view tree and call bind, which looks up action_track,
 * line and ship_id under the root in that order and stops with an exception at the first one that
 * is absent. Only a complete set reaches the private constructor.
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

public final class LayoutItemShipmentDetailTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTrack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView shipId;

  private LayoutItemShipmentDetailTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTrack, @NonNull View line, @NonNull TextView shipId) {
    this.rootView = rootView;
    this.actionTrack = actionTrack;
    this.line = line;
    this.shipId = shipId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShipmentDetailTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShipmentDetailTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_shipment_detail_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShipmentDetailTrackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup order decides which id the exception names: with both action_track and ship_id
      // missing, only action_track is reported.
      id = R.id.action_track;
      TextView actionTrack = ViewBindings.findChildViewById(rootView, id);
      if (actionTrack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ship_id;
      TextView shipId = ViewBindings.findChildViewById(rootView, id);
      if (shipId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here after the three lookups pass.
      return new LayoutItemShipmentDetailTrackBinding((ConstraintLayout) rootView, actionTrack, line,
          shipId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.garrotec.app:id/ship_id".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
