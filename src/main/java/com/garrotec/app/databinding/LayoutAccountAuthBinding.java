/*
 * Binds the layout_account_auth layout to six typed child views under a LinearLayout root. inflate
 * builds the tree and passes its root to bind, which finds each child by id, casts it and passes
 * all of them to the private constructor. If any id is missing, bind throws NullPointerException
 * naming the first absent id in lookup order, so a returned binding has every field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAccountAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activeHelp;

  @NonNull
  public final TextView authWarning;

  /**
   * A SwipeRefreshLayout, which the cast in bind requires, so that this field can be used for its
   * refresh indicator.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RecyclerView nationList;

  /**
   * MaterialButton is a Button subclass, but the cast requires a MaterialButton; a plain Button
   * with the id next_action throws ClassCastException.
   */
  @NonNull
  public final MaterialButton nextAction;

  @NonNull
  public final TextView stepText;

  private LayoutAccountAuthBinding(@NonNull LinearLayout rootView, @NonNull Button activeHelp,
      @NonNull TextView authWarning, @NonNull SwipeRefreshLayout loading,
      @NonNull RecyclerView nationList, @NonNull MaterialButton nextAction,
      @NonNull TextView stepText) {
    this.rootView = rootView;
    this.activeHelp = activeHelp;
    this.authWarning = authWarning;
    this.loading = loading;
    this.nationList = nationList;
    this.nextAction = nextAction;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching; attachment happens below so
    // that root stays the layout's own top view.
    View root = inflater.inflate(R.layout.layout_account_auth, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name the view that was not found. If
      // active_help and loading are both absent, only active_help is reported.
      id = R.id.active_help;
      Button activeHelp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (activeHelp == null) {
        break missingId;
      }

      id = R.id.auth_warning;
      TextView authWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authWarning == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nation_list;
      RecyclerView nationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nationList == null) {
        break missingId;
      }

      id = R.id.next_action;
      MaterialButton nextAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextAction == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once every child has been found.
      return new LayoutAccountAuthBinding((LinearLayout) rootView, activeHelp, authWarning, loading,
          nationList, nextAction, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
