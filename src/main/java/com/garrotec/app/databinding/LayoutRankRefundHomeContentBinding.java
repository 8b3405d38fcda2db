/*
 * Binds the layout_rank_refund_home_content layout, whose LinearLayout root holds a LinearLayout
 * noRefundContent, a header bound through LayoutMoreItemBinding and a RecyclerView refundList.
 * inflate creates the layout and passes its root to bind. bind looks the three views up in order,
 * nests the header in its own binding, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRankRefundHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noRefundContent;

  @NonNull
  public final LayoutMoreItemBinding refundHeader;

  @NonNull
  public final RecyclerView refundList;

  private LayoutRankRefundHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noRefundContent, @NonNull LayoutMoreItemBinding refundHeader,
      @NonNull RecyclerView refundList) {
    this.rootView = rootView;
    this.noRefundContent = noRefundContent;
    this.refundHeader = refundHeader;
    this.refundList = refundList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankRefundHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankRefundHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params. It attaches with addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_refund_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankRefundHomeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so on a break it names the first missing view, checked in the
    // order no_refund_content, refund_header, refund_list.
    missingId: {
      id = R.id.no_refund_content;
      LinearLayout noRefundContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noRefundContent == null) {
        break missingId;
      }

      // The header is bound before refund_list is looked up. If refund_list is missing, the header
      // binding has already been built and is simply dropped when the exception is thrown.
      id = R.id.refund_header;
      View refundHeader = ViewBindings.findChildViewById(rootView, id);
      if (refundHeader == null) {
        break missingId;
      }
      LayoutMoreItemBinding binding_refundHeader = LayoutMoreItemBinding.bind(refundHeader);

      id = R.id.refund_list;
      RecyclerView refundList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (refundList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type fails with a
      // ClassCastException even though every lookup passed.
      return new LayoutRankRefundHomeContentBinding((LinearLayout) rootView, noRefundContent,
          binding_refundHeader, refundList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
