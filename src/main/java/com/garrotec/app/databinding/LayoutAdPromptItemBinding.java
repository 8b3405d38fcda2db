/*
 * Gives typed access to the child views of one inflated ad-prompt item layout, three of them
 * wrapped as bindings of a shared profit-value item layout and one as a small product-info
 * binding. Both inflate overloads end in bind, and bind can also take a root that was inflated
 * elsewhere. bind resolves every required child once, so after construction each public field is
 * non-null and callers need no further findViewById lookups.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdPromptItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * icOne, icThree and icTwo are distinct instances of one nested binding type, each wrapping its
   * own included view, so changing one leaves the others alone.
   */
  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icOne;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icThree;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icTwo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LayoutSmallProductInfoBinding product;

  @NonNull
  public final TextView tvPrompt;

  private LayoutAdPromptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdManagerProfitValueItemBinding icOne,
      @NonNull LayoutAdManagerProfitValueItemBinding icThree,
      @NonNull LayoutAdManagerProfitValueItemBinding icTwo, @NonNull ImageView ivMore,
      @NonNull LinearLayout llTarget, @NonNull LayoutSmallProductInfoBinding product,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.icOne = icOne;
    this.icThree = icThree;
    this.icTwo = icTwo;
    this.ivMore = ivMore;
    this.llTarget = llTarget;
    this.product = product;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPromptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the XML root's layout_ attributes no container to resolve against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPromptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_prompt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPromptItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Children are looked up in a fixed order and the first null stops the search. For example,
    // with ic_one present and ic_three absent, id still holds R.id.ic_three at the break, so the
    // message names ic_three and ic_two is never searched.
    missingId: {
      id = R.id.ic_one;
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icOne = LayoutAdManagerProfitValueItemBinding.bind(icOne);

      id = R.id.ic_three;
      View icThree = ViewBindings.findChildViewById(rootView, id);
      if (icThree == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icThree = LayoutAdManagerProfitValueItemBinding.bind(icThree);

      id = R.id.ic_two;
      View icTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTwo == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icTwo = LayoutAdManagerProfitValueItemBinding.bind(icTwo);

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      LayoutSmallProductInfoBinding binding_product = LayoutSmallProductInfoBinding.bind(product);

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even though all children were found.
      return new LayoutAdPromptItemBinding((ConstraintLayout) rootView, binding_icOne, binding_icThree,
          binding_icTwo, ivMore, llTarget, binding_product, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
