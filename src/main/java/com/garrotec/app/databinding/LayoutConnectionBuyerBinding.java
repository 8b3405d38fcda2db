/*
 * Gives typed access to the twenty-two views found by id under the ConstraintLayout root of the
 * layout_connection_buyer layout. Both inflate methods inflate that layout and pass the root to
 * bind, the one place where a binding is built. bind looks up the ids in a fixed order and stops
 * at the first missing one, throwing with its resource name. Only when all are found does it call
 * the private constructor. The binding stores references and nothing else, so filling in text,
 * reading input and handling clicks are left to the caller.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutConnectionBuyerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout to match what bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionSend;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final ConstraintLayout scroll;

  @NonNull
  public final TextView tvAddressee;

  @NonNull
  public final TextView tvAiOptimization;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLang;

  /**
   * tv_msg must hold an EditText, the only EditText field in this binding; a plain TextView under
   * that id fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText tvMsg;

  @NonNull
  public final TextView tvNewWordsNum;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSellerLabel;

  @NonNull
  public final TextView tvSellerMsg;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private and called only from bind, after every argument has been checked for null; it stores
   * each reference without further checks.
   */
  private LayoutConnectionBuyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView actionSend,
      @NonNull LinearLayout bottomMenu, @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2,
      @NonNull ConstraintLayout scroll, @NonNull TextView tvAddressee,
      @NonNull TextView tvAiOptimization, @NonNull TextView tvBottomTip, @NonNull TextView tvLabel,
      @NonNull TextView tvLang, @NonNull EditText tvMsg, @NonNull TextView tvNewWordsNum,
      @NonNull TextView tvOrder, @NonNull TextView tvProduct, @NonNull TextView tvSelect,
      @NonNull TextView tvSellerLabel, @NonNull TextView tvSellerMsg, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvTip, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionSend = actionSend;
    this.bottomMenu = bottomMenu;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.scroll = scroll;
    this.tvAddressee = tvAddressee;
    this.tvAiOptimization = tvAiOptimization;
    this.tvBottomTip = tvBottomTip;
    this.tvLabel = tvLabel;
    this.tvLang = tvLang;
    this.tvMsg = tvMsg;
    this.tvNewWordsNum = tvNewWordsNum;
    this.tvOrder = tvOrder;
    this.tvProduct = tvProduct;
    this.tvSelect = tvSelect;
    this.tvSellerLabel = tvSellerLabel;
    this.tvSellerMsg = tvSellerMsg;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTip = tvTip;
    this.tvTopic = tvTopic;
  }

  /**
   * Returns the same object that was given to bind, with the type ConstraintLayout instead of the
   * View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent;
    // with a non-null parent it still builds the root's layout params.
    View root = inflater.inflate(R.layout.layout_connection_buyer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used apart from inflate, on a root inflated by other code; each call repeats all
   * twenty-two lookups and returns a fresh binding.
   */
  @NonNull
  public static LayoutConnectionBuyerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id set,
    // instead of nesting twenty-two checks.
    missingId: {
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_send;
      TextView actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_step1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ConstraintLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_addressee;
      TextView tvAddressee = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressee == null) {
        break missingId;
      }

      id = R.id.tv_ai_optimization;
      TextView tvAiOptimization = ViewBindings.findChildViewById(rootView, id);
      if (tvAiOptimization == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // tv_msg is the twelfth lookup: when it alone is missing, eleven lookups succeed and the ten
      // after it never run.
      id = R.id.tv_msg;
      EditText tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_new_words_num;
      TextView tvNewWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWordsNum == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_seller_label;
      TextView tvSellerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerLabel == null) {
        break missingId;
      }

      id = R.id.tv_seller_msg;
      TextView tvSellerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerMsg == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The last check; passing it means every field of the binding will be non-null, as the
      // @NonNull annotations on the fields promise.
      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The cast follows all the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every id has been found.
      return new LayoutConnectionBuyerBinding((ConstraintLayout) rootView, actionCancel, actionSend,
          bottomMenu, llStep1, llStep2, scroll, tvAddressee, tvAiOptimization, tvBottomTip,
          tvLabel, tvLang, tvMsg, tvNewWordsNum, tvOrder, tvProduct, tvSelect, tvSellerLabel,
          tvSellerMsg, tvStep1, tvStep2, tvTip, tvTopic);
    }
    // Only the first missing id is named. If action_cancel and tv_topic are both absent, the
    // message reads "Missing required view with ID: com.garrotec.app:id/action_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, it passes through both inflate methods, which call bind without catching
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
