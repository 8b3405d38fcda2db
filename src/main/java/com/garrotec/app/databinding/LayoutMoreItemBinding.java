/*
 * Binds the more item layout: a LinearLayout root holding a delete image, a RelativeLayout content
 * area and a rank type text. inflate builds the view tree, and bind collects the three children by
 * ID. The resulting object holds only final references and is either fully set or not created at
 * all.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final RelativeLayout layoutRankContent;

  @NonNull
  public final TextView rankType;

  private LayoutMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionDel,
      @NonNull RelativeLayout layoutRankContent, @NonNull TextView rankType) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.layoutRankContent = layoutRankContent;
    this.rankType = rankType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflater never attaches the view
    // itself and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // Example: with action_del present but layout_rank_content absent, the second check breaks out
    // and the exception names layout_rank_content. rank_type is never looked up.
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.layout_rank_content;
      RelativeLayout layoutRankContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankContent == null) {
        break missingId;
      }

      id = R.id.rank_type;
      TextView rankType = ViewBindings.findChildViewById(rootView, id);
      if (rankType == null) {
        break missingId;
      }

      // All three children were found. The root is cast here, so a layout whose root is not a
      // LinearLayout throws at this point.
      return new LayoutMoreItemBinding((LinearLayout) rootView, actionDel, layoutRankContent,
          rankType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
