/*
 * Binds the layout_trend_asin layout, a ConstraintLayout root, to typed fields for its text views,
 * two frame layouts, three barriers and two split views. The inflate methods inflate the layout
 * and pass its root to bind; bind can also be called on a tree that already exists. bind looks up
 * 23 child ids in a fixed order and casts the root itself for one more field. It throws naming the
 * first id it cannot find, so a finished binding has no null fields. All fields are final and set
 * once by the private constructor, which only bind calls.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutTrendAsinBinding implements ViewBinding {
  /**
   * The root of the layout. trendContent holds the same object, since bind fills both fields from
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abnormalAction;

  @NonNull
  public final FrameLayout fl7;

  @NonNull
  public final FrameLayout fl9;

  /**
   * The barriers are ConstraintLayout helpers, but bind requires them just as it requires the
   * visible views, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier lineOne;

  @NonNull
  public final Barrier lineThree;

  @NonNull
  public final Barrier lineTwo;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView title9;

  /**
   * Not a child view: bind sets it from the root itself, so changes made through it, such as
   * visibility, apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout trendContent;

  @NonNull
  public final View vSplit1;

  @NonNull
  public final View vSplit2;

  @NonNull
  public final TextView valueEight;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueNine;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueOneTip;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueTwo;

  /**
   * Only bind calls this. Many parameters in a row are TextViews, so reordering bind's call would
   * still compile but would put views in the wrong fields.
   */
  private LayoutTrendAsinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abnormalAction, @NonNull FrameLayout fl7, @NonNull FrameLayout fl9,
      @NonNull Barrier lineOne, @NonNull Barrier lineThree, @NonNull Barrier lineTwo,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView title7, @NonNull TextView title8,
      @NonNull TextView title9, @NonNull ConstraintLayout trendContent, @NonNull View vSplit1,
      @NonNull View vSplit2, @NonNull TextView valueEight, @NonNull TextView valueFive,
      @NonNull TextView valueFour, @NonNull TextView valueNine, @NonNull TextView valueOne,
      @NonNull TextView valueOneTip, @NonNull TextView valueSeven, @NonNull TextView valueTwo) {
    this.rootView = rootView;
    this.abnormalAction = abnormalAction;
    this.fl7 = fl7;
    this.fl9 = fl9;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.title1 = title1;
    this.title2 = title2;
    this.title4 = title4;
    this.title5 = title5;
    this.title7 = title7;
    this.title8 = title8;
    this.title9 = title9;
    this.trendContent = trendContent;
    this.vSplit1 = vSplit1;
    this.vSplit2 = vSplit2;
    this.valueEight = valueEight;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueNine = valueNine;
    this.valueOne = valueOne;
    this.valueOneTip = valueOneTip;
    this.valueSeven = valueSeven;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendAsinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching is done below by hand, so the
    // value given to bind is the inflated root and not parent, which the inflater would return if
    // it attached.
    View root = inflater.inflate(R.layout.layout_trend_asin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendAsinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the throw after the block, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.abnormal_action;
      // Lookup order decides which id is reported when several are missing. With both
      // abnormal_action and value_two absent, the message names abnormal_action, the first one
      // tried.
      TextView abnormalAction = ViewBindings.findChildViewById(rootView, id);
      if (abnormalAction == null) {
        break missingId;
      }

      id = R.id.fl_7;
      FrameLayout fl7 = ViewBindings.findChildViewById(rootView, id);
      if (fl7 == null) {
        break missingId;
      }

      id = R.id.fl_9;
      FrameLayout fl9 = ViewBindings.findChildViewById(rootView, id);
      if (fl9 == null) {
        break missingId;
      }

      id = R.id.line_one;
      Barrier lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_three;
      Barrier lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.line_two;
      Barrier lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title_8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.title_9;
      TextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      // trendContent needs no lookup because it is the root cast to ConstraintLayout. This cast
      // sits among the lookups, so a root of another type throws ClassCastException before
      // v_split_1 and the later ids are checked.
      ConstraintLayout trendContent = (ConstraintLayout) rootView;

      id = R.id.v_split_1;
      // Typed as plain View, so a view of any class with this id passes.
      View vSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit1 == null) {
        break missingId;
      }

      id = R.id.v_split_2;
      View vSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit2 == null) {
        break missingId;
      }

      id = R.id.value_eight;
      TextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }

      id = R.id.value_five;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.value_four;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.value_nine;
      TextView valueNine = ViewBindings.findChildViewById(rootView, id);
      if (valueNine == null) {
        break missingId;
      }

      id = R.id.value_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_one_tip;
      TextView valueOneTip = ViewBindings.findChildViewById(rootView, id);
      if (valueOneTip == null) {
        break missingId;
      }

      id = R.id.value_seven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.value_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      // The root is cast again for rootView. The earlier cast into trendContent already proved it
      // is a ConstraintLayout, so this cast cannot fail.
      return new LayoutTrendAsinBinding((ConstraintLayout) rootView, abnormalAction, fl7, fl9,
          lineOne, lineThree, lineTwo, title1, title2, title4, title5, title7, title8, title9,
          trendContent, vSplit1, vSplit2, valueEight, valueFive, valueFour, valueNine, valueOne,
          valueOneTip, valueSeven, valueTwo);
    }
    // Builds a message such as "Missing required view with ID: com.garrotec.app:id/value_two".
    // The layout then fails here, rather than at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
