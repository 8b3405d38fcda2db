/*
 * Wraps the R.layout.layout_language view tree in an object holding typed references to its root
 * LinearLayout and twenty descendants. There are nine RelativeLayout rows, each with a matching
 * ImageView, plus a SwitchCompat and one more RelativeLayout. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds every view before it calls the private constructor,
 * so a binding exists only when all twenty were found. The fields are final and set once, so a
 * binding keeps the references found at bind time.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class LayoutLanguageBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the nine RelativeLayout fields is paired by name with an ImageView field ending in
   * Check. bind still looks up each one by its own ID, so the pairing does not depend on how the
   * views are nested.
   */
  @NonNull
  public final RelativeLayout langCn;

  @NonNull
  public final ImageView langCnCheck;

  @NonNull
  public final RelativeLayout langDe;

  @NonNull
  public final ImageView langDeCheck;

  @NonNull
  public final RelativeLayout langEn;

  @NonNull
  public final ImageView langEnCheck;

  @NonNull
  public final RelativeLayout langEs;

  @NonNull
  public final ImageView langEsCheck;

  @NonNull
  public final RelativeLayout langFr;

  @NonNull
  public final ImageView langFrCheck;

  @NonNull
  public final RelativeLayout langIt;

  @NonNull
  public final ImageView langItCheck;

  @NonNull
  public final RelativeLayout langJp;

  @NonNull
  public final ImageView langJpCheck;

  @NonNull
  public final RelativeLayout langKo;

  @NonNull
  public final ImageView langKoCheck;

  @NonNull
  public final RelativeLayout langZhTradition;

  @NonNull
  public final ImageView langZhTraditionCheck;

  /**
   * The view with ID local_switch must be a SwitchCompat or a subclass; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat localSwitch;

  @NonNull
  public final RelativeLayout rlLokalise;

  /**
   * The constructor stores the references without checking them and relies on bind having found
   * each one.
   */
  private LayoutLanguageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout langCn,
      @NonNull ImageView langCnCheck, @NonNull RelativeLayout langDe,
      @NonNull ImageView langDeCheck, @NonNull RelativeLayout langEn,
      @NonNull ImageView langEnCheck, @NonNull RelativeLayout langEs,
      @NonNull ImageView langEsCheck, @NonNull RelativeLayout langFr,
      @NonNull ImageView langFrCheck, @NonNull RelativeLayout langIt,
      @NonNull ImageView langItCheck, @NonNull RelativeLayout langJp,
      @NonNull ImageView langJpCheck, @NonNull RelativeLayout langKo,
      @NonNull ImageView langKoCheck, @NonNull RelativeLayout langZhTradition,
      @NonNull ImageView langZhTraditionCheck, @NonNull SwitchCompat localSwitch,
      @NonNull RelativeLayout rlLokalise) {
    this.rootView = rootView;
    this.langCn = langCn;
    this.langCnCheck = langCnCheck;
    this.langDe = langDe;
    this.langDeCheck = langDeCheck;
    this.langEn = langEn;
    this.langEnCheck = langEnCheck;
    this.langEs = langEs;
    this.langEsCheck = langEsCheck;
    this.langFr = langFr;
    this.langFrCheck = langFrCheck;
    this.langIt = langIt;
    this.langItCheck = langItCheck;
    this.langJp = langJp;
    this.langJpCheck = langJpCheck;
    this.langKo = langKo;
    this.langKoCheck = langKoCheck;
    this.langZhTradition = langZhTradition;
    this.langZhTraditionCheck = langZhTraditionCheck;
    this.localSwitch = localSwitch;
    this.rlLokalise = rlLokalise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; use the three-argument form
   * when the parent is known.
   */
  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the inflated root rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it tried. Success
    // never falls through, because the block ends in a return.
    missingId: {
      id = R.id.lang_cn;
      // findChildViewById searches below rootView, not rootView itself, so these views may sit at
      // any depth under the root.
      RelativeLayout langCn = ViewBindings.findChildViewById(rootView, id);
      if (langCn == null) {
        break missingId;
      }

      id = R.id.lang_cn_check;
      ImageView langCnCheck = ViewBindings.findChildViewById(rootView, id);
      if (langCnCheck == null) {
        break missingId;
      }

      id = R.id.lang_de;
      RelativeLayout langDe = ViewBindings.findChildViewById(rootView, id);
      if (langDe == null) {
        break missingId;
      }

      id = R.id.lang_de_check;
      ImageView langDeCheck = ViewBindings.findChildViewById(rootView, id);
      if (langDeCheck == null) {
        break missingId;
      }

      id = R.id.lang_en;
      RelativeLayout langEn = ViewBindings.findChildViewById(rootView, id);
      if (langEn == null) {
        break missingId;
      }

      id = R.id.lang_en_check;
      ImageView langEnCheck = ViewBindings.findChildViewById(rootView, id);
      if (langEnCheck == null) {
        break missingId;
      }

      id = R.id.lang_es;
      RelativeLayout langEs = ViewBindings.findChildViewById(rootView, id);
      if (langEs == null) {
        break missingId;
      }

      id = R.id.lang_es_check;
      ImageView langEsCheck = ViewBindings.findChildViewById(rootView, id);
      if (langEsCheck == null) {
        break missingId;
      }

      id = R.id.lang_fr;
      RelativeLayout langFr = ViewBindings.findChildViewById(rootView, id);
      if (langFr == null) {
        break missingId;
      }

      id = R.id.lang_fr_check;
      ImageView langFrCheck = ViewBindings.findChildViewById(rootView, id);
      if (langFrCheck == null) {
        break missingId;
      }

      id = R.id.lang_it;
      RelativeLayout langIt = ViewBindings.findChildViewById(rootView, id);
      if (langIt == null) {
        break missingId;
      }

      id = R.id.lang_it_check;
      ImageView langItCheck = ViewBindings.findChildViewById(rootView, id);
      if (langItCheck == null) {
        break missingId;
      }

      id = R.id.lang_jp;
      RelativeLayout langJp = ViewBindings.findChildViewById(rootView, id);
      if (langJp == null) {
        break missingId;
      }

      id = R.id.lang_jp_check;
      ImageView langJpCheck = ViewBindings.findChildViewById(rootView, id);
      if (langJpCheck == null) {
        break missingId;
      }

      id = R.id.lang_ko;
      RelativeLayout langKo = ViewBindings.findChildViewById(rootView, id);
      if (langKo == null) {
        break missingId;
      }

      id = R.id.lang_ko_check;
      ImageView langKoCheck = ViewBindings.findChildViewById(rootView, id);
      if (langKoCheck == null) {
        break missingId;
      }

      id = R.id.lang_zh_tradition;
      RelativeLayout langZhTradition = ViewBindings.findChildViewById(rootView, id);
      if (langZhTradition == null) {
        break missingId;
      }

      id = R.id.lang_zh_tradition_check;
      ImageView langZhTraditionCheck = ViewBindings.findChildViewById(rootView, id);
      if (langZhTraditionCheck == null) {
        break missingId;
      }

      // The switch and rl_lokalise are checked after all nine language pairs. If several views are
      // missing, only the first in this order is reported, so lang_cn is named before
      // local_switch.
      id = R.id.local_switch;
      SwitchCompat localSwitch = ViewBindings.findChildViewById(rootView, id);
      if (localSwitch == null) {
        break missingId;
      }

      id = R.id.rl_lokalise;
      RelativeLayout rlLokalise = ViewBindings.findChildViewById(rootView, id);
      if (rlLokalise == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed. A root of another type fails here
      // with ClassCastException rather than a missing-ID error.
      return new LayoutLanguageBinding((LinearLayout) rootView, langCn, langCnCheck, langDe,
          langDeCheck, langEn, langEnCheck, langEs, langEsCheck, langFr, langFrCheck, langIt,
          langItCheck, langJp, langJpCheck, langKo, langKoCheck, langZhTradition,
          langZhTraditionCheck, localSwitch, rlLokalise);
    }
    // getResourceName turns the int ID back into a name of the form package:id/entry. A missing
    // lang_de_check gives a message ending in id/lang_de_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
