/*
 * Wraps a layout whose root is itself a BottomNavigationView, so the single public field and
 * getRoot return the same object. bind does no child lookups; it only checks the root for null and
 * casts it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LayoutNavigationBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView navgation;

  private LayoutNavigationBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView navgation) {
    this.rootView = rootView;
    this.navgation = navgation;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields. The check fails early instead, with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navgation and rootView are assigned the same object. Any root that is not a
    // BottomNavigationView throws ClassCastException here.
    BottomNavigationView navgation = (BottomNavigationView) rootView;

    return new LayoutNavigationBinding((BottomNavigationView) rootView, navgation);
  }
}
