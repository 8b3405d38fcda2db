/*
 * Gives typed access to fragment_inventory_detail, a ConstraintLayout root holding one required
 * text view, section_label. inflate creates the layout and calls bind. bind casts the root and
 * looks up only that one child. Both rootView and constraintLayout point at the same root view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class FragmentInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the same cast as rootView, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  private FragmentInventoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent only contributes layout params. It must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inventory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryDetailBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // This cast needs no null check. A root of any other type fails with ClassCastException
      // before section_label is searched for.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      return new FragmentInventoryDetailBinding((ConstraintLayout) rootView, constraintLayout,
          sectionLabel);
    }
    // The only id that can reach here is section_label, so the message always ends in
    // com.garrotec.app:id/section_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
