/*
 * Binds the camera layout, whose ConstraintLayout root must hold a CameraX PreviewView, two
 * ImageViews and one more view of any type. The inflate overloads create the tree and call bind.
 * bind resolves the four children by ID and returns a binding over them, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget type with this ID satisfies the lookup and no narrower
   * cast can fail.
   */
  @NonNull
  public final View clScanArea;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final PreviewView previewView;

  private LayoutCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View clScanArea,
      @NonNull ImageView ivFile, @NonNull ImageView ivPhoto, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.clScanArea = clScanArea;
    this.ivFile = ivFile;
    this.ivPhoto = ivPhoto;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's LayoutParams come only from the container it is later added
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root for bind. Attaching is
    // done separately, and only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.cl_scan_area;
      View clScanArea = ViewBindings.findChildViewById(rootView, id);
      if (clScanArea == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four lookups have passed.
      return new LayoutCameraBinding((ConstraintLayout) rootView, clScanArea, ivFile, ivPhoto,
          previewView);
    }
    // Example: if cl_scan_area is missing, the method stops at the first check and reports that
    // ID, whether or not the other three exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
