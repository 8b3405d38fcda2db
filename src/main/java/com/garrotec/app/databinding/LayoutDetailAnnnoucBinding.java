/*
 * Wraps the R.layout.layout_detail_annnouc tree in an object with three typed children: a WebView
 * in body and TextViews in subject and time. inflate creates the tree from the resource and passes
 * the root to bind. bind finds the three ids in the order body, subject, time and throws naming
 * the first one not found; otherwise it casts the root to LinearLayout for getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutDetailAnnnoucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the WebView reference only. Nothing here loads content into it or configures it.
   */
  @NonNull
  public final WebView body;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private LayoutDetailAnnnoucBinding(@NonNull LinearLayout rootView, @NonNull WebView body,
      @NonNull TextView subject, @NonNull TextView time) {
    this.rootView = rootView;
    this.body = body;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailAnnnoucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailAnnnoucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_annnouc, parent, false);
    // attachToParent true requires a non-null parent, because parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailAnnnoucBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.body;
      WebView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root that is not a LinearLayout
      // fails this cast.
      return new LayoutDetailAnnnoucBinding((LinearLayout) rootView, body, subject, time);
    }
    // If body is missing, id is still R.id.body because the break comes before id is reassigned,
    // so the message names body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
