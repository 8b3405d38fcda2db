/*
 * Binds the layout_secondary_user view tree: inflate builds it and passes its root to bind, which
 * looks up eight required children by id in a fixed order. If one is absent, bind throws a
 * NullPointerException naming the first missing view. The result exposes the children as final
 * fields and returns the root, cast to RelativeLayout, from getRoot. The empty field is a
 * ViewStub, so it refers to the stub itself and not to anything the stub inflates later.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSecondaryUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field is null.
   */
  private LayoutSecondaryUserBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub empty,
      @NonNull LinearLayout llList, @NonNull RecyclerView rvList,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvHow, @NonNull TextView tvNameLabel,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.llList = llList;
    this.rvList = rvList;
    this.tvAccountLabel = tvAccountLabel;
    this.tvHow = tvHow;
    this.tvNameLabel = tvNameLabel;
    this.tvStatusLabel = tvStatusLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondaryUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondaryUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns this layout's root instead of parent, while parent still
    // supplies LayoutParams. Attaching goes through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_secondary_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondaryUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // On success the return inside this block exits the method, and any break lands after the
    // block with id naming the lookup that failed. For example, a missing rv_list leaves id at
    // R.id.rv_list, and the later ids are never tried.
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_how;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a wrong root type surfaces as a
      // ClassCastException only when every child exists.
      return new LayoutSecondaryUserBinding((RelativeLayout) rootView, empty, llList, rvList,
          tvAccountLabel, tvHow, tvNameLabel, tvStatusLabel, tvTitle);
    }
    // Reports the resource name, such as "com.garrotec.app:id/tv_how", rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
