/*
 * Holds the child views of one package sub item row: a status ImageView, a
 * RightDrawableLeftTextView title, an underline view and a value TextView under a RelativeLayout
 * root. inflate builds the row and always passes it to bind. bind resolves the four children in a
 * fixed order and either returns a binding with all of them set or throws naming the first one
 * missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.RightDrawableLeftTextView;

public final class LayoutPackageSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final RightDrawableLeftTextView title;

  @NonNull
  public final View underline;

  @NonNull
  public final TextView value;

  private LayoutPackageSubItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView status,
      @NonNull RightDrawableLeftTextView title, @NonNull View underline, @NonNull TextView value) {
    this.rootView = rootView;
    this.status = status;
    this.title = title;
    this.underline = underline;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes have no container to apply
    // to, so this overload suits rows that receive their layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageSubItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // binding is built from the same root in both cases.
    View root = inflater.inflate(R.layout.layout_package_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageSubItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order status, title, underline, value; if both title and value are
    // absent, only title is reported because the first failure breaks out.
    missingId: {
      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      RightDrawableLeftTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given a RelativeLayout root.
      return new LayoutPackageSubItemBinding((RelativeLayout) rootView, status, title, underline,
          value);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the error shows the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
