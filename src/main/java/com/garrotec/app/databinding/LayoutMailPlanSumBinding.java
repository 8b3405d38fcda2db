/*
 * Binds the mail plan summary layout and exposes two title labels and three figure labels as
 * TextView fields. Every creation path ends in bind, which checks the five IDs in a fixed order.
 * bind throws a NullPointerException naming the first absent ID, so a returned object never holds
 * a null field. The fields are final and are set once by the private constructor, which only bind
 * calls.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMailPlanSumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customSendTitle;

  @NonNull
  public final TextView mailSumOpen;

  @NonNull
  public final TextView mailSumRatio;

  @NonNull
  public final TextView mailSumSend;

  @NonNull
  public final TextView officialSendTitle;

  private LayoutMailPlanSumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customSendTitle, @NonNull TextView mailSumOpen,
      @NonNull TextView mailSumRatio, @NonNull TextView mailSumSend,
      @NonNull TextView officialSendTitle) {
    this.rootView = rootView;
    this.customSendTitle = customSendTitle;
    this.mailSumOpen = mailSumOpen;
    this.mailSumRatio = mailSumRatio;
    this.mailSumSend = mailSumSend;
    this.officialSendTitle = officialSendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailPlanSumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the caller
    // supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMailPlanSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the manual addView below keeps the returned root as the
    // inflated layout, not the parent.
    View root = inflater.inflate(R.layout.layout_mail_plan_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMailPlanSumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      // The lookups run in a fixed order: if both mail_sum_open and official_send_title are
      // missing, the block breaks at mail_sum_open, and only that name appears in the message.
      id = R.id.custom_send_title;
      // The result is cast to TextView, so a view with this ID of another type throws
      // ClassCastException instead of taking the null branch.
      TextView customSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (customSendTitle == null) {
        break missingId;
      }

      id = R.id.mail_sum_open;
      TextView mailSumOpen = ViewBindings.findChildViewById(rootView, id);
      if (mailSumOpen == null) {
        break missingId;
      }

      id = R.id.mail_sum_ratio;
      TextView mailSumRatio = ViewBindings.findChildViewById(rootView, id);
      if (mailSumRatio == null) {
        break missingId;
      }

      id = R.id.mail_sum_send;
      TextView mailSumSend = ViewBindings.findChildViewById(rootView, id);
      if (mailSumSend == null) {
        break missingId;
      }

      id = R.id.official_send_title;
      TextView officialSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialSendTitle == null) {
        break missingId;
      }

      // All five references are non-null here; the root must be a LinearLayout or the cast throws.
      return new LayoutMailPlanSumBinding((LinearLayout) rootView, customSendTitle, mailSumOpen,
          mailSumRatio, mailSumSend, officialSendTitle);
    }
    // id keeps the value set just before the failed lookup, which getResourceName turns into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
