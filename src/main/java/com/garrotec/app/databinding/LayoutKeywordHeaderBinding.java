/*
 * Holds the hotTitle and rankName TextViews of layout_keyword_header under a LinearLayout root.
 * inflate inflates the layout and hands its root to bind, which finds both views by id and throws
 * on the first missing one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutKeywordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView rankName;

  /**
   * Private, so bind is the only caller and both views are non-null once an instance exists.
   */
  private LayoutKeywordHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView hotTitle,
      @NonNull TextView rankName) {
    this.rootView = rootView;
    this.hotTitle = hotTitle;
    this.rankName = rankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the layout root that bind expects; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_keyword_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // If hot_title is missing, the block exits before rank_name is looked up, so only hot_title
    // appears in the message.
    missingId: {
      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.rank_name;
      TextView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      return new LayoutKeywordHeaderBinding((LinearLayout) rootView, hotTitle, rankName);
    }
    // id still holds the failing lookup's id here, because each lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
