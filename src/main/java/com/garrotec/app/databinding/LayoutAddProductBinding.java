/*
 * Holds typed references to the views of an add-product screen: a search field with its container,
 * a cancel icon, a filter label, two RecyclerViews, a warning block and a ViewStub, all under a
 * ConstraintLayout root. Either inflate overload inflates R.layout.layout_add_product and forwards
 * the tree to bind; bind also accepts a tree already inflated from that layout. bind checks each
 * child by id in a fixed order and creates the object only when all nine are present, so no public
 * field is ever null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddProductBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast. bind casts to this type only after every
   * child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final RecyclerView mAddedList;

  /**
   * Refers to the stub as it was at bind time. After ViewStub.inflate the stub leaves the
   * hierarchy, so the inflated view has to be reached through inflate's return value, not through
   * this field.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final EditText mSearch;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningContent;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private LayoutAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelAction, @NonNull LinearLayout llEditText,
      @NonNull RecyclerView mAddedList, @NonNull ViewStub mEmptyLayout,
      @NonNull RecyclerView mList, @NonNull EditText mSearch, @NonNull TextView tvFilter,
      @NonNull LinearLayout warning, @NonNull TextView warningContent) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.llEditText = llEditText;
    this.mAddedList = mAddedList;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mSearch = mSearch;
    this.tvFilter = tvFilter;
    this.warning = warning;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root is returned and bound. parent
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_add_product, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break, id holds the first missing view.
    // For example, with warning absent, seven lookups pass, id stays R.id.warning, and that name
    // goes into the exception.
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.ll_editText;
      LinearLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.mAddedList;
      RecyclerView mAddedList = ViewBindings.findChildViewById(rootView, id);
      if (mAddedList == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      // A stub already inflated before bind is no longer in the tree, so binding such a tree
      // breaks out here with this id.
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mSearch;
      EditText mSearch = ViewBindings.findChildViewById(rootView, id);
      if (mSearch == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_content;
      TextView warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type throws ClassCastException only after
      // all nine children were found.
      return new LayoutAddProductBinding((ConstraintLayout) rootView, cancelAction, llEditText,
          mAddedList, mEmptyLayout, mList, mSearch, tvFilter, warning, warningContent);
    }
    // Converts the id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
