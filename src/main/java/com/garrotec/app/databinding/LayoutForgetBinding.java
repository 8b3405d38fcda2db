/*
 * Provides typed fields for a layout with an EditText, an ImageView, three TextViews and a
 * LinearLayout under a ConstraintLayout root. Both inflate overloads end in bind, which finds the
 * six children by id in declaration order. It builds the instance only when every child is present
 * and of the expected class. The first absent id is reported in a NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final LinearLayout llPhoneEmail;

  @NonNull
  public final ImageView phone;

  /**
   * Typed as EditText, so bind fails with ClassCastException if the view under phone_email is of
   * any other class.
   */
  @NonNull
  public final EditText phoneEmail;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tip;

  private LayoutForgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView check,
      @NonNull LinearLayout llPhoneEmail, @NonNull ImageView phone, @NonNull EditText phoneEmail,
      @NonNull TextView send, @NonNull TextView tip) {
    this.rootView = rootView;
    this.check = check;
    this.llPhoneEmail = llPhoneEmail;
    this.phone = phone;
    this.phoneEmail = phoneEmail;
    this.send = send;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's XML layout parameters are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's root instead of parent. The
    // manual addView then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgetBinding bind(@NonNull View rootView) {
    // Breaks out to missingId as soon as a required child view is absent.
    int id;
    missingId: {
      id = R.id.check;
      TextView check = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.ll_phone_email;
      LinearLayout llPhoneEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhoneEmail == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_email;
      EditText phoneEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEmail == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new LayoutForgetBinding((ConstraintLayout) rootView, check, llPhoneEmail, phone,
          phoneEmail, send, tip);
    }
    // Example: if send is absent, check, ll_phone_email, phone and phone_email were found first,
    // id holds R.id.send, and the message gives send's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
