/*
 * Binds R.layout.layout_no_normal, a RelativeLayout root holding a tip image, a title, content
 * text and a ShadowButton. inflate builds the tree and passes it to bind, which looks up the four
 * views and only then constructs the binding. A missing view or a root of another type makes bind
 * throw instead. The public fields are final and are set once in the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

public final class LayoutNoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final ImageView tipImage;

  /**
   * If the view at tip_operator is not a ShadowButton, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShadowButton tipOperator;

  @NonNull
  public final TextView tipTitle;

  private LayoutNoNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView tipContent,
      @NonNull ImageView tipImage, @NonNull ShadowButton tipOperator, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.tipContent = tipContent;
    this.tipImage = tipImage;
    this.tipOperator = tipOperator;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the addView below handles it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_no_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, image, operator, title; the first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tip_operator;
      ShadowButton tipOperator = ViewBindings.findChildViewById(rootView, id);
      if (tipOperator == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      return new LayoutNoNormalBinding((RelativeLayout) rootView, tipContent, tipImage, tipOperator,
          tipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the full resource name of the missing view, as getResourceName
    // returns it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
