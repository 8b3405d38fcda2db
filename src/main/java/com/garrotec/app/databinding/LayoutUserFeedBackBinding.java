/*
 * Binds a feedback layout under a ConstraintLayout root with eight required children. They are a
 * header LinearLayout, four radio buttons, a RecyclerView, a SwipeRefreshLayout and a ViewStub.
 * bind looks up the eight in a fixed order and builds the binding only when all exist; otherwise
 * it throws with the first missing resource name. The empty-state view is bound as the ViewStub
 * itself, not as any view the stub later inflates.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutUserFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RadioButton mAll;

  /**
   * Calling inflate on this stub removes it from the hierarchy and puts the inflated view in its
   * place. After that, this field still refers to the detached stub, so the inflated view has to
   * be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RadioButton mGoodReview;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final RadioButton mModerate;

  @NonNull
  public final RadioButton mNegation;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  /**
   * mModerate and mNegation are adjacent RadioButton parameters. Swapping them at the call site
   * compiles and silently exchanges the two fields.
   */
  private LayoutUserFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull RadioButton mAll, @NonNull ViewStub mEmptyLayout,
      @NonNull RadioButton mGoodReview, @NonNull RecyclerView mList, @NonNull RadioButton mModerate,
      @NonNull RadioButton mNegation, @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.header = header;
    this.mAll = mAll;
    this.mEmptyLayout = mEmptyLayout;
    this.mGoodReview = mGoodReview;
    this.mList = mList;
    this.mModerate = mModerate;
    this.mNegation = mNegation;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own ConstraintLayout root, which
    // bind casts below.
    View root = inflater.inflate(R.layout.layout_user_feed_back, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFeedBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mAll;
      RadioButton mAll = ViewBindings.findChildViewById(rootView, id);
      if (mAll == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      // The stub is found only while it is still in the hierarchy. Once it has been inflated it is
      // gone, so a later bind on the same root gets null here unless the inflated view carries
      // this same id.
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mGoodReview;
      RadioButton mGoodReview = ViewBindings.findChildViewById(rootView, id);
      if (mGoodReview == null) {
        break missingId;
      }

      id = R.id.mList;
      // The list is bound as found; no adapter, layout manager or refresh listener is wired up
      // here.
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mModerate;
      RadioButton mModerate = ViewBindings.findChildViewById(rootView, id);
      if (mModerate == null) {
        break missingId;
      }

      id = R.id.mNegation;
      RadioButton mNegation = ViewBindings.findChildViewById(rootView, id);
      if (mNegation == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LayoutUserFeedBackBinding((ConstraintLayout) rootView, header, mAll, mEmptyLayout,
          mGoodReview, mList, mModerate, mNegation, mRefresh);
    }
    // id names the first failed lookup. If mList and mRefresh are both missing, only mList is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
