/*
 * Binds the secondary account list item, a LinearLayout root with email, name and phone text
 * views. Inflate builds the view and passes it to bind, which finds the three children by id in
 * that order and throws naming the first one it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSecondaryAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private LayoutSecondaryAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondaryAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondaryAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the returned binding's root is the item view itself; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_secondary_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondaryAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when all
      // three children were found.
      return new LayoutSecondaryAccountItemBinding((LinearLayout) rootView, email, name, phone);
    }
    // For example, when name is missing, email is found, id holds R.id.name, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
