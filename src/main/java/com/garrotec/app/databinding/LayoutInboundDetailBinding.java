/*
 * Binds an inbound detail panel with a ConstraintLayout root: a plain View named line plus four
 * pairs of value and label text views for processing, receiving, shipped and working. inflate
 * builds the layout, attaching it by hand only on request, and passes the root to bind. bind looks
 * up each child in turn and throws at the first missing one, so a returned binding always holds
 * all nine references non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutInboundDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under this id is accepted without a narrower cast.
   */
  @NonNull
  public final View line;

  /**
   * Each value view has a matching Label view with the same stem; the binding keeps both but sets
   * no text.
   */
  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvProcessingLabel;

  @NonNull
  public final TextView tvReceiving;

  @NonNull
  public final TextView tvReceivingLabel;

  @NonNull
  public final TextView tvShipped;

  @NonNull
  public final TextView tvShippedLabel;

  @NonNull
  public final TextView tvWorking;

  @NonNull
  public final TextView tvWorkingLabel;

  private LayoutInboundDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvProcessing, @NonNull TextView tvProcessingLabel,
      @NonNull TextView tvReceiving, @NonNull TextView tvReceivingLabel,
      @NonNull TextView tvShipped, @NonNull TextView tvShippedLabel, @NonNull TextView tvWorking,
      @NonNull TextView tvWorkingLabel) {
    this.rootView = rootView;
    this.line = line;
    this.tvProcessing = tvProcessing;
    this.tvProcessingLabel = tvProcessingLabel;
    this.tvReceiving = tvReceiving;
    this.tvReceivingLabel = tvReceivingLabel;
    this.tvShipped = tvShipped;
    this.tvShippedLabel = tvShippedLabel;
    this.tvWorking = tvWorking;
    this.tvWorkingLabel = tvWorkingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInboundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInboundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own ConstraintLayout, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_inbound_detail, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInboundDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break on a miss skips the return below and reaches the exception code with id still naming
    // the missing view.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_processing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tv_processing_label;
      TextView tvProcessingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingLabel == null) {
        break missingId;
      }

      id = R.id.tv_receiving;
      TextView tvReceiving = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiving == null) {
        break missingId;
      }

      id = R.id.tv_receiving_label;
      TextView tvReceivingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingLabel == null) {
        break missingId;
      }

      id = R.id.tv_shipped;
      TextView tvShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvShipped == null) {
        break missingId;
      }

      id = R.id.tv_shipped_label;
      TextView tvShippedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShippedLabel == null) {
        break missingId;
      }

      id = R.id.tv_working;
      TextView tvWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvWorking == null) {
        break missingId;
      }

      id = R.id.tv_working_label;
      TextView tvWorkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingLabel == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here. The cast fails with ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LayoutInboundDetailBinding((ConstraintLayout) rootView, line, tvProcessing,
          tvProcessingLabel, tvReceiving, tvReceivingLabel, tvShipped, tvShippedLabel, tvWorking,
          tvWorkingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: with tv_shipped and tv_working both absent, the
    // message names tv_shipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
