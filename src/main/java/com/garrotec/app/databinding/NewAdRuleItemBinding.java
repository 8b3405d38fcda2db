/*
 * Binds a new_ad_rule_item card, whose root is a MaterialCardView, to three TextViews and a plain
 * View, and exposes cvPage as the root card itself. inflate creates the tree and defers to bind,
 * which checks the four children in order and throws with the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewAdRuleItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView adName;

  /**
   * Same object as rootView, reachable as a named field as well as through getRoot.
   */
  @NonNull
  public final MaterialCardView cvPage;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRuleType;

  private NewAdRuleItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView adName,
      @NonNull MaterialCardView cvPage, @NonNull View line1, @NonNull TextView tvCount,
      @NonNull TextView tvRuleType) {
    this.rootView = rootView;
    this.adName = adName;
    this.cvPage = cvPage;
    this.line1 = line1;
    this.tvCount = tvCount;
    this.tvRuleType = tvRuleType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAdRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAdRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the card that bind casts, while parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.new_ad_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAdRuleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it has no null check; a root that is
      // not a MaterialCardView throws ClassCastException before line1 is searched.
      MaterialCardView cvPage = (MaterialCardView) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_rule_type;
      TextView tvRuleType = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleType == null) {
        break missingId;
      }

      // The rootView and cvPage arguments are the same card.
      return new NewAdRuleItemBinding((MaterialCardView) rootView, adName, cvPage, line1, tvCount,
          tvRuleType);
    }
    // e.g. a layout without tv_count gives "Missing required view with ID: <package>:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
