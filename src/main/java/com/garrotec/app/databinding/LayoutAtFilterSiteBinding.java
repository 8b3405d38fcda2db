/*
 * Binds the layout_at_filter_site layout to a holder of sixteen typed child views under a
 * ConstraintLayout root: eleven Chips, four TextViews and one ImageView. The inflate overloads
 * load the layout and pass the root to bind, which looks up the children in field order and casts
 * each to its type. When every lookup succeeds, the private constructor stores them in final
 * fields. Otherwise control leaves the labelled block and bind throws a NullPointerException
 * naming the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAtFilterSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow alphabetical id order, so the
   * constructor's seventeen arguments line up position by position with these declarations.
   */
  @NonNull
  public final Chip all;

  @NonNull
  public final Chip ca;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Chip de;

  @NonNull
  public final Chip es;

  @NonNull
  public final TextView euroHead;

  @NonNull
  public final Chip fr;

  @NonNull
  public final Chip gb;

  @NonNull
  public final TextView inHead;

  @NonNull
  public final Chip india;

  @NonNull
  public final Chip it;

  @NonNull
  public final Chip jp;

  @NonNull
  public final TextView jpHead;

  @NonNull
  public final Chip mx;

  @NonNull
  public final TextView usHead;

  @NonNull
  public final Chip usa;

  private LayoutAtFilterSiteBinding(@NonNull ConstraintLayout rootView, @NonNull Chip all,
      @NonNull Chip ca, @NonNull ImageView close, @NonNull Chip de, @NonNull Chip es,
      @NonNull TextView euroHead, @NonNull Chip fr, @NonNull Chip gb, @NonNull TextView inHead,
      @NonNull Chip india, @NonNull Chip it, @NonNull Chip jp, @NonNull TextView jpHead,
      @NonNull Chip mx, @NonNull TextView usHead, @NonNull Chip usa) {
    this.rootView = rootView;
    this.all = all;
    this.ca = ca;
    this.close = close;
    this.de = de;
    this.es = es;
    this.euroHead = euroHead;
    this.fr = fr;
    this.gb = gb;
    this.inHead = inHead;
    this.india = india;
    this.it = it;
    this.jp = jp;
    this.jpHead = jpHead;
    this.mx = mx;
    this.usHead = usHead;
    this.usa = usa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtFilterSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtFilterSiteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes layout params. The root is added to parent
    // next only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_at_filter_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtFilterSiteBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen lookups stores its id first, so a break leaves id on the view that
    // failed. For example, a layout lacking jp_head clears all through jp and reports jp_head, and
    // the later ids are never searched.
    missingId: {
      id = R.id.all;
      Chip all = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.ca;
      Chip ca = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (ca == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.de;
      Chip de = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (de == null) {
        break missingId;
      }

      id = R.id.es;
      Chip es = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = R.id.euro_head;
      TextView euroHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (euroHead == null) {
        break missingId;
      }

      id = R.id.fr;
      Chip fr = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (fr == null) {
        break missingId;
      }

      id = R.id.gb;
      Chip gb = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (gb == null) {
        break missingId;
      }

      id = R.id.in_head;
      TextView inHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inHead == null) {
        break missingId;
      }

      id = R.id.india;
      Chip india = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (india == null) {
        break missingId;
      }

      id = R.id.it;
      Chip it = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (it == null) {
        break missingId;
      }

      id = R.id.jp;
      Chip jp = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (jp == null) {
        break missingId;
      }

      id = R.id.jp_head;
      TextView jpHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jpHead == null) {
        break missingId;
      }

      id = R.id.mx;
      Chip mx = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (mx == null) {
        break missingId;
      }

      id = R.id.us_head;
      TextView usHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usHead == null) {
        break missingId;
      }

      id = R.id.usa;
      Chip usa = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (usa == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups are non-null; the root cast requires a
      // ConstraintLayout or throws ClassCastException.
      return new LayoutAtFilterSiteBinding((ConstraintLayout) rootView, all, ca, close, de, es,
          euroHead, fr, gb, inHead, india, it, jp, jpHead, mx, usHead, usa);
    }
    // The message is "Missing required view with ID: " followed by the full resource name, e.g.
    // com.garrotec.app:id/usa.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException at bind time, so callers never receive
    // a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
