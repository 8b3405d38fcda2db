/*
 * Binds a settings row layout rooted at a RelativeLayout and exposes fifteen of its views as
 * fields: image views, text views, a check box, a switch, container layouts and a plain view.
 * inflate always creates the tree unattached and hands it to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. rootView and rootLayout are filled from casts of the same view, so they refer to one
 * object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLefticon;

  @NonNull
  public final ImageView ivRighticon;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final AppCompatCheckBox rightcheck;

  @NonNull
  public final FrameLayout rightlayout;

  @NonNull
  public final SwitchCompat rightswitch;

  /**
   * Same object as rootView: bind takes it from the root itself rather than searching for it among
   * the children.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView secImg;

  @NonNull
  public final LinearLayout secSector;

  @NonNull
  public final TextView secText;

  @NonNull
  public final TextView tvLeftsecondtext;

  @NonNull
  public final TextView tvLeftsubtext;

  @NonNull
  public final TextView tvLefttext;

  @NonNull
  public final TextView tvRighttext;

  @NonNull
  public final View underline;

  /**
   * Private; bind is the only caller, and it passes the same view as both rootView and rootLayout.
   */
  private LayoutSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLefticon, @NonNull ImageView ivRighticon,
      @NonNull LinearLayout leftLayout, @NonNull AppCompatCheckBox rightcheck,
      @NonNull FrameLayout rightlayout, @NonNull SwitchCompat rightswitch,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView secImg,
      @NonNull LinearLayout secSector, @NonNull TextView secText,
      @NonNull TextView tvLeftsecondtext, @NonNull TextView tvLeftsubtext,
      @NonNull TextView tvLefttext, @NonNull TextView tvRighttext, @NonNull View underline) {
    this.rootView = rootView;
    this.ivLefticon = ivLefticon;
    this.ivRighticon = ivRighticon;
    this.leftLayout = leftLayout;
    this.rightcheck = rightcheck;
    this.rightlayout = rightlayout;
    this.rightswitch = rightswitch;
    this.rootLayout = rootLayout;
    this.secImg = secImg;
    this.secSector = secSector;
    this.secText = secText;
    this.tvLeftsecondtext = tvLeftsecondtext;
    this.tvLeftsubtext = tvLeftsubtext;
    this.tvLefttext = tvLefttext;
    this.tvRighttext = tvRighttext;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so only its layout params apply;
   * addView then attaches the root, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_lefticon;
      ImageView ivLefticon = ViewBindings.findChildViewById(rootView, id);
      if (ivLefticon == null) {
        break missingId;
      }

      id = R.id.iv_righticon;
      ImageView ivRighticon = ViewBindings.findChildViewById(rootView, id);
      if (ivRighticon == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The check box and the switch are both required, so a layout that holds only one of them
      // fails bind with the other's id.
      id = R.id.rightcheck;
      AppCompatCheckBox rightcheck = ViewBindings.findChildViewById(rootView, id);
      if (rightcheck == null) {
        break missingId;
      }

      id = R.id.rightlayout;
      FrameLayout rightlayout = ViewBindings.findChildViewById(rootView, id);
      if (rightlayout == null) {
        break missingId;
      }

      id = R.id.rightswitch;
      SwitchCompat rightswitch = ViewBindings.findChildViewById(rootView, id);
      if (rightswitch == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root. A
      // root that is not a RelativeLayout throws a class cast error here, before sec_img and the
      // later ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sec_img;
      ImageView secImg = ViewBindings.findChildViewById(rootView, id);
      if (secImg == null) {
        break missingId;
      }

      id = R.id.sec_sector;
      LinearLayout secSector = ViewBindings.findChildViewById(rootView, id);
      if (secSector == null) {
        break missingId;
      }

      id = R.id.sec_text;
      TextView secText = ViewBindings.findChildViewById(rootView, id);
      if (secText == null) {
        break missingId;
      }

      id = R.id.tv_leftsecondtext;
      TextView tvLeftsecondtext = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftsecondtext == null) {
        break missingId;
      }

      id = R.id.tv_leftsubtext;
      TextView tvLeftsubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftsubtext == null) {
        break missingId;
      }

      id = R.id.tv_lefttext;
      TextView tvLefttext = ViewBindings.findChildViewById(rootView, id);
      if (tvLefttext == null) {
        break missingId;
      }

      id = R.id.tv_righttext;
      TextView tvRighttext = ViewBindings.findChildViewById(rootView, id);
      if (tvRighttext == null) {
        break missingId;
      }

      // underline is checked last, so it is reported only when every earlier id is present; with
      // tv_lefttext and underline both absent, the message names tv_lefttext.
      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // This cast repeats the one made for rootLayout and cannot fail once that one has passed.
      return new LayoutSettingsItemBinding((RelativeLayout) rootView, ivLefticon, ivRighticon,
          leftLayout, rightcheck, rightlayout, rightswitch, rootLayout, secImg, secSector, secText,
          tvLeftsecondtext, tvLeftsubtext, tvLefttext, tvRighttext, underline);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
