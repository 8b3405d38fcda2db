/*
 * Binds layout_qa_activy: a ConstraintLayout root with a ViewStub placeholder, a
 * SwipeRefreshLayout and a RecyclerView. inflate delegates to bind, which resolves the children by
 * id in the order empty, loading, qa_list and throws naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQaActivyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps pointing to the stub itself. Once the stub is inflated it leaves the hierarchy, so the
   * inflated view has to be taken from inflate's return value, and a second inflate call throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * Found as a descendant by id, not as the root, since the root here is the ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RecyclerView qaList;

  private LayoutQaActivyBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub empty,
      @NonNull SwipeRefreshLayout loading, @NonNull RecyclerView qaList) {
    this.rootView = rootView;
    this.empty = empty;
    this.loading = loading;
    this.qaList = qaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaActivyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaActivyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qa_activy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaActivyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.empty;
      // Succeeds only while the stub is still in the tree. After inflation this id no longer
      // resolves to a ViewStub, and bind throws.
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.qa_list;
      RecyclerView qaList = ViewBindings.findChildViewById(rootView, id);
      if (qaList == null) {
        break missingId;
      }

      return new LayoutQaActivyBinding((ConstraintLayout) rootView, empty, loading, qaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
