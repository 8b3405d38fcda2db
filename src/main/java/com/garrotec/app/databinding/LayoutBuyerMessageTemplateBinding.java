/*
 * Holds typed references to the views of the buyer message template layout: a LinearLayout root
 * and five required children. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up every child by ID and either returns a binding over that one tree or throws
 * with the name of the first ID it could not find. All fields are final, so a binding never
 * switches to another tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerMessageTemplateBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailNoTemplateContent;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final TextView timeNoMessage;

  @NonNull
  public final ImageView tipImage;

  private LayoutBuyerMessageTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailNoTemplateContent, @NonNull SwipeRefreshLayout loading,
      @NonNull RecyclerView templateList, @NonNull TextView timeNoMessage,
      @NonNull ImageView tipImage) {
    this.rootView = rootView;
    this.detailNoTemplateContent = detailNoTemplateContent;
    this.loading = loading;
    this.templateList = templateList;
    this.timeNoMessage = timeNoMessage;
    this.tipImage = tipImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout width and height attributes
    // into LayoutParams, so whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes become LayoutParams for that
    // parent type. Attaching is done by hand because with true the inflater returns the parent,
    // not the layout root that bind needs. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_buyer_message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerMessageTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.detail_no_template_content;
      LinearLayout detailNoTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (detailNoTemplateContent == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.time_no_message;
      TextView timeNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (timeNoMessage == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LayoutBuyerMessageTemplateBinding((LinearLayout) rootView,
          detailNoTemplateContent, loading, templateList, timeNoMessage, tipImage);
    }
    // Example: if only tip_image is absent, the four earlier lookups succeed, id still holds
    // R.id.tip_image, and the message ends with a name of the form package:id/tip_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
