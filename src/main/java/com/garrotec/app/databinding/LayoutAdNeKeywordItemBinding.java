/*
 * Binds R.layout.layout_ad_ne_keyword_item to three typed fields. inflate builds the tree and
 * passes it to bind, which looks up action_del, key_name and match_type under the root. It then
 * hands them, with the root cast to LinearLayout, to the private constructor. A missing child ends
 * in a NullPointerException naming its ID.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdNeKeywordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final TextView keyName;

  @NonNull
  public final TextView matchType;

  private LayoutAdNeKeywordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionDel, @NonNull TextView keyName, @NonNull TextView matchType) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.keyName = keyName;
    this.matchType = matchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdNeKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdNeKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below when the flag asks for
    // it. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ad_ne_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdNeKeywordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it on the absent view. For example, if
    // key_name and match_type are both absent, only key_name is reported, because it is checked
    // first.
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.key_name;
      TextView keyName = ViewBindings.findChildViewById(rootView, id);
      if (keyName == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutAdNeKeywordItemBinding((LinearLayout) rootView, actionDel, keyName,
          matchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
