/*
 * Gives typed access to the views of the layout_rule_detail layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required descendant by ID and, only if every one
 * is found, hands them to the private constructor, which keeps them in public final fields beside
 * the root. If the layout lacks any listed ID, bind throws an exception naming that ID, so no
 * partly filled instance ever exists. Instances hold only these view references, and nothing is
 * looked up again after bind returns.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutRuleDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view bind received, cast to
   * ConstraintLayout, so it is the top of the inflated layout rather than one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and never changes; because bind
   * throws before construction if any lookup fails, callers can use these fields without null
   * checks.
   */
  @NonNull
  public final MaterialButton actionLeft;

  @NonNull
  public final MaterialButton actionRight;

  @NonNull
  public final TextView asinStatus;

  @NonNull
  public final TextView cmpContent;

  @NonNull
  public final TextView cmpExclude;

  @NonNull
  public final NestedScrollView content;

  /**
   * Only the RecyclerView itself is bound; its rows are not part of this binding, and it shows
   * nothing until the caller gives it an adapter and, unless one is set in XML, a layout manager.
   */
  @NonNull
  public final RecyclerView excludeSellers;

  @NonNull
  public final TextView hBidFba;

  /**
   * Fields ending in 1 come from their own IDs, such as h_bid_fba1 next to h_bid_fba, so they are
   * distinct views from their unsuffixed partners and text set on one does not appear on the
   * other.
   */
  @NonNull
  public final TextView hBidFba1;

  @NonNull
  public final TextView hBidFbm;

  @NonNull
  public final TextView hBidFbm1;

  @NonNull
  public final TextView hBidSelect;

  @NonNull
  public final TextView hNote;

  @NonNull
  public final TextView hRule;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  /**
   * layoutOne, layoutTwo and layoutThree are bound as ConstraintLayout while layoutFour,
   * layoutFive and layoutAction are LinearLayout, so code that casts their layout params or adds
   * children must match each container's type.
   */
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView layoutType1;

  @NonNull
  public final TextView layoutType1Dec;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView ruleBidDefault;

  @NonNull
  public final TextView ruleBidDefault1;

  @NonNull
  public final TextView ruleBidFba;

  @NonNull
  public final TextView ruleBidFba1;

  @NonNull
  public final TextView ruleBidFbaJp;

  @NonNull
  public final TextView ruleBidFbaJp1;

  @NonNull
  public final TextView ruleBidFbaJpDec;

  @NonNull
  public final TextView ruleBidFbaJpDec1;

  @NonNull
  public final TextView ruleBidFbm;

  @NonNull
  public final TextView ruleBidFbm1;

  @NonNull
  public final TextView ruleBidFbmJp;

  @NonNull
  public final TextView ruleBidFbmJp1;

  @NonNull
  public final TextView ruleBidFbmJpDec;

  @NonNull
  public final TextView ruleBidFbmJpDec1;

  @NonNull
  public final TextView ruleBidType;

  @NonNull
  public final TextView ruleSetStep2Tip;

  @NonNull
  public final TextView tvFbaFbmTip;

  @NonNull
  public final TextView tvStep;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter;
   * the constructor only stores references and does no lookups or checks.
   */
  private LayoutRuleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionLeft, @NonNull MaterialButton actionRight,
      @NonNull TextView asinStatus, @NonNull TextView cmpContent, @NonNull TextView cmpExclude,
      @NonNull NestedScrollView content, @NonNull RecyclerView excludeSellers,
      @NonNull TextView hBidFba, @NonNull TextView hBidFba1, @NonNull TextView hBidFbm,
      @NonNull TextView hBidFbm1, @NonNull TextView hBidSelect, @NonNull TextView hNote,
      @NonNull TextView hRule, @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutFive,
      @NonNull LinearLayout layoutFour, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutTwo,
      @NonNull TextView layoutType1, @NonNull TextView layoutType1Dec, @NonNull TextView note,
      @NonNull TextView rule, @NonNull TextView ruleBidDefault, @NonNull TextView ruleBidDefault1,
      @NonNull TextView ruleBidFba, @NonNull TextView ruleBidFba1, @NonNull TextView ruleBidFbaJp,
      @NonNull TextView ruleBidFbaJp1, @NonNull TextView ruleBidFbaJpDec,
      @NonNull TextView ruleBidFbaJpDec1, @NonNull TextView ruleBidFbm,
      @NonNull TextView ruleBidFbm1, @NonNull TextView ruleBidFbmJp,
      @NonNull TextView ruleBidFbmJp1, @NonNull TextView ruleBidFbmJpDec,
      @NonNull TextView ruleBidFbmJpDec1, @NonNull TextView ruleBidType,
      @NonNull TextView ruleSetStep2Tip, @NonNull TextView tvFbaFbmTip, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.asinStatus = asinStatus;
    this.cmpContent = cmpContent;
    this.cmpExclude = cmpExclude;
    this.content = content;
    this.excludeSellers = excludeSellers;
    this.hBidFba = hBidFba;
    this.hBidFba1 = hBidFba1;
    this.hBidFbm = hBidFbm;
    this.hBidFbm1 = hBidFbm1;
    this.hBidSelect = hBidSelect;
    this.hNote = hNote;
    this.hRule = hRule;
    this.layoutAction = layoutAction;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.layoutType1 = layoutType1;
    this.layoutType1Dec = layoutType1Dec;
    this.note = note;
    this.rule = rule;
    this.ruleBidDefault = ruleBidDefault;
    this.ruleBidDefault1 = ruleBidDefault1;
    this.ruleBidFba = ruleBidFba;
    this.ruleBidFba1 = ruleBidFba1;
    this.ruleBidFbaJp = ruleBidFbaJp;
    this.ruleBidFbaJp1 = ruleBidFbaJp1;
    this.ruleBidFbaJpDec = ruleBidFbaJpDec;
    this.ruleBidFbaJpDec1 = ruleBidFbaJpDec1;
    this.ruleBidFbm = ruleBidFbm;
    this.ruleBidFbm1 = ruleBidFbm1;
    this.ruleBidFbmJp = ruleBidFbmJp;
    this.ruleBidFbmJp1 = ruleBidFbmJp1;
    this.ruleBidFbmJpDec = ruleBidFbmJpDec;
    this.ruleBidFbmJpDec1 = ruleBidFbmJpDec1;
    this.ruleBidType = ruleBidType;
    this.ruleSetStep2Tip = ruleSetStep2Tip;
    this.tvFbaFbmTip = tvFbaFbmTip;
    this.tvStep = tvStep;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the view a caller places on screen or adds to a
   * parent; every public field refers to a view inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_width, layout_height and
   * other layout_ attributes from XML are dropped, because without a parent the inflater cannot
   * build layout params from them.
   */
  @NonNull
  public static LayoutRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs, instead of parent; a non-null parent is still used to build the root's layout params
    // from its XML attributes.
    View root = inflater.inflate(R.layout.layout_rule_detail, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent calls addView on null
    // and throws NullPointerException, so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuleDetailBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that when the block is left early it holds the ID of the
    // view that was just found missing.
    int id;
    // Labeled block as the single failure exit: any break skips the return at its end and falls to
    // the error code below, while success returns from inside it.
    missingId: {
      // Lookups follow alphabetical order of the ID names, which is why layout_five is checked
      // before layout_four; this order decides which ID the error names when several views are
      // absent.
      id = R.id.action_left;
      // findChildViewById yields null when no view beneath rootView has this ID; its generic
      // result is cast to MaterialButton on assignment, so a view with this ID but of another type
      // throws ClassCastException here instead of reaching the null check.
      MaterialButton actionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_right;
      MaterialButton actionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionRight == null) {
        break missingId;
      }

      id = R.id.asin_status;
      TextView asinStatus = ViewBindings.findChildViewById(rootView, id);
      if (asinStatus == null) {
        break missingId;
      }

      id = R.id.cmp_content;
      TextView cmpContent = ViewBindings.findChildViewById(rootView, id);
      if (cmpContent == null) {
        break missingId;
      }

      id = R.id.cmp_exclude;
      TextView cmpExclude = ViewBindings.findChildViewById(rootView, id);
      if (cmpExclude == null) {
        break missingId;
      }

      id = R.id.content;
      // Bound as a NestedScrollView like any other view; the search covers every level beneath
      // rootView, so whether a view sits inside this scroll container or not makes no difference
      // to bind.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exclude_sellers;
      RecyclerView excludeSellers = ViewBindings.findChildViewById(rootView, id);
      if (excludeSellers == null) {
        break missingId;
      }

      id = R.id.h_bid_fba;
      TextView hBidFba = ViewBindings.findChildViewById(rootView, id);
      if (hBidFba == null) {
        break missingId;
      }

      id = R.id.h_bid_fba1;
      TextView hBidFba1 = ViewBindings.findChildViewById(rootView, id);
      if (hBidFba1 == null) {
        break missingId;
      }

      id = R.id.h_bid_fbm;
      TextView hBidFbm = ViewBindings.findChildViewById(rootView, id);
      if (hBidFbm == null) {
        break missingId;
      }

      id = R.id.h_bid_fbm1;
      TextView hBidFbm1 = ViewBindings.findChildViewById(rootView, id);
      if (hBidFbm1 == null) {
        break missingId;
      }

      id = R.id.h_bid_select;
      TextView hBidSelect = ViewBindings.findChildViewById(rootView, id);
      if (hBidSelect == null) {
        break missingId;
      }

      id = R.id.h_note;
      TextView hNote = ViewBindings.findChildViewById(rootView, id);
      if (hNote == null) {
        break missingId;
      }

      id = R.id.h_rule;
      TextView hRule = ViewBindings.findChildViewById(rootView, id);
      if (hRule == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_five;
      LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_four;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_type1;
      TextView layoutType1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType1 == null) {
        break missingId;
      }

      id = R.id.layout_type1_dec;
      TextView layoutType1Dec = ViewBindings.findChildViewById(rootView, id);
      if (layoutType1Dec == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.rule_bid_default;
      TextView ruleBidDefault = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidDefault == null) {
        break missingId;
      }

      id = R.id.rule_bid_default1;
      TextView ruleBidDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidDefault1 == null) {
        break missingId;
      }

      id = R.id.rule_bid_fba;
      TextView ruleBidFba = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFba == null) {
        break missingId;
      }

      id = R.id.rule_bid_fba1;
      TextView ruleBidFba1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFba1 == null) {
        break missingId;
      }

      id = R.id.rule_bid_fba_jp;
      TextView ruleBidFbaJp = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbaJp == null) {
        break missingId;
      }

      id = R.id.rule_bid_fba_jp1;
      TextView ruleBidFbaJp1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbaJp1 == null) {
        break missingId;
      }

      id = R.id.rule_bid_fba_jp_dec;
      TextView ruleBidFbaJpDec = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbaJpDec == null) {
        break missingId;
      }

      id = R.id.rule_bid_fba_jp_dec1;
      TextView ruleBidFbaJpDec1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbaJpDec1 == null) {
        break missingId;
      }

      id = R.id.rule_bid_fbm;
      TextView ruleBidFbm = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbm == null) {
        break missingId;
      }

      id = R.id.rule_bid_fbm1;
      TextView ruleBidFbm1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbm1 == null) {
        break missingId;
      }

      id = R.id.rule_bid_fbm_jp;
      TextView ruleBidFbmJp = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbmJp == null) {
        break missingId;
      }

      id = R.id.rule_bid_fbm_jp1;
      TextView ruleBidFbmJp1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbmJp1 == null) {
        break missingId;
      }

      id = R.id.rule_bid_fbm_jp_dec;
      TextView ruleBidFbmJpDec = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbmJpDec == null) {
        break missingId;
      }

      id = R.id.rule_bid_fbm_jp_dec1;
      TextView ruleBidFbmJpDec1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidFbmJpDec1 == null) {
        break missingId;
      }

      id = R.id.rule_bid_type;
      TextView ruleBidType = ViewBindings.findChildViewById(rootView, id);
      if (ruleBidType == null) {
        break missingId;
      }

      id = R.id.rule_set_step2_tip;
      TextView ruleSetStep2Tip = ViewBindings.findChildViewById(rootView, id);
      if (ruleSetStep2Tip == null) {
        break missingId;
      }

      id = R.id.tv_fba_fbm_tip;
      TextView tvFbaFbmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFbaFbmTip == null) {
        break missingId;
      }

      // Last lookup; after it id still holds tv_step's ID, but that value is used only on the
      // failure path.
      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Reached only when all 42 lookups have found a view; the cast of rootView runs after them,
      // so a root that is not a ConstraintLayout throws ClassCastException only for a layout that
      // has every required ID.
      return new LayoutRuleDetailBinding((ConstraintLayout) rootView, actionLeft, actionRight,
          asinStatus, cmpContent, cmpExclude, content, excludeSellers, hBidFba, hBidFba1, hBidFbm,
          hBidFbm1, hBidSelect, hNote, hRule, layoutAction, layoutFive, layoutFour, layoutOne,
          layoutThree, layoutTwo, layoutType1, layoutType1Dec, note, rule, ruleBidDefault,
          ruleBidDefault1, ruleBidFba, ruleBidFba1, ruleBidFbaJp, ruleBidFbaJp1, ruleBidFbaJpDec,
          ruleBidFbaJpDec1, ruleBidFbm, ruleBidFbm1, ruleBidFbmJp, ruleBidFbmJp1, ruleBidFbmJpDec,
          ruleBidFbmJpDec1, ruleBidType, ruleSetStep2Tip, tvFbaFbmTip, tvStep);
    }
    // getResourceName turns the numeric ID into a full resource name ending in, for example,
    // id/tv_step, so the message is readable; if the ID is unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout variant lacking only tv_step passes the 41 earlier lookups, breaks at the
    // last one with id set to it, and ends here with a message naming tv_step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
