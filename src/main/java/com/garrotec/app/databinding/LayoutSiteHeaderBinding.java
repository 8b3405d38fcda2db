/*
 * Binds layout_site_header: a LinearLayout root, also exposed as llContent, with a header line
 * view, site id and name texts, a hide text and a site-name label. inflate creates the tree and
 * forwards it to bind. bind checks header_line first, takes llContent from the root, then resolves
 * the five text views in order. It throws on the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSiteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView siteIdName;

  @NonNull
  public final TextView siteIdTitle;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvSiteNameLabel;

  private LayoutSiteHeaderBinding(@NonNull LinearLayout rootView, @NonNull View headerLine,
      @NonNull LinearLayout llContent, @NonNull TextView siteIdName,
      @NonNull TextView siteIdTitle, @NonNull TextView siteName, @NonNull TextView tvHide,
      @NonNull TextView tvSiteNameLabel) {
    this.rootView = rootView;
    this.headerLine = headerLine;
    this.llContent = llContent;
    this.siteIdName = siteIdName;
    this.siteIdTitle = siteIdTitle;
    this.siteName = siteName;
    this.tvHide = tvHide;
    this.tvSiteNameLabel = tvSiteNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSiteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_site_header, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSiteHeaderBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports the first ID that failed.
    int id;
    missingId: {
      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only below it. Because it sits
      // after the header_line check, a missing header_line is reported before a non-LinearLayout
      // root would raise ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.site_id_name;
      TextView siteIdName = ViewBindings.findChildViewById(rootView, id);
      if (siteIdName == null) {
        break missingId;
      }

      id = R.id.site_id_title;
      TextView siteIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteIdTitle == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_site_name_label;
      TextView tvSiteNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNameLabel == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the constructor receives the same object twice.
      return new LayoutSiteHeaderBinding((LinearLayout) rootView, headerLine, llContent, siteIdName,
          siteIdTitle, siteName, tvHide, tvSiteNameLabel);
    }
    // Reached only after a break; the resource name makes the missing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
