/*
 * Binds the layout_horizontal_progress_bar layout, a LinearLayout root with a ProgressBar and four
 * TextViews. inflate creates the layout and passes it to bind. bind takes the root as llItem, then
 * finds the five children in order and throws with the resource name of the first one not found. A
 * binding is returned only when all of them are present.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHorizontalProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvValue;

  private LayoutHorizontalProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull ProgressBar syncProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.syncProgress = syncProgress;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; when attachToParent is true it is added
    // to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_horizontal_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the first id assignment, so a wrong root type raises ClassCastException
      // rather than reaching the missing-id message below.
      LinearLayout llItem = (LinearLayout) rootView;

      // Each id is recorded before its lookup so that a break leaves it naming the failed view,
      // for example R.id.tv_title2 when only that child is absent.
      id = R.id.sync_progress;
      ProgressBar syncProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutHorizontalProgressBarBinding((LinearLayout) rootView, llItem, syncProgress,
          tvTitle, tvTitle1, tvTitle2, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
