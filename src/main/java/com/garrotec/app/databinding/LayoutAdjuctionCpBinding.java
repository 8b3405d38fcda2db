/*
 * Binds R.layout.layout_adjuction_cp, a LinearLayout root holding a RecyclerView, a ViewStub and
 * an included toolbar that gets its own LayoutSearchToolbarBinding. inflate creates the view tree
 * and passes its root to bind. bind finds each child by id, stops at the first missing one, and
 * builds the instance only when all were found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdjuctionCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * bind does not inflate the stub; this field keeps the ViewStub object as it was found at bind
   * time.
   */
  @NonNull
  public final ViewStub mLoading;

  @NonNull
  public final LayoutSearchToolbarBinding title;

  private LayoutAdjuctionCpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ViewStub mLoading, @NonNull LayoutSearchToolbarBinding title) {
    this.rootView = rootView;
    this.list = list;
    this.mLoading = mLoading;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjuctionCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjuctionCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added to it. The add happens only below, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adjuction_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjuctionCpBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mLoading;
      ViewStub mLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLoading == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of the included layout, not a widget used
      // directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included root found under R.id.title is handed to the nested binding, and the title
      // field exposes that binding in place of the raw view.
      LayoutSearchToolbarBinding binding_title = LayoutSearchToolbarBinding.bind(title);

      return new LayoutAdjuctionCpBinding((LinearLayout) rootView, list, mLoading, binding_title
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
