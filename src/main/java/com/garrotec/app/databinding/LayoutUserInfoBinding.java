/*
 * Binds a user info layout under a LinearLayout root with nine required children: six text views,
 * a RecyclerView, a LinearLayout and a plain View. bind resolves each by id in declaration order
 * and either returns the full binding or throws with the first missing resource name. Both inflate
 * overloads end in bind. The resource ids mix camelCase names such as mCustomId with snake_case
 * names such as phone_layout, while the fields are camelCase throughout. A field name therefore
 * does not always match its id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCustomId;

  @NonNull
  public final TextView mItemChangeAccount;

  @NonNull
  public final TextView mItemExit;

  @NonNull
  public final RecyclerView mNotificationEmails;

  @NonNull
  public final TextView mUserEmail;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Typed only as View, so no widget-specific calls are available on this field without a cast.
   */
  @NonNull
  public final View phoneLine;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView userPhone;

  /**
   * mItemChangeAccount and mItemExit are adjacent TextView parameters, and so are tvLogOff and
   * userPhone. Swapping either pair compiles and silently binds the wrong view.
   */
  private LayoutUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView mCustomId,
      @NonNull TextView mItemChangeAccount, @NonNull TextView mItemExit,
      @NonNull RecyclerView mNotificationEmails, @NonNull TextView mUserEmail,
      @NonNull LinearLayout phoneLayout, @NonNull View phoneLine, @NonNull TextView tvLogOff,
      @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.mCustomId = mCustomId;
    this.mItemChangeAccount = mItemChangeAccount;
    this.mItemExit = mItemExit;
    this.mNotificationEmails = mNotificationEmails;
    this.mUserEmail = mUserEmail;
    this.phoneLayout = phoneLayout;
    this.phoneLine = phoneLine;
    this.tvLogOff = tvLogOff;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout parameters apply when the root is created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      // The search covers each child of rootView and its descendants but not rootView itself. For
      // that reason the first missing id is the first one in this order, not the first one in the
      // layout's own order.
      id = R.id.mCustomId;
      TextView mCustomId = ViewBindings.findChildViewById(rootView, id);
      if (mCustomId == null) {
        break missingId;
      }

      id = R.id.mItemChangeAccount;
      TextView mItemChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (mItemChangeAccount == null) {
        break missingId;
      }

      id = R.id.mItemExit;
      TextView mItemExit = ViewBindings.findChildViewById(rootView, id);
      if (mItemExit == null) {
        break missingId;
      }

      id = R.id.mNotificationEmails;
      RecyclerView mNotificationEmails = ViewBindings.findChildViewById(rootView, id);
      if (mNotificationEmails == null) {
        break missingId;
      }

      id = R.id.mUserEmail;
      TextView mUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (mUserEmail == null) {
        break missingId;
      }

      // The id here is phone_layout while the field is phoneLayout. Renaming the id in the layout
      // without changing this reference makes the lookup fail at this step.
      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // A view with this id is accepted whatever its type, because the local is plain View, so no
      // cast can fail here.
      id = R.id.phone_line;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null. The root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new LayoutUserInfoBinding((LinearLayout) rootView, mCustomId, mItemChangeAccount,
          mItemExit, mNotificationEmails, mUserEmail, phoneLayout, phoneLine, tvLogOff, userPhone);
    }
    // The message names the first absent view. If phone_line and user_phone are both missing,
    // phone_line is reported and user_phone is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
