/*
 * Binds layout_qa_item: a ConstraintLayout root with twelve required descendants, namely six text
 * views, a CardView, an image and its LinearLayout, two views typed only as View, and a
 * RelativeLayout. inflate uses the layout with or without a parent and then delegates to bind.
 * bind looks up each child by id in declaration order and throws on the first one missing, so a
 * binding is only returned with every field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * Needs the androidx CardView class; a view with id cardView of another class fails bind with
   * ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout imgLayout;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView question;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSite;

  private LayoutQaItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull CardView cardView, @NonNull ImageView img, @NonNull LinearLayout imgLayout,
      @NonNull View line, @NonNull View line2, @NonNull TextView nameTwo,
      @NonNull TextView question, @NonNull RelativeLayout rlShop, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.action = action;
    this.cardView = cardView;
    this.img = img;
    this.imgLayout = imgLayout;
    this.line = line;
    this.line2 = line2;
    this.nameTwo = nameTwo;
    this.question = question;
    this.rlShop = rlShop;
    this.time = time;
    this.title = title;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; addView below attaches instead
    // and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // Children are checked in this fixed order, so if both action and tv_site are absent, only
      // action is named in the exception.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RelativeLayout rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor proves all twelve children exist under
      // the root.
      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is only detected after all children
      // are found.
      return new LayoutQaItemBinding((ConstraintLayout) rootView, action, cardView, img, imgLayout,
          line, line2, nameTwo, question, rlShop, time, title, tvSite);
    }
    // Resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
