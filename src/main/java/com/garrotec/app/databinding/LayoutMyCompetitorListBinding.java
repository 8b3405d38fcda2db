/*
 * Binds a list screen with a RelativeLayout root. It holds two AppCompatButtons, a checkbox, a
 * LinearLayout, a SwipeRefreshLayout, a RelativeLayout, six TextViews, and three included layouts
 * whose fields hold their own bindings. The inflate overloads read the layout and delegate to
 * bind. bind resolves fifteen child ids in a fixed order and returns an instance only when every
 * one is found. The first absent id ends the search and is reported through a NullPointerException
 * with its resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMyCompetitorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddHighTrack;

  @NonNull
  public final AppCompatButton btnAddLowTrack;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  /**
   * The binding built from the view under the filter id, not the view itself.
   */
  @NonNull
  public final LayoutCommonMarketplaceSearchBinding filter;

  @NonNull
  public final LinearLayout llPage;

  /**
   * The binding built from the view under the page id, so its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutCommonContentListBinding page;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A RelativeLayout child distinct from the root, which is also a RelativeLayout. getRoot returns
   * the root, not this view.
   */
  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvQuate;

  /**
   * The binding built from the view under vb_empty, not the view itself.
   */
  @NonNull
  public final LayoutCommonCompetitorEmptyBinding vbEmpty;

  /**
   * Private and called only from bind, after every lookup and all three nested binds have
   * completed.
   */
  private LayoutMyCompetitorListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddHighTrack, @NonNull AppCompatButton btnAddLowTrack,
      @NonNull AppCompatCheckBox cbAllSelect, @NonNull LayoutCommonMarketplaceSearchBinding filter,
      @NonNull LinearLayout llPage, @NonNull LayoutCommonContentListBinding page,
      @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlSubmit, @NonNull TextView tvAll,
      @NonNull TextView tvAllSelect, @NonNull TextView tvAmount, @NonNull TextView tvGroup,
      @NonNull TextView tvHint, @NonNull TextView tvQuate,
      @NonNull LayoutCommonCompetitorEmptyBinding vbEmpty) {
    this.rootView = rootView;
    this.btnAddHighTrack = btnAddHighTrack;
    this.btnAddLowTrack = btnAddLowTrack;
    this.cbAllSelect = cbAllSelect;
    this.filter = filter;
    this.llPage = llPage;
    this.page = page;
    this.refresh = refresh;
    this.rlSubmit = rlSubmit;
    this.tvAll = tvAll;
    this.tvAllSelect = tvAllSelect;
    this.tvAmount = tvAmount;
    this.tvGroup = tvGroup;
    this.tvHint = tvHint;
    this.tvQuate = tvQuate;
    this.vbEmpty = vbEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCompetitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCompetitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_my_competitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCompetitorListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // The order matters for the error reported. If only tv_quate were missing, the thirteen
    // earlier lookups and the filter and page nested binds would all run before id settles on
    // R.id.tv_quate.
    missingId: {
      id = R.id.btn_add_high_track;
      AppCompatButton btnAddHighTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHighTrack == null) {
        break missingId;
      }

      id = R.id.btn_add_low_track;
      AppCompatButton btnAddLowTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLowTrack == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      AppCompatCheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The found view is wrapped at once, before ll_page is looked up, so an exception from this
      // nested bind takes precedence over any later missing id.
      LayoutCommonMarketplaceSearchBinding binding_filter = LayoutCommonMarketplaceSearchBinding.bind(filter);

      id = R.id.ll_page;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so this nested bind runs before refresh and the remaining
      // ids are checked.
      LayoutCommonContentListBinding binding_page = LayoutCommonContentListBinding.bind(page);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_quate;
      TextView tvQuate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuate == null) {
        break missingId;
      }

      id = R.id.vb_empty;
      View vbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vbEmpty == null) {
        break missingId;
      }
      // The last nested bind, run only after every other id has been found.
      LayoutCommonCompetitorEmptyBinding binding_vbEmpty = LayoutCommonCompetitorEmptyBinding.bind(vbEmpty);

      // The cast requires a RelativeLayout root, or ClassCastException follows even though all ids
      // matched.
      return new LayoutMyCompetitorListBinding((RelativeLayout) rootView, btnAddHighTrack,
          btnAddLowTrack, cbAllSelect, binding_filter, llPage, binding_page, refresh, rlSubmit,
          tvAll, tvAllSelect, tvAmount, tvGroup, tvHint, tvQuate, binding_vbEmpty);
    }
    // Turns the id left by the failed lookup into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
