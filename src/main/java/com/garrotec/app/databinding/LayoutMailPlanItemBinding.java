/*
 * Gives typed access to the four children of the mail plan item layout: content, more, name and
 * status. Both inflate overloads create the views and hand the root to bind. bind looks the
 * children up in that order and stops at the first one missing. LayoutMailPlanDetailBinding calls
 * this bind on its included item view, so the same checks run there.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMailPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private LayoutMailPlanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView more, @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.content = content;
    this.more = more;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMailPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; adding the view by hand afterwards keeps root as the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_mail_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMailPlanItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.content;
      // The lookup result is cast to the declared type, so a child with this ID but another widget
      // type throws ClassCastException rather than returning null.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If both more and status are missing, the break happens at more and only that ID appears in
      // the message.
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself must be a LinearLayout.
      return new LayoutMailPlanItemBinding((LinearLayout) rootView, content, more, name, status);
    }
    // Resolves the int ID left in id to its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
