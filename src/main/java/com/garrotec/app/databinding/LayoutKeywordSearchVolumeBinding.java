/*
 * Maps the views of the keyword search volume layout onto typed fields so callers need no lookups
 * of their own. Callers either inflate the layout through one of the inflate methods, which end in
 * bind, or pass an already inflated root to bind directly. bind resolves each required child in a
 * fixed order. It then either returns a binding whose fields are all set or throws at the first id
 * it cannot find. The input area and the toolbar title are included layouts, so they are wrapped
 * in their own binding classes instead of being exposed as plain views.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.SwitchTranslationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout file {@code layout_keyword_search_volume.xml}.
 */
@SuppressWarnings("unchecked")
public final class LayoutKeywordSearchVolumeBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so it must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included input layout found under id cl_input; LayoutCommonInputBinding.bind
   * checks that layout's own children.
   */
  @NonNull
  public final LayoutCommonInputBinding clInput;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout rlNum;

  @NonNull
  public final TextView sort;

  @NonNull
  public final SwitchTranslationView stvTranslation;

  /**
   * Binding of the included toolbar layout found under id title, built the same way as clInput.
   */
  @NonNull
  public final LayoutToolbarBinding title;

  @NonNull
  public final TextView tvKeywordsNum;

  private LayoutKeywordSearchVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonInputBinding clInput, @NonNull ViewStub empty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull ConstraintLayout rlNum, @NonNull TextView sort,
      @NonNull SwitchTranslationView stvTranslation, @NonNull LayoutToolbarBinding title,
      @NonNull TextView tvKeywordsNum) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.empty = empty;
    this.list = list;
    this.refresh = refresh;
    this.rlNum = rlNum;
    this.sort = sort;
    this.stvTranslation = stvTranslation;
    this.title = title;
    this.tvKeywordsNum = tvKeywordsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordSearchVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordSearchVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // addView below does the attaching, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyword_search_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordSearchVolumeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported below.
    int id;
    // Each lookup assigns id before searching and breaks out of this block on null, so the code
    // after the block sees the id of the first missing view; for example, if sort is absent, the
    // four lookups before it succeed, the break fires with id = R.id.sort, and stv_translation,
    // title and tv_keywords_num are never searched.
    missingId: {
      id = R.id.cl_input;
      View clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }
      // The included layout is bound right after its lookup, so a missing child inside it throws
      // from LayoutCommonInputBinding before the later views here are checked.
      LayoutCommonInputBinding clInputBinding = LayoutCommonInputBinding.bind(clInput);

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_num;
      ConstraintLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.stv_translation;
      SwitchTranslationView stvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (stvTranslation == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutToolbarBinding titleBinding = LayoutToolbarBinding.bind(title);

      id = R.id.tv_keywords_num;
      TextView tvKeywordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, so no field of the result is
      // ever null.
      return new LayoutKeywordSearchVolumeBinding((ConstraintLayout) rootView, clInputBinding,
          empty, list, refresh, rlNum, sort, stvTranslation, titleBinding, tvKeywordsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
