/*
 * Wraps an inflated R.layout.layout_ai_report_ask_file_item hierarchy whose root is a
 * LinearLayout, and exposes one ImageView and two TextViews as final fields. Both inflate
 * overloads lead into bind. bind looks up each child by id and is the only caller of the private
 * constructor, so an instance exists only when all three views were found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReportAskFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvFileType;

  private LayoutAiReportAskFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFile, @NonNull TextView tvFileTitle, @NonNull TextView tvFileType) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.tvFileTitle = tvFileTitle;
    this.tvFileType = tvFileType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReportAskFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params and
   * the inflater returns the layout's own root for bind. Attaching is done afterwards through
   * addView, so parent must not be null when attachToParent is true.
   */
  @NonNull
  public static LayoutAiReportAskFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_report_ask_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to LinearLayout happens only after all lookups succeed, so a root of
   * another type throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static LayoutAiReportAskFileItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_file;
      ImageView ivFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      return new LayoutAiReportAskFileItemBinding((LinearLayout) rootView, ivFile, tvFileTitle,
          tvFileType);
    }
    // id still holds the lookup that failed. If both tv_file_title and tv_file_type are absent,
    // the message names tv_file_title, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
