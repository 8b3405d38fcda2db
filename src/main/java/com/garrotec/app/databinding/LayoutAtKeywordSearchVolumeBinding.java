/*
 * Holds typed references to the ten named views of layout_at_keyword_search_volume under a
 * ConstraintLayout root: a MaterialButton, two ImageViews, three TextViews, an EditText and three
 * layout containers. The two inflate overloads feed the inflated root into bind. bind resolves
 * every id in a fixed order and only then calls the private constructor, so each public field is
 * non-null once an instance exists. Callers either inflate a fresh tree or call bind on a view
 * they already hold, then reach the widgets through the fields and the root through getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutAtKeywordSearchVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView detailAction;

  @NonNull
  public final TextView detailInfo;

  @NonNull
  public final ImageView drop;

  @NonNull
  public final EditText input;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final LinearLayout introduction;

  @NonNull
  public final ConstraintLayout site;

  @NonNull
  public final TextView siteName;

  private LayoutAtKeywordSearchVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull ImageView close, @NonNull TextView detailAction,
      @NonNull TextView detailInfo, @NonNull ImageView drop, @NonNull EditText input,
      @NonNull RelativeLayout inputLayout, @NonNull LinearLayout introduction,
      @NonNull ConstraintLayout site, @NonNull TextView siteName) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.detailAction = detailAction;
    this.detailInfo = detailInfo;
    this.drop = drop;
    this.input = input;
    this.inputLayout = inputLayout;
    this.introduction = introduction;
    this.site = site;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtKeywordSearchVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the null parent is
   * dereferenced when the root is added.
   */
  @NonNull
  public static LayoutAtKeywordSearchVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, while the parent
    // still supplies the root's layout params. The root is then added by hand when requested.
    View root = inflater.inflate(R.layout.layout_at_keyword_search_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtKeywordSearchVolumeBinding bind(@NonNull View rootView) {
    // The id variable tracks the lookup in progress, so a break leaves it naming the first absent
    // view. A layout lacking both drop and site reports drop, because drop is checked earlier.
    int id;
    missingId: {
      id = R.id.action;
      // findChildViewById searches the root's children and their descendants but does not match
      // the root itself, so views nested at any depth under the root are found.
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail_action;
      TextView detailAction = ViewBindings.findChildViewById(rootView, id);
      if (detailAction == null) {
        break missingId;
      }

      id = R.id.detail_info;
      TextView detailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.drop;
      ImageView drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.introduction;
      LinearLayout introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.site;
      ConstraintLayout site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new LayoutAtKeywordSearchVolumeBinding((ConstraintLayout) rootView, action, close,
          detailAction, detailInfo, drop, input, inputLayout, introduction, site, siteName);
    }
    // The resource name, such as "com.garrotec.app:id/site_name", makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
