/*
 * Binds the mail plan layout. inflate loads it and passes its root to bind, which finds the
 * action_faq button, a TabLayout, a ViewPager and nothing_auth_layout, then returns an instance
 * holding them. A missing child ends binding with a NullPointerException naming that child.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMailPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionFaq;

  /**
   * bind stores the TabLayout and the ViewPager separately and does not link them; any pairing of
   * tabs and pages has to be set up on these fields.
   */
  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final LinearLayout nothingAuthLayout;

  private LayoutMailPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionFaq, @NonNull TabLayout mTab, @NonNull ViewPager mViewPager,
      @NonNull LinearLayout nothingAuthLayout) {
    this.rootView = rootView;
    this.actionFaq = actionFaq;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.nothingAuthLayout = nothingAuthLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMailPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below does the attaching, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mail_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMailPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.action_faq;
      MaterialButton actionFaq = ViewBindings.findChildViewById(rootView, id);
      if (actionFaq == null) {
        break missingId;
      }

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.nothing_auth_layout;
      LinearLayout nothingAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingAuthLayout == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; it runs only after all four lookups pass, so a
      // different root type throws ClassCastException, not the missing-view error.
      return new LayoutMailPlanBinding((ConstraintLayout) rootView, actionFaq, mTab, mViewPager,
          nothingAuthLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
