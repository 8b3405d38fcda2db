/*
 * Binds the layout_feed_back_detail tree to typed fields: a nested header binding, a content
 * container and three TextViews. Callers use inflate or bind. bind looks up each id in turn and
 * throws naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built through LayoutFeedbackHeaderBinding.bind, so the header's own views (mMore, mOrderId,
   * mRate, mReviewTime) must also be present. The included layout's root must be a LinearLayout,
   * because that bind casts it.
   */
  @NonNull
  public final LayoutFeedbackHeaderBinding header;

  @NonNull
  public final LinearLayout mAllContent;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mContentHeader;

  @NonNull
  public final TextView mStatus;

  private LayoutFeedBackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFeedbackHeaderBinding header, @NonNull LinearLayout mAllContent,
      @NonNull TextView mContent, @NonNull TextView mContentHeader, @NonNull TextView mStatus) {
    this.rootView = rootView;
    this.header = header;
    this.mAllContent = mAllContent;
    this.mContent = mContent;
    this.mContentHeader = mContentHeader;
    this.mStatus = mStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for LayoutParams here. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedBackDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the header subtree lacks one of its ids, this call throws the same kind of exception,
      // naming that inner id, for example mMore, rather than header.
      LayoutFeedbackHeaderBinding binding_header = LayoutFeedbackHeaderBinding.bind(header);

      id = R.id.mAllContent;
      LinearLayout mAllContent = ViewBindings.findChildViewById(rootView, id);
      if (mAllContent == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mContentHeader;
      TextView mContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (mContentHeader == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = ViewBindings.findChildViewById(rootView, id);
      if (mStatus == null) {
        break missingId;
      }

      // The cast needs the root of the tree to be a LinearLayout.
      return new LayoutFeedBackDetailBinding((LinearLayout) rootView, binding_header,
          mAllContent, mContent, mContentHeader, mStatus);
    }
    // id holds whichever lookup failed last before the break, and its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
