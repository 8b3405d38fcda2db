/*
 * Holds typed references to the views of the R.layout.layout_day_sales tree, so each child is
 * found by id once and not on every use. A caller gets an instance from inflate, which builds the
 * tree and hands its root to bind, or calls bind on a root it already has. bind looks up fourteen
 * children under the root. It wraps the date and sales children in their own binding types by
 * calling their bind methods, and it throws if any child is absent, so every public field of a
 * returned instance is set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amar.library.ui.StickyScrollView;
import com.garrotec.app.R;
import com.garrotec.app.module.at.weidget.SyncHorizontalScrollView;

/**
 * Instances do not change after construction: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class LayoutDaySalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  /**
   * This is a nested binding, not a raw view. bind finds the date child and then runs
   * LayoutWeekMonthSelectBinding.bind on it, which also checks that inner layout's own required
   * children.
   */
  @NonNull
  public final LayoutWeekMonthSelectBinding date;

  @NonNull
  public final RecyclerView left;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Built from the sales child by LayoutDaySalesHomeBinding.bind, so that class's day and
   * day_sale_chart children are checked while this binding is being built.
   */
  @NonNull
  public final LayoutDaySalesHomeBinding sales;

  @NonNull
  public final TextView salesHeader;

  @NonNull
  public final StickyScrollView scroll;

  @NonNull
  public final LinearLayout stickyHeader;

  @NonNull
  public final SyncHorizontalScrollView tBody;

  @NonNull
  public final SyncHorizontalScrollView tHead;

  @NonNull
  public final TextView tableFirstHead;

  @NonNull
  public final ToggleButton toggleOne;

  @NonNull
  public final ToggleButton toggleThree;

  @NonNull
  public final ToggleButton toggleTwo;

  /**
   * Private so that instances come only from bind, which has checked each argument against null
   * before calling it.
   */
  private LayoutDaySalesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView content,
      @NonNull LayoutWeekMonthSelectBinding date, @NonNull RecyclerView left,
      @NonNull SwipeRefreshLayout refresh, @NonNull LayoutDaySalesHomeBinding sales,
      @NonNull TextView salesHeader, @NonNull StickyScrollView scroll,
      @NonNull LinearLayout stickyHeader, @NonNull SyncHorizontalScrollView tBody,
      @NonNull SyncHorizontalScrollView tHead, @NonNull TextView tableFirstHead,
      @NonNull ToggleButton toggleOne, @NonNull ToggleButton toggleThree,
      @NonNull ToggleButton toggleTwo) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.left = left;
    this.refresh = refresh;
    this.sales = sales;
    this.salesHeader = salesHeader;
    this.scroll = scroll;
    this.stickyHeader = stickyHeader;
    this.tBody = tBody;
    this.tHead = tHead;
    this.tableFirstHead = tableFirstHead;
    this.toggleOne = toggleOne;
    this.toggleThree = toggleThree;
    this.toggleTwo = toggleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is attached to nothing and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutDaySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asked to attach, and
    // the root is added by hand below. Passing a non-null parent still lets the inflater build the
    // root's LayoutParams from it.
    View root = inflater.inflate(R.layout.layout_day_sales, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because the @Nullable
    // parent is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a missing child throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDaySalesBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and only a full pass reaches the return inside it. For example, if left is absent,
    // content and date have already been found, id equals R.id.left, and the exception names that
    // resource.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // If the nested bind finds one of its own children missing, it throws its own exception
      // here, naming that inner id, before left is looked up.
      LayoutWeekMonthSelectBinding binding_date = LayoutWeekMonthSelectBinding.bind(date);

      id = R.id.left;
      RecyclerView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sales;
      View sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }
      LayoutDaySalesHomeBinding binding_sales = LayoutDaySalesHomeBinding.bind(sales);

      id = R.id.sales_header;
      TextView salesHeader = ViewBindings.findChildViewById(rootView, id);
      if (salesHeader == null) {
        break missingId;
      }

      id = R.id.scroll;
      StickyScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      LinearLayout stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.t_body;
      SyncHorizontalScrollView tBody = ViewBindings.findChildViewById(rootView, id);
      if (tBody == null) {
        break missingId;
      }

      id = R.id.t_head;
      SyncHorizontalScrollView tHead = ViewBindings.findChildViewById(rootView, id);
      if (tHead == null) {
        break missingId;
      }

      id = R.id.table_first_head;
      TextView tableFirstHead = ViewBindings.findChildViewById(rootView, id);
      if (tableFirstHead == null) {
        break missingId;
      }

      id = R.id.toggle_one;
      ToggleButton toggleOne = ViewBindings.findChildViewById(rootView, id);
      if (toggleOne == null) {
        break missingId;
      }

      id = R.id.toggle_three;
      ToggleButton toggleThree = ViewBindings.findChildViewById(rootView, id);
      if (toggleThree == null) {
        break missingId;
      }

      id = R.id.toggle_two;
      ToggleButton toggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (toggleTwo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given another view
      // type, and this happens only after all fourteen lookups have succeeded.
      return new LayoutDaySalesBinding((ConstraintLayout) rootView, content, binding_date, left,
          refresh, binding_sales, salesHeader, scroll, stickyHeader, tBody, tHead, tableFirstHead,
          toggleOne, toggleThree, toggleTwo);
    }
    // getResourceName turns the int id into its package:type/name form for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
