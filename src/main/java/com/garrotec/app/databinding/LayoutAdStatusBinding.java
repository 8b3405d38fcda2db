/*
 * Binds the layout_ad_status layout, whose root is a MultiRowsRadioGroup, to typed fields for its
 * eight RadioButton children. inflate inflates the layout and passes the root to bind. bind looks
 * up each button by id in field order and treats the root itself as the group. It builds the
 * binding only after all eight are found, so every field of a returned instance is set. A missing
 * button stops binding with a NullPointerException that names that button's resource id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutAdStatusBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbAdStatusAll;

  @NonNull
  public final RadioButton rbAdStatusArchived;

  @NonNull
  public final RadioButton rbAdStatusEnded;

  @NonNull
  public final RadioButton rbAdStatusGoBeyond;

  @NonNull
  public final RadioButton rbAdStatusIncomplete;

  @NonNull
  public final RadioButton rbAdStatusPaused;

  @NonNull
  public final RadioButton rbAdStatusPending;

  @NonNull
  public final RadioButton rbAdStatusRun;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child. The
   * buttons found by lookup therefore sit inside this group's hierarchy.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private and reached only from bind after every lookup has succeeded, so no argument is checked
   * here.
   */
  private LayoutAdStatusBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbAdStatusAll, @NonNull RadioButton rbAdStatusArchived,
      @NonNull RadioButton rbAdStatusEnded, @NonNull RadioButton rbAdStatusGoBeyond,
      @NonNull RadioButton rbAdStatusIncomplete, @NonNull RadioButton rbAdStatusPaused,
      @NonNull RadioButton rbAdStatusPending, @NonNull RadioButton rbAdStatusRun,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbAdStatusAll = rbAdStatusAll;
    this.rbAdStatusArchived = rbAdStatusArchived;
    this.rbAdStatusEnded = rbAdStatusEnded;
    this.rbAdStatusGoBeyond = rbAdStatusGoBeyond;
    this.rbAdStatusIncomplete = rbAdStatusIncomplete;
    this.rbAdStatusPaused = rbAdStatusPaused;
    this.rbAdStatusPending = rbAdStatusPending;
    this.rbAdStatusRun = rbAdStatusRun;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the group itself, which bind needs as its root. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block while id still holds the button just tried, so the
    // message after the block names exactly that id. Success returns from inside the block.
    missingId: {
      id = R.id.rb_ad_status_all;
      RadioButton rbAdStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusAll == null) {
        break missingId;
      }

      id = R.id.rb_ad_status_archived;
      RadioButton rbAdStatusArchived = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusArchived == null) {
        break missingId;
      }

      id = R.id.rb_ad_status_ended;
      RadioButton rbAdStatusEnded = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusEnded == null) {
        break missingId;
      }

      id = R.id.rb_ad_status_go_beyond;
      RadioButton rbAdStatusGoBeyond = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusGoBeyond == null) {
        break missingId;
      }

      id = R.id.rb_ad_status_incomplete;
      RadioButton rbAdStatusIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusIncomplete == null) {
        break missingId;
      }

      id = R.id.rb_ad_status_paused;
      RadioButton rbAdStatusPaused = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusPaused == null) {
        break missingId;
      }

      id = R.id.rb_ad_status_pending;
      RadioButton rbAdStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusPending == null) {
        break missingId;
      }

      id = R.id.rb_ad_status_run;
      RadioButton rbAdStatusRun = ViewBindings.findChildViewById(rootView, id);
      if (rbAdStatusRun == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a MultiRowsRadioGroup. No null check is
      // needed because this is the root, not a lookup result.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdStatusBinding((MultiRowsRadioGroup) rootView, rbAdStatusAll,
          rbAdStatusArchived, rbAdStatusEnded, rbAdStatusGoBeyond, rbAdStatusIncomplete,
          rbAdStatusPaused, rbAdStatusPending, rbAdStatusRun, sortTypeGroup);
    }
    // Example: the first five lookups succeed and rb_ad_status_paused is absent. id is then set to
    // rb_ad_status_paused, that lookup returns null, and this name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
