/*
 * Gives typed access to the views of the layout_site_pic_item layout: a ConstraintLayout root with
 * a SwitchCompat and two text views. bind looks up the three children by id and either returns a
 * binding holding them or throws, naming the first one absent. Both inflate overloads end in bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSitePicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat stSite;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSiteName;

  private LayoutSitePicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat stSite, @NonNull TextView tvError,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.stSite = stSite;
    this.tvError = tvError;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSitePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSitePicItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the returned root is the layout itself; attachToParent
    // then adds it by hand, and a null parent with true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_site_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSitePicItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // The order here decides which id the error names: with st_site present but tv_error and
    // tv_site_name both missing, tv_error is reported.
    missingId: {
      id = R.id.st_site;
      SwitchCompat stSite = ViewBindings.findChildViewById(rootView, id);
      if (stSite == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even though all three lookups succeeded.
      return new LayoutSitePicItemBinding((ConstraintLayout) rootView, stSite, tvError,
          tvSiteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
