/*
 * Wraps the layout_at_h_date_select tree in an object with typed references to its scroll view
 * root, the radio group and six radio buttons. Either inflate overload inflates the layout and
 * passes the result to bind. bind looks up each child by id once and hands the results to the
 * private constructor, so callers read the public fields instead of searching the tree again. bind
 * stops at the first child it cannot find and throws, so a binding object exists only with every
 * field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAtHDateSelectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RadioGroup daysGroup;

  @NonNull
  public final RadioButton fifteen;

  @NonNull
  public final RadioButton last24h;

  @NonNull
  public final RadioButton self;

  @NonNull
  public final RadioButton seven;

  @NonNull
  public final RadioButton sixty;

  @NonNull
  public final RadioButton thirty;

  private LayoutAtHDateSelectBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RadioGroup daysGroup, @NonNull RadioButton fifteen, @NonNull RadioButton last24h,
      @NonNull RadioButton self, @NonNull RadioButton seven, @NonNull RadioButton sixty,
      @NonNull RadioButton thirty) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.fifteen = fifteen;
    this.last24h = last24h;
    this.self = self;
    this.seven = seven;
    this.sixty = sixty;
    this.thirty = thirty;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * view.
   */
  @NonNull
  public static LayoutAtHDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtHDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can build the root's
    // layout params from it. Attaching through the inflater would make inflate return the parent
    // instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.layout_at_h_date_select, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers asking for
    // attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtHDateSelectBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the first
    // view not found, in the order listed here. For example, if days_group is present but fifteen
    // is not, the message names fifteen.
    int id;
    missingId: {
      id = R.id.days_group;
      RadioGroup daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.fifteen;
      RadioButton fifteen = ViewBindings.findChildViewById(rootView, id);
      if (fifteen == null) {
        break missingId;
      }

      id = R.id.last24h;
      RadioButton last24h = ViewBindings.findChildViewById(rootView, id);
      if (last24h == null) {
        break missingId;
      }

      id = R.id.self;
      RadioButton self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      id = R.id.seven;
      RadioButton seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.sixty;
      RadioButton sixty = ViewBindings.findChildViewById(rootView, id);
      if (sixty == null) {
        break missingId;
      }

      id = R.id.thirty;
      RadioButton thirty = ViewBindings.findChildViewById(rootView, id);
      if (thirty == null) {
        break missingId;
      }

      // The cast requires the bound view to be a HorizontalScrollView. Passing any other root
      // throws ClassCastException, but only after all lookups succeed.
      return new LayoutAtHDateSelectBinding((HorizontalScrollView) rootView, daysGroup, fifteen,
          last24h, self, seven, sixty, thirty);
    }
    // Gives a name such as "com.garrotec.app:id/seven" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
