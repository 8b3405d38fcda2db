/*
 * Binds layout_common_list_without_refresh, whose LinearLayout root holds a ViewStub and a
 * RecyclerView, to two public fields with no refresh container. inflate builds the tree from the
 * layout and passes it to bind, which finds both children by id and throws naming whichever is
 * missing first.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonListWithoutRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  private LayoutCommonListWithoutRefreshBinding(@NonNull LinearLayout rootView, @NonNull ViewStub mEmptyLayout,
      @NonNull RecyclerView mList) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_list_without_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListWithoutRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // mEmptyLayout is checked before mList, so if both are absent the message names
      // mEmptyLayout.
      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the other list
      // layouts; any other type throws ClassCastException.
      return new LayoutCommonListWithoutRefreshBinding((LinearLayout) rootView, mEmptyLayout,
          mList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
