/*
 * Holds direct references to the views of the team settings layout so callers can use them without
 * repeated lookups. A caller gets an instance either from inflate, which builds
 * R.layout.layout_team_settings and then calls bind, or from bind alone on a view tree inflated
 * elsewhere. bind finds each of ten required child views by ID in a fixed order and stops at the
 * first one it cannot find, reporting that ID in the exception. The private constructor sets every
 * field once, so a returned binding never holds a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTeamSettingsBinding implements ViewBinding {
  /**
   * The same object that inflate returned or bind received, typed as ConstraintLayout because bind
   * casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout memberLayout;

  /**
   * Barrier is a ConstraintLayout helper view rather than a visible widget, but bind still
   * requires it, so taking the split ID out of the layout makes bind throw.
   */
  @NonNull
  public final Barrier split;

  @NonNull
  public final EditText teamDesc;

  @NonNull
  public final TextView teamMember;

  @NonNull
  public final EditText teamName;

  @NonNull
  public final TextView teamNameTitle;

  @NonNull
  public final TextView teamSkuName;

  @NonNull
  public final TextView teamSkuTitle;

  private LayoutTeamSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionSave,
      @NonNull LinearLayout inputLayout, @NonNull LinearLayout memberLayout,
      @NonNull Barrier split, @NonNull EditText teamDesc, @NonNull TextView teamMember,
      @NonNull EditText teamName, @NonNull TextView teamNameTitle, @NonNull TextView teamSkuName,
      @NonNull TextView teamSkuTitle) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.inputLayout = inputLayout;
    this.memberLayout = memberLayout;
    this.split = split;
    this.teamDesc = teamDesc;
    this.teamMember = teamMember;
    this.teamName = teamName;
    this.teamNameTitle = teamNameTitle;
    this.teamSkuName = teamSkuName;
    this.teamSkuTitle = teamSkuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only supplies layout parameters for the root, and
   * the view is added with addView only when attachToParent is true. Passing true with a null
   * parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static LayoutTeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id still
    // names the missing view. Only the first missing view is ever reported.
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.member_layout;
      LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.split;
      Barrier split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.team_desc;
      EditText teamDesc = ViewBindings.findChildViewById(rootView, id);
      if (teamDesc == null) {
        break missingId;
      }

      id = R.id.team_member;
      TextView teamMember = ViewBindings.findChildViewById(rootView, id);
      if (teamMember == null) {
        break missingId;
      }

      id = R.id.team_name;
      EditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_name_title;
      TextView teamNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTitle == null) {
        break missingId;
      }

      id = R.id.team_sku_name;
      TextView teamSkuName = ViewBindings.findChildViewById(rootView, id);
      if (teamSkuName == null) {
        break missingId;
      }

      id = R.id.team_sku_title;
      TextView teamSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamSkuTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, and any other root type throws
      // ClassCastException here even after all ten views were found.
      return new LayoutTeamSettingsBinding((ConstraintLayout) rootView, actionSave, inputLayout,
          memberLayout, split, teamDesc, teamMember, teamName, teamNameTitle, teamSkuName,
          teamSkuTitle);
    }
    // getResourceName gives the full name, for example "com.garrotec.app:id/action_save", so the
    // message reads "Missing required view with ID: com.garrotec.app:id/action_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
