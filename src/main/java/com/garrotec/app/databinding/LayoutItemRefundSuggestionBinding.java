/*
 * Binds the refund suggestion row: a ConstraintLayout root with six required views, a LinearLayout
 * header and five text views, kept as final fields. inflate creates the layout and passes it to
 * bind, which checks the ids one at a time and throws naming the first missing one, so a returned
 * binding never holds a null view.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemRefundSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorFlag;

  @NonNull
  public final TextView detail;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerMiddle;

  @NonNull
  public final TextView headerPercent;

  @NonNull
  public final TextView headerRight;

  private LayoutItemRefundSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorFlag, @NonNull TextView detail, @NonNull LinearLayout header,
      @NonNull TextView headerMiddle, @NonNull TextView headerPercent,
      @NonNull TextView headerRight) {
    this.rootView = rootView;
    this.colorFlag = colorFlag;
    this.detail = detail;
    this.header = header;
    this.headerMiddle = headerMiddle;
    this.headerPercent = headerPercent;
    this.headerRight = headerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRefundSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRefundSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns this layout's root for bind. The parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_item_refund_suggestion, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRefundSuggestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The order of checks decides the message. If both detail and header_right are absent, the
    // exception names detail, because detail is searched first.
    missingId: {
      id = R.id.color_flag;
      TextView colorFlag = ViewBindings.findChildViewById(rootView, id);
      if (colorFlag == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The header_* views are searched from the root, like header itself, not from inside header.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_middle;
      TextView headerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (headerMiddle == null) {
        break missingId;
      }

      id = R.id.header_percent;
      TextView headerPercent = ViewBindings.findChildViewById(rootView, id);
      if (headerPercent == null) {
        break missingId;
      }

      id = R.id.header_right;
      TextView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException instead
      // of the missing-view exception.
      return new LayoutItemRefundSuggestionBinding((ConstraintLayout) rootView, colorFlag, detail,
          header, headerMiddle, headerPercent, headerRight);
    }
    // id holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
