/*
 * Holds typed references to the views of layout_ad_suggestion_add_focus, whose root is a
 * LinearLayout: a select-all check box, two view stubs, an included filter layout, a list, a
 * swipe-refresh container and two text views. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order and either returns a binding whose
 * fields are all non-null or throws on the first id it cannot find. Callers then reach the views
 * through the public final fields and the tree through getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutAdSuggestionAddFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  /**
   * Holds the stub object itself. Once the stub is inflated it leaves the hierarchy, and this
   * field still points at the stub rather than at the view that replaced it.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * This is a binding of its own, not a View. LayoutAdManagerFilterBinding.bind makes it from the
   * child found under fliter, so the filter's inner views are reached through fliter's fields.
   */
  @NonNull
  public final LayoutAdManagerFilterBinding fliter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewStub loading;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final MediumBoldTextView tvCount;

  /**
   * Private, so bind is the only way to get an instance, and bind has checked every argument for
   * null before this runs.
   */
  private LayoutAdSuggestionAddFocusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAllSelect, @NonNull ViewStub empty,
      @NonNull LayoutAdManagerFilterBinding fliter, @NonNull RecyclerView list,
      @NonNull ViewStub loading, @NonNull SwipeRefreshLayout refreshLoading,
      @NonNull TextView tvAdd, @NonNull MediumBoldTextView tvCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.empty = empty;
    this.fliter = fliter;
    this.list = list;
    this.loading = loading;
    this.refreshLoading = refreshLoading;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSuggestionAddFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach set to false, so the parent only supplies layout parameters.
   * When attachToParent is true it is then added by hand, and bind runs in both cases.
   */
  @NonNull
  public static LayoutAdSuggestionAddFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_suggestion_add_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionAddFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_all_select;
      AppCompatCheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fliter;
      View fliter = ViewBindings.findChildViewById(rootView, id);
      if (fliter == null) {
        break missingId;
      }
      LayoutAdManagerFilterBinding binding_fliter = LayoutAdManagerFilterBinding.bind(fliter);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MediumBoldTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root passed in to be
      // a LinearLayout; any other type throws ClassCastException.
      return new LayoutAdSuggestionAddFocusBinding((LinearLayout) rootView, cbAllSelect, empty,
          binding_fliter, list, loading, refreshLoading, tvAdd, tvCount);
    }
    // Any break lands here with id still holding the failed lookup. For example, if cb_all_select,
    // empty and fliter were found but list was not, id is R.id.list and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
