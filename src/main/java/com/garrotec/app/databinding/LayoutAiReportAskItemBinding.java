/*
 * Binds R.layout.layout_ai_report_ask_item, a ConstraintLayout root holding a RecyclerView and a
 * TextView, to typed fields. inflate builds the hierarchy and hands it to bind, which resolves
 * rv_file and then tv_ask, and only then constructs the binding.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReportAskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvAsk;

  private LayoutAiReportAskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFile, @NonNull TextView tvAsk) {
    this.rootView = rootView;
    this.rvFile = rvFile;
    this.tvAsk = tvAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReportAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind always receives the layout's root rather than parent,
   * then adds the root to parent only on request. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static LayoutAiReportAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_report_ask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReportAskItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_file;
      RecyclerView rvFile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      return new LayoutAiReportAskItemBinding((ConstraintLayout) rootView, rvFile, tvAsk);
    }
    // getResourceName turns the failed id into a package:type/entry name for the message. The
    // failure surfaces as a NullPointerException, not as an inflation exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
