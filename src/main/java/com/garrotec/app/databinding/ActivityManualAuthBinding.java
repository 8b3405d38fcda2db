/*
 * Binds the manual authorization form: a button, developer id text, a help image, and two inputs
 * for seller id and token. bind looks up each view under the root in order and throws, naming the
 * first missing id. The container field is not looked up; it is the root itself, so container and
 * getRoot return the same view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityManualAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView developerId;

  @NonNull
  public final ImageView helpImg;

  @NonNull
  public final EditText inputSellerId;

  @NonNull
  public final EditText inputToken;

  private ActivityManualAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton authButton, @NonNull ConstraintLayout container,
      @NonNull TextView developerId, @NonNull ImageView helpImg, @NonNull EditText inputSellerId,
      @NonNull EditText inputToken) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.container = container;
    this.developerId = developerId;
    this.helpImg = helpImg;
    this.inputSellerId = inputSellerId;
    this.inputToken = inputToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root instead of the parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_manual_auth, parent, false);
    // Attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualAuthBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the lookup that failed. For example, a missing help_img leaves id as
    // R.id.help_img and skips the two input lookups.
    missingId: {
      id = R.id.auth_button;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      // The root layout itself serves as the container view
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The cast to ConstraintLayout above runs only after auth_button is found, so a root of
      // another type throws ClassCastException before this lookup.
      id = R.id.developer_id;
      TextView developerId = ViewBindings.findChildViewById(rootView, id);
      if (developerId == null) {
        break missingId;
      }

      id = R.id.help_img;
      ImageView helpImg = ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      id = R.id.input_seller_id;
      EditText inputSellerId = ViewBindings.findChildViewById(rootView, id);
      if (inputSellerId == null) {
        break missingId;
      }

      id = R.id.input_token;
      EditText inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      return new ActivityManualAuthBinding((ConstraintLayout) rootView, authButton, container,
          developerId, helpImg, inputSellerId, inputToken);
    }
    // The package:type/name form of the id follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
