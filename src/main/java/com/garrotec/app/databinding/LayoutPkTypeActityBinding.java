/*
 * Binds the layout_pk_type_actity layout, whose root is a ConstraintLayout, and exposes eight
 * children of mixed types: an ImageView, two TextViews, two ConstraintLayouts, a TabLayout, a
 * LinearLayout and a ViewPager. The inflate overloads inflate the layout and pass the root to
 * bind, which finds each child by ID in a fixed order and throws, naming the first absent one. The
 * resulting fields are final and set once.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutPkTypeActityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView sellerWarning;

  @NonNull
  public final ConstraintLayout switchContent;

  @NonNull
  public final ConstraintLayout switchSeller;

  @NonNull
  public final TextView switchSellerId;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Called only from bind once every lookup has returned non-null.
   */
  private LayoutPkTypeActityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView sellerWarning, @NonNull ConstraintLayout switchContent,
      @NonNull ConstraintLayout switchSeller, @NonNull TextView switchSellerId,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout topContent,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.sellerWarning = sellerWarning;
    this.switchContent = switchContent;
    this.switchSeller = switchSeller;
    this.switchSellerId = switchSellerId;
    this.tabLayout = tabLayout;
    this.topContent = topContent;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkTypeActityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkTypeActityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, so the ConstraintLayout
    // cast in bind holds.
    View root = inflater.inflate(R.layout.layout_pk_type_actity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkTypeActityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here to the throw, with id left at the ID that was not found.
    missingId: {
      id = R.id.arrow;
      // Each lookup casts to the declared field type, so a view with the right ID but another
      // class throws ClassCastException instead of reaching the missing-ID message.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.seller_warning;
      TextView sellerWarning = ViewBindings.findChildViewById(rootView, id);
      if (sellerWarning == null) {
        break missingId;
      }

      id = R.id.switch_content;
      ConstraintLayout switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.switch_seller;
      ConstraintLayout switchSeller = ViewBindings.findChildViewById(rootView, id);
      if (switchSeller == null) {
        break missingId;
      }

      id = R.id.switch_seller_id;
      TextView switchSellerId = ViewBindings.findChildViewById(rootView, id);
      if (switchSellerId == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.view_page;
      // ViewPager is the androidx widget; a view of another pager class under this ID fails the
      // cast.
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to ConstraintLayout, so the layout's root
      // must be one.
      return new LayoutPkTypeActityBinding((ConstraintLayout) rootView, arrow, sellerWarning,
          switchContent, switchSeller, switchSellerId, tabLayout, topContent, viewPage);
    }
    // Example: if tab_layout is absent, the five earlier lookups succeed, id is R.id.tab_layout,
    // and the message names it in the form package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
