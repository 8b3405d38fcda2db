/*
 * Holds typed references to the views of layout_common_content_list_rules so callers need no
 * findViewById calls. Either inflate overload loads the layout and passes its root to bind. bind
 * can also be used alone on a view inflated elsewhere; it finds each child by ID and builds one
 * immutable holder. The root SwipeRefreshLayout doubles as the loading field. The other fields
 * (two lists, an empty-state stub, two rule buttons and their group) are descendants found by ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonContentListRulesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and getRoot() refer to one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final MaterialButton ruleCompetitor;

  @NonNull
  public final MaterialButton ruleTime;

  @NonNull
  public final LinearLayout rulesGroup;

  @NonNull
  public final RecyclerView timeList;

  private LayoutCommonContentListRulesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading,
      @NonNull MaterialButton ruleCompetitor, @NonNull MaterialButton ruleTime,
      @NonNull LinearLayout rulesGroup, @NonNull RecyclerView timeList) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loading = loading;
    this.ruleCompetitor = ruleCompetitor;
    this.ruleTime = ruleTime;
    this.rulesGroup = rulesGroup;
    this.timeList = timeList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonContentListRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonContentListRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters. Attaching, if asked for, happens just below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_content_list_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonContentListRulesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried.
    // Lookups run in field order, so if both empty and list are absent, only empty is reported.
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at the
      // root's descendants. A root of another type throws ClassCastException here, but only after
      // empty and list were found.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.rule_competitor;
      MaterialButton ruleCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (ruleCompetitor == null) {
        break missingId;
      }

      id = R.id.rule_time;
      MaterialButton ruleTime = ViewBindings.findChildViewById(rootView, id);
      if (ruleTime == null) {
        break missingId;
      }

      id = R.id.rules_group;
      LinearLayout rulesGroup = ViewBindings.findChildViewById(rootView, id);
      if (rulesGroup == null) {
        break missingId;
      }

      id = R.id.time_list;
      RecyclerView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      return new LayoutCommonContentListRulesBinding((SwipeRefreshLayout) rootView, empty, list,
          loading, ruleCompetitor, ruleTime, rulesGroup, timeList);
    }
    // getResourceName turns the int ID into its full name, so a missing list reads as "Missing
    // required view with ID: package:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
