/*
 * Binds a layout whose root is a single TextView, exposing it as both the root and
 * paragraphTextView; inflate builds the view and bind wraps it without any id lookup.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class ItemMarkdownParagraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since there is no child to look up.
   */
  @NonNull
  public final TextView paragraphTextView;

  private ItemMarkdownParagraphBinding(@NonNull TextView rootView,
      @NonNull TextView paragraphTextView) {
    this.rootView = rootView;
    this.paragraphTextView = paragraphTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkdownParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is inflated with false and then
   * added with addView.
   */
  @NonNull
  public static ItemMarkdownParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_markdown_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkdownParagraphBinding bind(@NonNull View rootView) {
    // The explicit check names the argument when the root is null; a non-null view that is not a
    // TextView instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMarkdownParagraphBinding((TextView) rootView, (TextView) rootView);
  }
}
