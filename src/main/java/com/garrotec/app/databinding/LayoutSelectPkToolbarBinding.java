/*
 * Binds the layout_select_pk_toolbar view tree: inflate builds it and passes its root to bind,
 * which checks thirteen children by id in a fixed order. If one is absent, bind throws a
 * NullPointerException naming the first missing view. Four numbered groups each consist of a line
 * view, a LinearLayout and a TextView, and every member is looked up separately. The toolbar field
 * is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSelectPkToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llToolbar1;

  @NonNull
  public final LinearLayout llToolbar2;

  @NonNull
  public final LinearLayout llToolbar3;

  @NonNull
  public final LinearLayout llToolbar4;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvToolbar1;

  @NonNull
  public final TextView tvToolbar2;

  @NonNull
  public final TextView tvToolbar3;

  @NonNull
  public final TextView tvToolbar4;

  /**
   * Only bind calls this, passing the root both as rootView and as toolbar.
   */
  private LayoutSelectPkToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout llToolbar1, @NonNull LinearLayout llToolbar2,
      @NonNull LinearLayout llToolbar3, @NonNull LinearLayout llToolbar4,
      @NonNull LinearLayout toolbar, @NonNull TextView tvToolbar1, @NonNull TextView tvToolbar2,
      @NonNull TextView tvToolbar3, @NonNull TextView tvToolbar4) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llToolbar1 = llToolbar1;
    this.llToolbar2 = llToolbar2;
    this.llToolbar3 = llToolbar3;
    this.llToolbar4 = llToolbar4;
    this.toolbar = toolbar;
    this.tvToolbar1 = tvToolbar1;
    this.tvToolbar2 = tvToolbar2;
    this.tvToolbar3 = tvToolbar3;
    this.tvToolbar4 = tvToolbar4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPkToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes stay unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPkToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root. Attaching then happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_pk_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPkToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookups run from iv_back through tv_toolbar4, and the first miss breaks here with id set to
    // that view. For example, if line3 and tv_toolbar1 are both absent, the message names line3.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_toolbar1;
      LinearLayout llToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar1 == null) {
        break missingId;
      }

      id = R.id.ll_toolbar2;
      LinearLayout llToolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar2 == null) {
        break missingId;
      }

      id = R.id.ll_toolbar3;
      LinearLayout llToolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar3 == null) {
        break missingId;
      }

      id = R.id.ll_toolbar4;
      LinearLayout llToolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar4 == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is the toolbar. The cast sits
      // between the ll_toolbar and tv_toolbar lookups, so a root that is not a LinearLayout throws
      // a ClassCastException after the first nine children are found but before the tv_toolbar
      // ones are checked.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.tv_toolbar1;
      TextView tvToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar1 == null) {
        break missingId;
      }

      id = R.id.tv_toolbar2;
      TextView tvToolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar2 == null) {
        break missingId;
      }

      id = R.id.tv_toolbar3;
      TextView tvToolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar3 == null) {
        break missingId;
      }

      id = R.id.tv_toolbar4;
      TextView tvToolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar4 == null) {
        break missingId;
      }

      // This casts the same root again, so it succeeds whenever the earlier toolbar cast did.
      return new LayoutSelectPkToolbarBinding((LinearLayout) rootView, ivBack, line1, line2, line3,
          line4, llToolbar1, llToolbar2, llToolbar3, llToolbar4, toolbar, tvToolbar1, tvToolbar2,
          tvToolbar3, tvToolbar4);
    }
    // The id becomes its resource name, e.g. "com.garrotec.app:id/tv_toolbar3", so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
