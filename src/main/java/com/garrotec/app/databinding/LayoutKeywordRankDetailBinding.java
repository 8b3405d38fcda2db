/*
 * Turns the keyword rank detail layout into a typed holder. inflate loads the layout and passes
 * its root to bind, which finds four required children by ID and returns an instance whose fields
 * point at them. The product header child is not stored as a raw view but wrapped in its own
 * nested binding. Lookups run in a fixed order and the first missing child ends binding with an
 * exception, so any instance that is returned has every field filled.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout file {@code layout_keyword_rank_detail.xml}.
 */
@SuppressWarnings("unchecked")
public final class LayoutKeywordRankDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addContinue;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so this field keeps naming the
   * stub, not the view it turns into.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView keywordList;

  @NonNull
  public final LayoutMultiProductHeaderBinding productHeader;

  private LayoutKeywordRankDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addContinue, @NonNull ViewStub empty, @NonNull RecyclerView keywordList,
      @NonNull LayoutMultiProductHeaderBinding productHeader) {
    this.rootView = rootView;
    this.addContinue = addContinue;
    this.empty = empty;
    this.keywordList = keywordList;
    this.productHeader = productHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching to the addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_keyword_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordRankDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.add_continue;
      TextView addContinue = ViewBindings.findChildViewById(rootView, id);
      if (addContinue == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.keyword_list;
      RecyclerView keywordList = ViewBindings.findChildViewById(rootView, id);
      if (keywordList == null) {
        break missingId;
      }

      id = R.id.product_header;
      View productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }
      // Reached only after the header view was found, so the nested bind always gets a non-null
      // view; anything it throws passes straight out of this method.
      LayoutMultiProductHeaderBinding productHeaderBinding = LayoutMultiProductHeaderBinding.bind(productHeader);

      // The cast expects a RelativeLayout root; any other root type ends in ClassCastException
      // here, not in the missing-view message.
      return new LayoutKeywordRankDetailBinding((RelativeLayout) rootView, addContinue, empty,
          keywordList, productHeaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
