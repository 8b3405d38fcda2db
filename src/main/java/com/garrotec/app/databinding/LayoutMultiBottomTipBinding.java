/*
 * Binds the views of the layout_multi_bottom_tip layout: three TextViews and a TextClock inside a
 * ConstraintLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first id it could not find. All fields are final, so a binding's references
 * never change once bind returns.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiBottomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextClock textClock;

  private LayoutMultiBottomTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text4, @NonNull TextClock textClock) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text4 = text4;
    this.textClock = textClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it. attachToParent true therefore needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.layout_multi_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiBottomTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      return new LayoutMultiBottomTipBinding((ConstraintLayout) rootView, text1, text2, text4,
          textClock);
    }
    // id still holds the last value assigned before the break. If text2 is absent, for example,
    // the message names text2, and text4 and textClock are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
