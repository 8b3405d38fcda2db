/*
 * Binds a features item layout whose ConstraintLayout root is also exposed as clItem, alongside a
 * LinearLayout, a nested RecyclerView and two text views. inflate creates the view tree and calls
 * bind; bind can also wrap a root created elsewhere. bind casts the root first, then finds the
 * four children by id in a fixed order and throws a NullPointerException naming the first missing
 * one. All references are final once the binding is constructed.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNewFeaturesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvFeatures;

  private LayoutNewFeaturesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull LinearLayout llMore, @NonNull RecyclerView rvList,
      @NonNull TextView tvAuth, @NonNull TextView tvFeatures) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.llMore = llMore;
    this.rvList = rvList;
    this.tvAuth = tvAuth;
    this.tvFeatures = tvFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the item root; attaching, when requested, happens
    // just below so bind still receives the root.
    View root = inflater.inflate(R.layout.layout_new_features_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFeaturesItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before any missing child can be reported.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so it names the failing view after a break. If ll_more and
    // rv_list exist but tv_auth does not, the message names tv_auth, and tv_features is never
    // searched for.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new LayoutNewFeaturesItemBinding((ConstraintLayout) rootView, clItem, llMore, rvList,
          tvAuth, tvFeatures);
    }
    // getResourceName turns the failing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
