/*
 * Gives typed access to a layout under a LinearLayout root that holds a ConstraintLayout, a
 * LinearLayout, two ImageViews, three TextViews and two included layouts. bind looks up the nine
 * children by id in a fixed order. It turns the two included views into their own nested bindings,
 * LayoutNewInputSearchBinding and LayoutCommonNewFragmentListBinding, and hands all results to the
 * private constructor. Any absent id stops binding with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFindSourceSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Typed as LinearLayout, and bind casts it to that class, so a different view class under
   * cl_select fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clSelect;

  /**
   * Nested binding for the included input layout; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutNewInputSearchBinding icInput;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectedPic;

  @NonNull
  public final LayoutCommonNewFragmentListBinding page;

  @NonNull
  public final TextView tvMyProduct;

  @NonNull
  public final TextView tvSelectPic;

  @NonNull
  public final TextView tvSelectedLabel;

  private LayoutFindSourceSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull LinearLayout clSelect,
      @NonNull LayoutNewInputSearchBinding icInput, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelectedPic, @NonNull LayoutCommonNewFragmentListBinding page,
      @NonNull TextView tvMyProduct, @NonNull TextView tvSelectPic,
      @NonNull TextView tvSelectedLabel) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSelect = clSelect;
    this.icInput = icInput;
    this.ivDelete = ivDelete;
    this.ivSelectedPic = ivSelectedPic;
    this.page = page;
    this.tvMyProduct = tvMyProduct;
    this.tvSelectPic = tvSelectPic;
    this.tvSelectedLabel = tvSelectedLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but attached only by hand, so the layout's own root is returned and
    // bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_find_source_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceSearchFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to missingId as soon as a required child view is absent.
    int id;
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_select;
      LinearLayout clSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.ic_input;
      // Included layouts are fetched as plain View and handed to their own bind, which resolves
      // their inner views. Any failure there propagates before the later ids are checked.
      View icInput = ViewBindings.findChildViewById(rootView, id);
      if (icInput == null) {
        break missingId;
      }
      LayoutNewInputSearchBinding binding_icInput = LayoutNewInputSearchBinding.bind(icInput);

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_selected_pic;
      ImageView ivSelectedPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPic == null) {
        break missingId;
      }

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutCommonNewFragmentListBinding binding_page = LayoutCommonNewFragmentListBinding.bind(page);

      id = R.id.tv_my_product;
      TextView tvMyProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyProduct == null) {
        break missingId;
      }

      id = R.id.tv_select_pic;
      TextView tvSelectPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_selected_label;
      TextView tvSelectedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all nine children were found.
      return new LayoutFindSourceSearchFragmentBinding((LinearLayout) rootView, clSearch, clSelect,
          binding_icInput, ivDelete, ivSelectedPic, binding_page, tvMyProduct, tvSelectPic,
          tvSelectedLabel);
    }
    // Example: with ic_input missing, id still equals R.id.ic_input, so the message reports that
    // name even though cl_search and cl_select were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
