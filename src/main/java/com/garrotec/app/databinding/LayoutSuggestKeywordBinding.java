/*
 * Binds the views of the suggest-keyword card, whose root is a MaterialCardView, into typed,
 * non-null fields. inflate builds the layout and then calls bind, and bind looks up each required
 * id beneath the root in a fixed order. bind throws at the first id it cannot find, so it returns
 * either a fully filled binding or no binding at all.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.ThumbnailChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSuggestKeywordBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind to MaterialCardView, and returned as is by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final MaterialButton actionUpdate;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final ImageView icType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView searchHotValue;

  /**
   * Kept as a plain View, so bind does not cast it and any view type with this id is accepted.
   */
  @NonNull
  public final View splitLine;

  /**
   * Cast to ThumbnailChart from the app's widget.graph package. A view of another type under this
   * id fails the cast in bind.
   */
  @NonNull
  public final ThumbnailChart thumbnail;

  private LayoutSuggestKeywordBinding(@NonNull MaterialCardView rootView, @NonNull ImageView action,
      @NonNull MaterialButton actionUpdate, @NonNull TextView emptyLayout,
      @NonNull ImageView icType, @NonNull TextView name, @NonNull TextView searchHotValue,
      @NonNull View splitLine, @NonNull ThumbnailChart thumbnail) {
    this.rootView = rootView;
    this.action = action;
    this.actionUpdate = actionUpdate;
    this.emptyLayout = emptyLayout;
    this.icType = icType;
    this.name = name;
    this.searchHotValue = searchHotValue;
    this.splitLine = splitLine;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns the card itself rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_suggest_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order action, action_update, empty_layout, ic_type, name,
   * search_hot_value, split_line, thumbnail. The first null result breaks out with id set to that
   * lookup, and a present view of the wrong type throws ClassCastException at its cast.
   */
  @NonNull
  public static LayoutSuggestKeywordBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_update;
      MaterialButton actionUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TextView emptyLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ic_type;
      ImageView icType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.search_hot_value;
      TextView searchHotValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchHotValue == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ThumbnailChart thumbnail = (ThumbnailChart) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; only then is the root cast to
      // MaterialCardView.
      return new LayoutSuggestKeywordBinding((MaterialCardView) rootView, action, actionUpdate,
          emptyLayout, icType, name, searchHotValue, splitLine, thumbnail);
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
