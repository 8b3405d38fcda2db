/*
 * Wraps the layout_top_asin_title1 layout, a LinearLayout root with an ImageView and two
 * TextViews, in an object with typed final fields. Both inflate overloads end in bind. bind checks
 * the required children in the order img, top_asin, top_rank and throws for the first one absent,
 * so a layout missing both text views reports only top_asin.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutTopAsinTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rowHeaderItem;

  @NonNull
  public final TextView topAsin;

  @NonNull
  public final TextView topRank;

  private LayoutTopAsinTitle1Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout rowHeaderItem, @NonNull TextView topAsin, @NonNull TextView topRank) {
    this.rootView = rootView;
    this.img = img;
    this.rowHeaderItem = rowHeaderItem;
    this.topAsin = topAsin;
    this.topRank = topRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopAsinTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopAsinTitle1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params. Attaching happens below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_top_asin_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopAsinTitle1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a LinearLayout but has an img child
      // fails here with ClassCastException, while a root lacking img reports img first.
      LinearLayout rowHeaderItem = (LinearLayout) rootView;

      id = R.id.top_asin;
      TextView topAsin = ViewBindings.findChildViewById(rootView, id);
      if (topAsin == null) {
        break missingId;
      }

      id = R.id.top_rank;
      TextView topRank = ViewBindings.findChildViewById(rootView, id);
      if (topRank == null) {
        break missingId;
      }

      return new LayoutTopAsinTitle1Binding((LinearLayout) rootView, img, rowHeaderItem, topAsin,
          topRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
