/*
 * Holds typed references to one shipment item whose root is a ConstraintLayout: five title text
 * views, the shipName and shipSbn text views, three in-ship text views and two LinearLayout
 * containers. inflate inflates the item layout, which is unattached by default, and passes its
 * root to bind. bind resolves all twelve children in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. An instance therefore carries every field
 * non-null, and getRoot returns the same ConstraintLayout that was inflated or bound.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Only bind can create instances, through the private constructor, so every field has been checked
 * before construction.
 */
public final class LayoutInShipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inShipReceiving;

  @NonNull
  public final TextView inShipShip;

  @NonNull
  public final TextView inShipStatus;

  /**
   * layoutShow and statusLayout are held as containers; this class sets no content or visibility
   * on them.
   */
  @NonNull
  public final LinearLayout layoutShow;

  @NonNull
  public final TextView shipName;

  @NonNull
  public final TextView shipSbn;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView titleFive;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  private LayoutInShipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inShipReceiving, @NonNull TextView inShipShip,
      @NonNull TextView inShipStatus, @NonNull LinearLayout layoutShow, @NonNull TextView shipName,
      @NonNull TextView shipSbn, @NonNull LinearLayout statusLayout, @NonNull TextView titleFive,
      @NonNull TextView titleFour, @NonNull TextView titleOne, @NonNull TextView titleThree,
      @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.inShipReceiving = inShipReceiving;
    this.inShipShip = inShipShip;
    this.inShipStatus = inShipStatus;
    this.layoutShow = layoutShow;
    this.shipName = shipName;
    this.shipSbn = shipSbn;
    this.statusLayout = statusLayout;
    this.titleFive = titleFive;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInShipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params. Use the three-argument form to
    // supply a container while still leaving attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInShipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the item root itself. Attachment, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_in_ship_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInShipItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each miss leaves the block with id set to that view's id; a full pass ends at the return
    // inside the block.
    missingId: {
      id = R.id.in_ship_receiving;
      TextView inShipReceiving = ViewBindings.findChildViewById(rootView, id);
      if (inShipReceiving == null) {
        break missingId;
      }

      id = R.id.in_ship_ship;
      TextView inShipShip = ViewBindings.findChildViewById(rootView, id);
      if (inShipShip == null) {
        break missingId;
      }

      id = R.id.in_ship_status;
      TextView inShipStatus = ViewBindings.findChildViewById(rootView, id);
      if (inShipStatus == null) {
        break missingId;
      }

      id = R.id.layout_show;
      LinearLayout layoutShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow == null) {
        break missingId;
      }

      id = R.id.ship_name;
      TextView shipName = ViewBindings.findChildViewById(rootView, id);
      if (shipName == null) {
        break missingId;
      }

      id = R.id.ship_sbn;
      TextView shipSbn = ViewBindings.findChildViewById(rootView, id);
      if (shipSbn == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_five;
      TextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all twelve children were found.
      return new LayoutInShipItemBinding((ConstraintLayout) rootView, inShipReceiving, inShipShip,
          inShipStatus, layoutShow, shipName, shipSbn, statusLayout, titleFive, titleFour, titleOne,
          titleThree, titleTwo);
    }
    // If title_two is the missing view, the message reads "Missing required view with ID:
    // com.garrotec.app:id/title_two".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
