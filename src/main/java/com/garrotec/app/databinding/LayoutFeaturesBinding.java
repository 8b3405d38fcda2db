/*
 * Connects the view tree of the layout_features resource to typed final fields, so callers reach
 * its cards, lists and text views without looking each one up. Callers either use inflate, which
 * builds the tree from the resource and hands its root to bind, or call bind on a tree they
 * already hold. bind resolves every expected id in a fixed order and builds the binding only when
 * all of them are present. Otherwise it throws, naming the first id it missed. Every field is
 * final and set once in the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Holds 34 references: the root, the nested binding for the app-center item, and seven card
 * containers. For each of six numbered groups it holds two TextViews, a RecyclerView and a
 * LinearLayout, and it also holds normalFeature.
 */
public final class LayoutFeaturesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed LinearLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View. bind wraps the view found under app_center_item with
   * LayoutFeatureItemBinding.bind, so callers reach that included subtree through this object's
   * own fields.
   */
  @NonNull
  public final LayoutFeatureItemBinding appCenterItem;

  @NonNull
  public final LinearLayout cardAppCenter;

  @NonNull
  public final LinearLayout cardFive;

  @NonNull
  public final LinearLayout cardFour;

  @NonNull
  public final LinearLayout cardOne;

  @NonNull
  public final LinearLayout cardSix;

  @NonNull
  public final LinearLayout cardThree;

  @NonNull
  public final LinearLayout cardTwo;

  /**
   * fiveAuth, fiveFeatures, fiveList and fiveMore form one group. The same four-field pattern
   * repeats for four, one, six, three and two, in alphabetical order like the lookups in bind.
   */
  @NonNull
  public final TextView fiveAuth;

  @NonNull
  public final TextView fiveFeatures;

  @NonNull
  public final RecyclerView fiveList;

  @NonNull
  public final LinearLayout fiveMore;

  @NonNull
  public final TextView fourAuth;

  @NonNull
  public final TextView fourFeatures;

  @NonNull
  public final RecyclerView fourList;

  @NonNull
  public final LinearLayout fourMore;

  @NonNull
  public final LinearLayout normalFeature;

  @NonNull
  public final TextView oneAuth;

  @NonNull
  public final TextView oneFeatures;

  @NonNull
  public final RecyclerView oneList;

  @NonNull
  public final LinearLayout oneMore;

  @NonNull
  public final TextView sixAuth;

  @NonNull
  public final TextView sixFeatures;

  @NonNull
  public final RecyclerView sixList;

  @NonNull
  public final LinearLayout sixMore;

  @NonNull
  public final TextView threeAuth;

  @NonNull
  public final TextView threeFeatures;

  @NonNull
  public final RecyclerView threeList;

  @NonNull
  public final LinearLayout threeMore;

  @NonNull
  public final TextView twoAuth;

  @NonNull
  public final TextView twoFeatures;

  @NonNull
  public final RecyclerView twoList;

  @NonNull
  public final LinearLayout twoMore;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it
   * actually found. Many parameters share a type, so swapping two of them in the call at the end
   * of bind would compile without error and silently cross the fields.
   */
  private LayoutFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFeatureItemBinding appCenterItem, @NonNull LinearLayout cardAppCenter,
      @NonNull LinearLayout cardFive, @NonNull LinearLayout cardFour,
      @NonNull LinearLayout cardOne, @NonNull LinearLayout cardSix,
      @NonNull LinearLayout cardThree, @NonNull LinearLayout cardTwo,
      @NonNull TextView fiveAuth, @NonNull TextView fiveFeatures,
      @NonNull RecyclerView fiveList, @NonNull LinearLayout fiveMore,
      @NonNull TextView fourAuth, @NonNull TextView fourFeatures,
      @NonNull RecyclerView fourList, @NonNull LinearLayout fourMore,
      @NonNull LinearLayout normalFeature, @NonNull TextView oneAuth,
      @NonNull TextView oneFeatures, @NonNull RecyclerView oneList,
      @NonNull LinearLayout oneMore, @NonNull TextView sixAuth,
      @NonNull TextView sixFeatures, @NonNull RecyclerView sixList,
      @NonNull LinearLayout sixMore, @NonNull TextView threeAuth,
      @NonNull TextView threeFeatures, @NonNull RecyclerView threeList,
      @NonNull LinearLayout threeMore, @NonNull TextView twoAuth,
      @NonNull TextView twoFeatures, @NonNull RecyclerView twoList,
      @NonNull LinearLayout twoMore) {
    this.rootView = rootView;
    this.appCenterItem = appCenterItem;
    this.cardAppCenter = cardAppCenter;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.fiveAuth = fiveAuth;
    this.fiveFeatures = fiveFeatures;
    this.fiveList = fiveList;
    this.fiveMore = fiveMore;
    this.fourAuth = fourAuth;
    this.fourFeatures = fourFeatures;
    this.fourList = fourList;
    this.fourMore = fourMore;
    this.normalFeature = normalFeature;
    this.oneAuth = oneAuth;
    this.oneFeatures = oneFeatures;
    this.oneList = oneList;
    this.oneMore = oneMore;
    this.sixAuth = sixAuth;
    this.sixFeatures = sixFeatures;
    this.sixList = sixList;
    this.sixMore = sixMore;
    this.threeAuth = threeAuth;
    this.threeFeatures = threeFeatures;
    this.threeList = threeList;
    this.threeMore = threeMore;
    this.twoAuth = twoAuth;
    this.twoFeatures = twoFeatures;
    this.twoList = twoList;
    this.twoMore = twoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the object inflate produced when
    // the binding came from inflate.
    return rootView;
  }

  @NonNull
  public static LayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from a container;
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to the
    // parent's type while it holds off attaching. Attaching happens just below, and only when
    // asked.
    View root = inflater.inflate(R.layout.layout_features, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws here even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFeaturesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed check breaks out past the return and reaches the throw below. The successful
    // path returns inside the block, so the throw runs only on failure.
    missingId: {
      // Lookups run in alphabetical order of field name. If both five_list and one_list are
      // missing, five_list is checked first, so it is the one named in the exception.
      id = R.id.app_center_item;
      View appCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (appCenterItem == null) {
        break missingId;
      }
      // The wrapper is built right after the view is found, before any later lookup. The field
      // stores this wrapper, not the raw View returned above.
      LayoutFeatureItemBinding binding_appCenterItem = LayoutFeatureItemBinding.bind(appCenterItem);

      id = R.id.card_app_center;
      LinearLayout cardAppCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardAppCenter == null) {
        break missingId;
      }

      id = R.id.card_five;
      LinearLayout cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.card_four;
      LinearLayout cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.card_one;
      LinearLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_six;
      LinearLayout cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.card_three;
      LinearLayout cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_two;
      LinearLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.five_auth;
      TextView fiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (fiveAuth == null) {
        break missingId;
      }

      id = R.id.five_features;
      TextView fiveFeatures = ViewBindings.findChildViewById(rootView, id);
      if (fiveFeatures == null) {
        break missingId;
      }

      // bind only finds the RecyclerView. Adapters and layout managers are not set here and are
      // left to the caller.
      id = R.id.five_list;
      RecyclerView fiveList = ViewBindings.findChildViewById(rootView, id);
      if (fiveList == null) {
        break missingId;
      }

      id = R.id.five_more;
      LinearLayout fiveMore = ViewBindings.findChildViewById(rootView, id);
      if (fiveMore == null) {
        break missingId;
      }

      id = R.id.four_auth;
      TextView fourAuth = ViewBindings.findChildViewById(rootView, id);
      if (fourAuth == null) {
        break missingId;
      }

      id = R.id.four_features;
      TextView fourFeatures = ViewBindings.findChildViewById(rootView, id);
      if (fourFeatures == null) {
        break missingId;
      }

      id = R.id.four_list;
      RecyclerView fourList = ViewBindings.findChildViewById(rootView, id);
      if (fourList == null) {
        break missingId;
      }

      id = R.id.four_more;
      LinearLayout fourMore = ViewBindings.findChildViewById(rootView, id);
      if (fourMore == null) {
        break missingId;
      }

      id = R.id.normal_feature;
      LinearLayout normalFeature = ViewBindings.findChildViewById(rootView, id);
      if (normalFeature == null) {
        break missingId;
      }

      id = R.id.one_auth;
      TextView oneAuth = ViewBindings.findChildViewById(rootView, id);
      if (oneAuth == null) {
        break missingId;
      }

      id = R.id.one_features;
      TextView oneFeatures = ViewBindings.findChildViewById(rootView, id);
      if (oneFeatures == null) {
        break missingId;
      }

      id = R.id.one_list;
      RecyclerView oneList = ViewBindings.findChildViewById(rootView, id);
      if (oneList == null) {
        break missingId;
      }

      id = R.id.one_more;
      LinearLayout oneMore = ViewBindings.findChildViewById(rootView, id);
      if (oneMore == null) {
        break missingId;
      }

      id = R.id.six_auth;
      TextView sixAuth = ViewBindings.findChildViewById(rootView, id);
      if (sixAuth == null) {
        break missingId;
      }

      id = R.id.six_features;
      TextView sixFeatures = ViewBindings.findChildViewById(rootView, id);
      if (sixFeatures == null) {
        break missingId;
      }

      id = R.id.six_list;
      RecyclerView sixList = ViewBindings.findChildViewById(rootView, id);
      if (sixList == null) {
        break missingId;
      }

      id = R.id.six_more;
      LinearLayout sixMore = ViewBindings.findChildViewById(rootView, id);
      if (sixMore == null) {
        break missingId;
      }

      id = R.id.three_auth;
      TextView threeAuth = ViewBindings.findChildViewById(rootView, id);
      if (threeAuth == null) {
        break missingId;
      }

      id = R.id.three_features;
      TextView threeFeatures = ViewBindings.findChildViewById(rootView, id);
      if (threeFeatures == null) {
        break missingId;
      }

      id = R.id.three_list;
      RecyclerView threeList = ViewBindings.findChildViewById(rootView, id);
      if (threeList == null) {
        break missingId;
      }

      id = R.id.three_more;
      LinearLayout threeMore = ViewBindings.findChildViewById(rootView, id);
      if (threeMore == null) {
        break missingId;
      }

      id = R.id.two_auth;
      TextView twoAuth = ViewBindings.findChildViewById(rootView, id);
      if (twoAuth == null) {
        break missingId;
      }

      id = R.id.two_features;
      TextView twoFeatures = ViewBindings.findChildViewById(rootView, id);
      if (twoFeatures == null) {
        break missingId;
      }

      id = R.id.two_list;
      RecyclerView twoList = ViewBindings.findChildViewById(rootView, id);
      if (twoList == null) {
        break missingId;
      }

      id = R.id.two_more;
      LinearLayout twoMore = ViewBindings.findChildViewById(rootView, id);
      if (twoMore == null) {
        break missingId;
      }

      // Arguments are positional, so their order must match the constructor's parameter list
      // exactly.
      return new LayoutFeaturesBinding((LinearLayout) rootView, binding_appCenterItem,
          cardAppCenter, cardFive, cardFour, cardOne, cardSix, cardThree, cardTwo, fiveAuth,
          fiveFeatures, fiveList, fiveMore, fourAuth, fourFeatures, fourList, fourMore,
          normalFeature, oneAuth, oneFeatures, oneList, oneMore, sixAuth, sixFeatures, sixList,
          sixMore, threeAuth, threeFeatures, threeList, threeMore, twoAuth, twoFeatures, twoList,
          twoMore);
    }
    // Runs only after a break, so id still holds the last id assigned. getResourceName turns that
    // int into its full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
