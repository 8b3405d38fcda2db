/*
 * Wraps a layout whose root is a LinearLayout holding a filter button, a refresh container and two
 * included sections, the list and the search box. Each included section is exposed as its own
 * nested binding. inflate builds the tree and passes the root to bind, which resolves the views in
 * order and constructs the object only when all are present.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutScheduleAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton filterType;

  /**
   * Built by passing the view with id list to that layout's own bind.
   */
  @NonNull
  public final LayoutCommonContentListBinding list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LayoutInputSearchBinding search;

  private LayoutScheduleAdBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton filterType, @NonNull LayoutCommonContentListBinding list,
      @NonNull SwipeRefreshLayout refresh, @NonNull LayoutInputSearchBinding search) {
    this.rootView = rootView;
    this.filterType = filterType;
    this.list = list;
    this.refresh = refresh;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params stay unset until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root itself is returned and can be bound; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_schedule_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleAdBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the error reports the view that
    // was missing. A layout without refresh ends here with id equal to R.id.refresh.
    int id;
    missingId: {
      id = R.id.filter_type;
      MaterialButton filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      LayoutCommonContentListBinding binding_list = LayoutCommonContentListBinding.bind(list);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      LayoutInputSearchBinding binding_search = LayoutInputSearchBinding.bind(search);

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutScheduleAdBinding((LinearLayout) rootView, filterType, binding_list, refresh,
          binding_search);
    }
    // Names the first id that was not found, such as "com.garrotec.app:id/filter_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
