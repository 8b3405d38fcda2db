/*
 * Binds a layout with an add button, a RecyclerView list, a text input, a pull-to-refresh wrapper,
 * a site selector with its name, and a tip. bind checks each of the seven children in turn. It
 * builds the binding only when all of them exist; otherwise it throws, naming the first absent id.
 * Both inflate overloads end in bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAtspyAddAsinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final RecyclerView beans;

  @NonNull
  public final EditText input;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout site;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView tip;

  private ActivityAtspyAddAsinBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull RecyclerView beans, @NonNull EditText input,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout site,
      @NonNull TextView siteName, @NonNull TextView tip) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.beans = beans;
    this.input = input;
    this.refresh = refresh;
    this.site = site;
    this.siteName = siteName;
    this.tip = tip;
  }

  @NonNull
  public static ActivityAtspyAddAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply. Passing false keeps the inflater from
    // attaching, which would make it return the parent instead of the new root.
    View root = inflater.inflate(R.layout.activity_atspy_add_asin, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtspyAddAsinBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtspyAddAsinBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error code, with id still holding the lookup that
    // failed. For example, a missing site_name leaves id equal to R.id.site_name.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.beans;
      RecyclerView beans = ViewBindings.findChildViewById(rootView, id);
      if (beans == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.site;
      LinearLayout site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root must be a RelativeLayout, or
      // the cast throws.
      return new ActivityAtspyAddAsinBinding((RelativeLayout) rootView, addBtn, beans, input,
          refresh, site, siteName, tip);
    }
    // Converts the failing numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
