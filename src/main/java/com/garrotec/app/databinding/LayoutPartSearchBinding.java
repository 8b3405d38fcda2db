/*
 * Binds a part search screen: an empty-state ViewStub, a history RecyclerView, a keyClean
 * TextView, a result RecyclerView and an included toolbar with a binding of its own. inflate
 * creates the ConstraintLayout and passes it to bind. bind resolves the four direct children, then
 * finds the toolbar root and delegates its inner views to LayoutSearchPartAsinToolbarBinding.bind,
 * so one call gives access to both the screen and its toolbar. Any missing direct child ends with
 * a NullPointerException naming its id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPartSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the ViewStub found at bind time; after the stub is inflated it detaches itself, so
   * this field no longer points into the visible hierarchy.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final TextView keyClean;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding rather than a plain View, so toolbar children are reached as toolbar.<field>
   * instead of separate lookups here.
   */
  @NonNull
  public final LayoutSearchPartAsinToolbarBinding toolbar;

  private LayoutPartSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub empty,
      @NonNull RecyclerView history, @NonNull TextView keyClean, @NonNull RecyclerView list,
      @NonNull LayoutSearchPartAsinToolbarBinding toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.history = history;
    this.keyClean = keyClean;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation; a true flag needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.layout_part_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.history;
      RecyclerView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.key_clean;
      TextView keyClean = ViewBindings.findChildViewById(rootView, id);
      if (keyClean == null) {
        break missingId;
      }

      // history and list are both RecyclerViews, told apart only by their ids, so swapping the ids
      // in the layout would silently swap the fields.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included layout's root is found here; it is kept as a View because its inner
      // children are resolved by the nested binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar root is found, so the nested bind always receives a non-null
      // view; any failure inside it comes from that class's own checks.
      LayoutSearchPartAsinToolbarBinding binding_toolbar = LayoutSearchPartAsinToolbarBinding.bind(toolbar);

      return new LayoutPartSearchBinding((ConstraintLayout) rootView, empty, history, keyClean, list,
          binding_toolbar);
    }
    // For example, a missing key_clean leaves id at R.id.key_clean and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
