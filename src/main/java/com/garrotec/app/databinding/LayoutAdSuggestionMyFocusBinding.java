/*
 * Binds the layout_ad_suggestion_my_focus layout, which has a single FrameLayout child,
 * detail_content, under a ConstraintLayout root. inflate builds the tree and hands the root to
 * bind. bind looks up that one child and throws a NullPointerException naming its ID if it is
 * absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionMyFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detailContent;

  private LayoutAdSuggestionMyFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detailContent) {
    this.rootView = rootView;
    this.detailContent = detailContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSuggestionMyFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSuggestionMyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens on the next line,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_suggestion_my_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionMyFocusBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.detail_content;
      // The result is cast to FrameLayout, so a view with this ID but another class throws
      // ClassCastException rather than the missing-ID error.
      FrameLayout detailContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutAdSuggestionMyFocusBinding((ConstraintLayout) rootView, detailContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
