/*
 * Holds typed references to the views of the layout_home_custom layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and hand the root to bind. bind resolves
 * seven children in a fixed order, including a ViewStub and a RecyclerView. It returns an instance
 * whose fields are all final, or throws with the resource name of the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.garrotec.app.widget.TipBadgeView;

public final class LayoutHomeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated, it is removed from the hierarchy and
   * replaced, so this reference then no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView homeFeatures;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final RadioButton rbMulti;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final MultiRowsRadioGroup rgType;

  @NonNull
  public final TipBadgeView tbvTag;

  /**
   * Private constructor that only stores references; bind is the sole caller and has already
   * checked all seven views.
   */
  private LayoutHomeCustomBinding(@NonNull LinearLayout rootView, @NonNull ViewStub empty,
      @NonNull RecyclerView homeFeatures, @NonNull LinearLayout llFeatures,
      @NonNull RadioButton rbMulti, @NonNull RadioButton rbSingle,
      @NonNull MultiRowsRadioGroup rgType, @NonNull TipBadgeView tbvTag) {
    this.rootView = rootView;
    this.empty = empty;
    this.homeFeatures = homeFeatures;
    this.llFeatures = llFeatures;
    this.rbMulti = rbMulti;
    this.rbSingle = rbSingle;
    this.rgType = rgType;
    this.tbvTag = tbvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root is attached afterwards by
   * addView, and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutHomeCustomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCustomBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      // A ViewStub that has already been inflated is gone from the tree. Binding such a root again
      // breaks out here, with the message naming R.id.empty.
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.home_features;
      RecyclerView homeFeatures = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatures == null) {
        break missingId;
      }

      id = R.id.ll_features;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.rb_multi;
      RadioButton rbMulti = ViewBindings.findChildViewById(rootView, id);
      if (rbMulti == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rg_type;
      MultiRowsRadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tbv_tag;
      TipBadgeView tbvTag = ViewBindings.findChildViewById(rootView, id);
      if (tbvTag == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, so a root of another type throws a
      // ClassCastException after all seven lookups have succeeded.
      return new LayoutHomeCustomBinding((LinearLayout) rootView, empty, homeFeatures, llFeatures,
          rbMulti, rbSingle, rgType, tbvTag);
    }
    // The id left by the failed lookup is turned into its resource name for the message. The
    // NullPointerException then propagates through both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
