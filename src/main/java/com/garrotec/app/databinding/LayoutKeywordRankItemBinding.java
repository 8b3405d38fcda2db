/*
 * Binds the keyword rank list item layout to typed fields. Either inflate overload loads the
 * layout and passes the root to bind, which looks up ten named children in order and builds the
 * binding from them. The root itself doubles as the container field, so getRoot and container
 * return the same RelativeLayout. A missing child stops binding and surfaces as a
 * NullPointerException carrying that child's resource name, so a returned binding never holds null
 * fields.
 */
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
public final class LayoutKeywordRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionDel;

  /**
   * Not looked up: bind uses the root view itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView keywordRank;

  @NonNull
  public final TextView keywordRankFatherAsin;

  @NonNull
  public final ImageView keywordRankImage;

  @NonNull
  public final TextView keywordRankTitle;

  @NonNull
  public final TextView keywordRankUp;

  @NonNull
  public final ImageView keywordRankUpOrDown;

  @NonNull
  public final TextView rankHotType;

  @NonNull
  public final LinearLayout right;

  private LayoutKeywordRankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionDel, @NonNull RelativeLayout container,
      @NonNull LinearLayout imageLayout, @NonNull TextView keywordRank,
      @NonNull TextView keywordRankFatherAsin, @NonNull ImageView keywordRankImage,
      @NonNull TextView keywordRankTitle, @NonNull TextView keywordRankUp,
      @NonNull ImageView keywordRankUpOrDown, @NonNull TextView rankHotType,
      @NonNull LinearLayout right) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.container = container;
    this.imageLayout = imageLayout;
    this.keywordRank = keywordRank;
    this.keywordRankFatherAsin = keywordRankFatherAsin;
    this.keywordRankImage = keywordRankImage;
    this.keywordRankTitle = keywordRankTitle;
    this.keywordRankUp = keywordRankUp;
    this.keywordRankUpOrDown = keywordRankUpOrDown;
    this.rankHotType = rankHotType;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params;
    // the explicit addView attaches only on request, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_keyword_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordRankItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.action_del;
      // findChildViewById searches the children of rootView, not rootView itself, and the generic
      // result is cast to ImageView on assignment, so a view of another type under this ID throws
      // ClassCastException.
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException even if every child exists; it sets no id, so it is never the
      // reported missing view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.keyword_rank;
      TextView keywordRank = ViewBindings.findChildViewById(rootView, id);
      if (keywordRank == null) {
        break missingId;
      }

      id = R.id.keyword_rank_father_asin;
      TextView keywordRankFatherAsin = ViewBindings.findChildViewById(rootView, id);
      if (keywordRankFatherAsin == null) {
        break missingId;
      }

      id = R.id.keyword_rank_image;
      ImageView keywordRankImage = ViewBindings.findChildViewById(rootView, id);
      if (keywordRankImage == null) {
        break missingId;
      }

      // Example: if only keyword_rank_title is absent, the six lookups before it succeed, id is
      // set to its ID, the break skips the rest and the error names keyword_rank_title.
      id = R.id.keyword_rank_title;
      TextView keywordRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (keywordRankTitle == null) {
        break missingId;
      }

      id = R.id.keyword_rank_up;
      TextView keywordRankUp = ViewBindings.findChildViewById(rootView, id);
      if (keywordRankUp == null) {
        break missingId;
      }

      id = R.id.keyword_rank_up_or_down;
      ImageView keywordRankUpOrDown = ViewBindings.findChildViewById(rootView, id);
      if (keywordRankUpOrDown == null) {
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

      // Arguments are positional and several share a type, so their order must match the
      // constructor's parameter order or views land in the wrong fields without any compile error.
      return new LayoutKeywordRankItemBinding((RelativeLayout) rootView, actionDel, container,
          imageLayout, keywordRank, keywordRankFatherAsin, keywordRankImage, keywordRankTitle,
          keywordRankUp, keywordRankUpOrDown, rankHotType, right);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "com.garrotec.app:id/right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
