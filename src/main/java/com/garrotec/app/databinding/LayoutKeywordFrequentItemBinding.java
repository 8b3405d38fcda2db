/*
 * Holds the two TextViews of layout_keyword_frequent_item, frequent and name, under a
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which resolves both by
 * id or throws naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutKeywordFrequentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView frequent;

  @NonNull
  public final TextView name;

  private LayoutKeywordFrequentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView frequent, @NonNull TextView name) {
    this.rootView = rootView;
    this.frequent = frequent;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordFrequentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // some container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordFrequentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keyword_frequent_item, parent, false);
    if (attachToParent) {
      // Done after inflating because inflation always uses attachToRoot false; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordFrequentItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // frequent is checked before name, so a root missing both reports frequent.
    missingId: {
      id = R.id.frequent;
      TextView frequent = ViewBindings.findChildViewById(rootView, id);
      if (frequent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails the
      // cast.
      return new LayoutKeywordFrequentItemBinding((ConstraintLayout) rootView, frequent, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
