package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout file {@code layout_keyword_rank_item.xml}.
 */
@SuppressWarnings("unchecked")
public final class LayoutZennoDexItemBinding implements ViewBinding {
  /**
   * Once bind returns, every field below is set. bind throws rather than leave any field unset.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionDel;

  /**
   * This field refers to the same view as rootView; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView zennoDex;

  @NonNull
  public final TextView zennoDexFatherAsin;

  @NonNull
  public final ImageView zennoDexImage;

  @NonNull
  public final TextView zennoDexTitle;

  @NonNull
  public final TextView zennoDexUp;

  @NonNull
  public final ImageView zennoDexUpOrDown;

  @NonNull
  public final TextView rankHotType;

  @NonNull
  public final LinearLayout right;

  private LayoutZennoDexItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionDel, @NonNull RelativeLayout container,
      @NonNull LinearLayout imageLayout, @NonNull TextView zennoDex,
      @NonNull TextView zennoDexFatherAsin, @NonNull ImageView zennoDexImage,
      @NonNull TextView zennoDexTitle, @NonNull TextView zennoDexUp,
      @NonNull ImageView zennoDexUpOrDown, @NonNull TextView rankHotType,
      @NonNull LinearLayout right) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.container = container;
    this.imageLayout = imageLayout;
    this.zennoDex = zennoDex;
    this.zennoDexFatherAsin = zennoDexFatherAsin;
    this.zennoDexImage = zennoDexImage;
    this.zennoDexTitle = zennoDexTitle;
    this.zennoDexUp = zennoDexUp;
    this.zennoDexUpOrDown = zennoDexUpOrDown;
    this.rankHotType = rankHotType;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZennoDexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZennoDexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the row root, not the parent.
    // The optional attach happens afterwards.
    View root = inflater.inflate(R.layout.layout_keyword_rank_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException. Callers inflating rows
      // for a RecyclerView normally pass false and let the RecyclerView attach them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZennoDexItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported below.
    int id;
    // Lookups run in this order and stop at the first missing view. Only that view's id reaches
    // the error message, even if several are absent.
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      // container is the root itself, so it is taken by cast rather than by lookup, because
      // findChildViewById searches only below the root. id is left unchanged here, so a later miss
      // still reports the correct view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.keyword_rank;
      TextView zennoDex = ViewBindings.findChildViewById(rootView, id);
      if (zennoDex == null) {
        break missingId;
      }

      id = R.id.keyword_rank_father_asin;
      TextView zennoDexFatherAsin = ViewBindings.findChildViewById(rootView, id);
      if (zennoDexFatherAsin == null) {
        break missingId;
      }

      id = R.id.keyword_rank_image;
      ImageView zennoDexImage = ViewBindings.findChildViewById(rootView, id);
      if (zennoDexImage == null) {
        break missingId;
      }

      id = R.id.keyword_rank_title;
      TextView zennoDexTitle = ViewBindings.findChildViewById(rootView, id);
      if (zennoDexTitle == null) {
        break missingId;
      }

      id = R.id.keyword_rank_up;
      TextView zennoDexUp = ViewBindings.findChildViewById(rootView, id);
      if (zennoDexUp == null) {
        break missingId;
      }

      id = R.id.keyword_rank_up_or_down;
      ImageView zennoDexUpOrDown = ViewBindings.findChildViewById(rootView, id);
      if (zennoDexUpOrDown == null) {
        break missingId;
      }

      id = R.id.rank_hot_type;
      TextView rankHotType = ViewBindings.findChildViewById(rootView, id);
      if (rankHotType == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, so both fields always refer to the
      // same object.
      return new LayoutZennoDexItemBinding((RelativeLayout) rootView, actionDel, container,
          imageLayout, zennoDex, zennoDexFatherAsin, zennoDexImage, zennoDexTitle,
          zennoDexUp, zennoDexUpOrDown, rankHotType, right);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "com.garrotec.app:id/right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
