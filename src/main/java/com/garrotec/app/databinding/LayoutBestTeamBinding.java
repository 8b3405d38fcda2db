/*
 * Binds R.layout.layout_best_team, which has a ConstraintLayout root, to twelve typed child
 * fields: three name labels, three team containers, two month labels, an image, a scroll view, a
 * list and a stub. inflate builds the tree and passes it to bind. bind looks up every child by id
 * in a fixed order and creates the instance only when all twelve exist; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so the
 * binding describes the tree as it was when bind ran.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBestTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copperName;

  /**
   * Holds the ViewStub found when bind ran. Inflating the stub replaces it in the hierarchy with
   * the inflated layout, while this field keeps pointing at the stub.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final TextView goldName;

  @NonNull
  public final TextView monthSelect;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final ImageView rankBase;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView silverName;

  @NonNull
  public final LinearLayout teamCopper;

  @NonNull
  public final LinearLayout teamGold;

  @NonNull
  public final LinearLayout teamSilver;

  @NonNull
  public final RecyclerView teams;

  private LayoutBestTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copperName,
      @NonNull ViewStub empty, @NonNull TextView goldName, @NonNull TextView monthSelect,
      @NonNull TextView monthTitle, @NonNull ImageView rankBase, @NonNull NestedScrollView scroll,
      @NonNull TextView silverName, @NonNull LinearLayout teamCopper,
      @NonNull LinearLayout teamGold, @NonNull LinearLayout teamSilver,
      @NonNull RecyclerView teams) {
    this.rootView = rootView;
    this.copperName = copperName;
    this.empty = empty;
    this.goldName = goldName;
    this.monthSelect = monthSelect;
    this.monthTitle = monthTitle;
    this.rankBase = rankBase;
    this.scroll = scroll;
    this.silverName = silverName;
    this.teamCopper = teamCopper;
    this.teamGold = teamGold;
    this.teamSilver = teamSilver;
    this.teams = teams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBestTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Otherwise
   * it only supplies layout params for the root, because the inflater is never asked to attach.
   */
  @NonNull
  public static LayoutBestTeamBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_best_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a layout missing one of the ids is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * A child whose view class differs from its field's type fails at the cast with
   * ClassCastException, not with the missing-view message; only null lookups take the break.
   */
  @NonNull
  public static LayoutBestTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copper_name;
      TextView copperName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copperName == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gold_name;
      TextView goldName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goldName == null) {
        break missingId;
      }

      id = R.id.month_select;
      TextView monthSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthSelect == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.rank_base;
      ImageView rankBase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankBase == null) {
        break missingId;
      }

      // The scroll view is looked up from the root like the others, so views nested inside child
      // groups are found the same way as direct children.
      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.silver_name;
      TextView silverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (silverName == null) {
        break missingId;
      }

      id = R.id.team_copper;
      LinearLayout teamCopper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamCopper == null) {
        break missingId;
      }

      id = R.id.team_gold;
      LinearLayout teamGold = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamGold == null) {
        break missingId;
      }

      id = R.id.team_silver;
      LinearLayout teamSilver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamSilver == null) {
        break missingId;
      }

      id = R.id.teams;
      RecyclerView teams = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child has been found.
      return new LayoutBestTeamBinding((ConstraintLayout) rootView, copperName, empty, goldName,
          monthSelect, monthTitle, rankBase, scroll, silverName, teamCopper, teamGold, teamSilver,
          teams);
    }
    // Only the first absent id in lookup order is reported; for instance, with both rank_base and
    // teams missing, the message names rank_base.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
