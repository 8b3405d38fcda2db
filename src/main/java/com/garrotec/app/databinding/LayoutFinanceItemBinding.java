/*
 * Binds the layout_finance_item layout to typed fields: a LinearLayout root with the title,
 * subTitle, showName and compareContent text views and the compareFlg image. bind looks up each
 * child by id in alphabetical order of the field names, reuses the root itself as content, and
 * builds the instance once every lookup succeeds. The first missing id ends binding with a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFinanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compareContent;

  @NonNull
  public final ImageView compareFlg;

  /**
   * Not a child view: bind stores the cast root here, so content and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private LayoutFinanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compareContent, @NonNull ImageView compareFlg,
      @NonNull LinearLayout content, @NonNull TextView showName, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.compareContent = compareContent;
    this.compareFlg = compareFlg;
    this.content = content;
    this.showName = showName;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent. When
    // attachToParent is true the root is added afterwards, and a later bind failure leaves it
    // attached.
    View root = inflater.inflate(R.layout.layout_finance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinanceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    // Each null result breaks out of this block with id set to the failing lookup. If sub_title is
    // absent, title is never looked up and the message names sub_title.
    missingId: {
      id = R.id.compare_content;
      TextView compareContent = ViewBindings.findChildViewById(rootView, id);
      if (compareContent == null) {
        break missingId;
      }

      id = R.id.compare_flg;
      ImageView compareFlg = ViewBindings.findChildViewById(rootView, id);
      if (compareFlg == null) {
        break missingId;
      }

      // A cast instead of a lookup; a root that is not a LinearLayout fails here with
      // ClassCastException, after compare_content and compare_flg were found.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.show_name;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutFinanceItemBinding((LinearLayout) rootView, compareContent, compareFlg,
          content, showName, subTitle, title);
    }
    // Runs only after a break, and getResourceName gives the qualified name of the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
