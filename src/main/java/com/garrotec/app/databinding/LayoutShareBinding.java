/*
 * Holds typed references to a share layout's cancel TextView and its two LinearLayout entries,
 * share_pengyouquan and share_wechat. bind looks the three up under the LinearLayout root and
 * stops with an exception at the first missing id. The inflate overloads only build the tree and
 * call bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affiliateCancel;

  @NonNull
  public final LinearLayout sharePengyouquan;

  @NonNull
  public final LinearLayout shareWechat;

  private LayoutShareBinding(@NonNull LinearLayout rootView, @NonNull TextView affiliateCancel,
      @NonNull LinearLayout sharePengyouquan, @NonNull LinearLayout shareWechat) {
    this.rootView = rootView;
    this.affiliateCancel = affiliateCancel;
    this.sharePengyouquan = sharePengyouquan;
    this.shareWechat = shareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added with addView when requested, which needs a
   * non-null parent in that case.
   */
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.affiliate_cancel;
      TextView affiliateCancel = ViewBindings.findChildViewById(rootView, id);
      if (affiliateCancel == null) {
        break missingId;
      }

      // Checked after affiliate_cancel, so if both are missing, only affiliate_cancel appears in
      // the message.
      id = R.id.share_pengyouquan;
      LinearLayout sharePengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (sharePengyouquan == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast to LinearLayout happens here,
      // after the lookups.
      return new LayoutShareBinding((LinearLayout) rootView, affiliateCancel, sharePengyouquan,
          shareWechat);
    }
    // getResourceName gives the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
