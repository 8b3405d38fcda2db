/*
 * Wraps the views of one layout_ad_keyword_item card, a MaterialCardView root with ten required
 * children, in typed final fields. inflate creates the card and passes it to bind, which finds
 * every child by ID in a fixed alphabetical order. It builds the binding through the private
 * constructor only when all ten lookups succeed, and otherwise throws at the first missing ID.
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
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Objects come only from bind, so every public field of an instance holds a found, non-null view.
 */
public final class LayoutAdKeywordItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView acos;

  @NonNull
  public final TextView acosTitle;

  @NonNull
  public final TextView key;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View line;

  /**
   * An ImageView, unlike the text fields around it, so callers set an image on it rather than
   * text.
   */
  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView spend;

  @NonNull
  public final TextView spendTitle;

  private LayoutAdKeywordItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView acos,
      @NonNull TextView acosTitle, @NonNull TextView key, @NonNull View line,
      @NonNull ImageView more, @NonNull TextView name, @NonNull TextView order,
      @NonNull TextView orderTitle, @NonNull TextView spend, @NonNull TextView spendTitle) {
    this.rootView = rootView;
    this.acos = acos;
    this.acosTitle = acosTitle;
    this.key = key;
    this.line = line;
    this.more = more;
    this.name = name;
    this.order = order;
    this.orderTitle = orderTitle;
    this.spend = spend;
    this.spendTitle = spendTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the card is then unattached until
    // the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the attach step after this calls
    // parent.addView and so requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdKeywordItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Lookups run from acos to spend_title in alphabetical order, so if both key and name are
      // missing, the exception names key because it is checked first.
      id = R.id.acos;
      TextView acos = ViewBindings.findChildViewById(rootView, id);
      if (acos == null) {
        break missingId;
      }

      id = R.id.acos_title;
      TextView acosTitle = ViewBindings.findChildViewById(rootView, id);
      if (acosTitle == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view type is accepted for line, since the lookup result is kept as a View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.spend;
      TextView spend = ViewBindings.findChildViewById(rootView, id);
      if (spend == null) {
        break missingId;
      }

      id = R.id.spend_title;
      TextView spendTitle = ViewBindings.findChildViewById(rootView, id);
      if (spendTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only here, after all ten children are found, so a
      // root of another type fails with ClassCastException rather than the missing-view exception.
      return new LayoutAdKeywordItemBinding((MaterialCardView) rootView, acos, acosTitle, key, line,
          more, name, order, orderTitle, spend, spendTitle);
    }
    // Converts the ID left by the break into its resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
