/*
 * Binds layout_attach_file, whose LinearLayout root is exposed both through getRoot and as
 * attachLayout, alongside an ImageView and a TextView child. bind reads the two children by id and
 * throws a NullPointerException naming the first absent one, so a returned binding has all fields
 * set.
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

public final class LayoutAttachFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final ImageView fileIc;

  @NonNull
  public final TextView fileName;

  private LayoutAttachFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachLayout, @NonNull ImageView fileIc, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.attachLayout = attachLayout;
    this.fileIc = fileIc;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the new root for bind; attachment, when asked for,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the attach layout.
      LinearLayout attachLayout = (LinearLayout) rootView;

      // attachLayout comes from the root rather than a lookup because findChildViewById only
      // searches below the root. Its cast fails with ClassCastException for a non-LinearLayout
      // root before any lookup runs.
      id = R.id.file_ic;
      ImageView fileIc = ViewBindings.findChildViewById(rootView, id);
      if (fileIc == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // rootView and attachLayout are the same object, so the binding holds two references to one
      // view.
      return new LayoutAttachFileBinding((LinearLayout) rootView, attachLayout, fileIc, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
