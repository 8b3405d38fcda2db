/*
 * Binds a card-shaped team item layout, giving typed access to eighteen views under a
 * MaterialCardView root: one ImageView, three LinearLayouts and fourteen TextViews. The inflate
 * overloads create the tree and pass its root to bind, which finds each child once, in a fixed
 * order, and hands them all to the private constructor. bind either returns an instance with every
 * field set or throws naming the first id it could not find, so callers never see a partly filled
 * binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemTeamBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView actionEdit;

    @NonNull
    public final LinearLayout lineOne;

    @NonNull
    public final LinearLayout lineTwo;

    @NonNull
    public final LinearLayout lineValueOne;

    @NonNull
    public final TextView teamCost;

    @NonNull
    public final TextView teamCostTitle;

    @NonNull
    public final ImageView teamFlg;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView teamProfit;

    @NonNull
    public final TextView teamProfitTitle;

    @NonNull
    public final TextView teamRefund;

    @NonNull
    public final TextView teamRefundRate;

    @NonNull
    public final TextView teamRefundRateTitle;

    @NonNull
    public final TextView teamRefundTitle;

    @NonNull
    public final TextView teamSale;

    @NonNull
    public final TextView teamSaleTitle;

    @NonNull
    public final TextView teamSkuHold;

    @NonNull
    public final TextView teamTitle;

    /**
     * Private; bind is the only caller and passes the views in the same order as its lookups.
     */
    private LayoutItemTeamBinding(@NonNull MaterialCardView rootView, @NonNull TextView actionEdit,
            @NonNull LinearLayout lineOne, @NonNull LinearLayout lineTwo,
            @NonNull LinearLayout lineValueOne, @NonNull TextView teamCost,
            @NonNull TextView teamCostTitle, @NonNull ImageView teamFlg,
            @NonNull TextView teamName, @NonNull TextView teamProfit,
            @NonNull TextView teamProfitTitle, @NonNull TextView teamRefund,
            @NonNull TextView teamRefundRate, @NonNull TextView teamRefundRateTitle,
            @NonNull TextView teamRefundTitle, @NonNull TextView teamSale,
            @NonNull TextView teamSaleTitle, @NonNull TextView teamSkuHold,
            @NonNull TextView teamTitle) {
        this.rootView = rootView;
        this.actionEdit = actionEdit;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineValueOne = lineValueOne;
        this.teamCost = teamCost;
        this.teamCostTitle = teamCostTitle;
        this.teamFlg = teamFlg;
        this.teamName = teamName;
        this.teamProfit = teamProfit;
        this.teamProfitTitle = teamProfitTitle;
        this.teamRefund = teamRefund;
        this.teamRefundRate = teamRefundRate;
        this.teamRefundRateTitle = teamRefundRateTitle;
        this.teamRefundTitle = teamRefundTitle;
        this.teamSale = teamSale;
        this.teamSaleTitle = teamSaleTitle;
        this.teamSkuHold = teamSkuHold;
        this.teamTitle = teamTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout parameters and never attaches during inflation;
        // attachment, when requested, is done by addView below, so a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.layout_item_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTeamBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched; it is read after the block to build the error
        // message.
        int id;
        // Any lookup that returns null jumps past the return to the error path below; reaching the
        // return means all eighteen views were found.
        missingId: {
            id = R.id.action_edit;
            TextView actionEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionEdit == null) {
                break missingId;
            }

            id = R.id.line_one;
            LinearLayout lineOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            LinearLayout lineTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            id = R.id.line_value_one;
            LinearLayout lineValueOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lineValueOne == null) {
                break missingId;
            }

            id = R.id.team_cost;
            TextView teamCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamCost == null) {
                break missingId;
            }

            id = R.id.team_cost_title;
            TextView teamCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamCostTitle == null) {
                break missingId;
            }

            id = R.id.team_flg;
            ImageView teamFlg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (teamFlg == null) {
                break missingId;
            }

            id = R.id.team_name;
            TextView teamName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.team_profit;
            TextView teamProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamProfit == null) {
                break missingId;
            }

            id = R.id.team_profit_title;
            TextView teamProfitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamProfitTitle == null) {
                break missingId;
            }

            id = R.id.team_refund;
            TextView teamRefund = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamRefund == null) {
                break missingId;
            }

            id = R.id.team_refund_rate;
            TextView teamRefundRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamRefundRate == null) {
                break missingId;
            }

            id = R.id.team_refund_rate_title;
            TextView teamRefundRateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamRefundRateTitle == null) {
                break missingId;
            }

            id = R.id.team_refund_title;
            TextView teamRefundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamRefundTitle == null) {
                break missingId;
            }

            // Order decides the report: if both team_sale and team_title are absent, the break at
            // team_sale happens first, so the message names team_sale and team_title is never
            // searched.
            id = R.id.team_sale;
            TextView teamSale = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamSale == null) {
                break missingId;
            }

            id = R.id.team_sale_title;
            TextView teamSaleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamSaleTitle == null) {
                break missingId;
            }

            id = R.id.team_sku_hold;
            TextView teamSkuHold = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamSkuHold == null) {
                break missingId;
            }

            id = R.id.team_title;
            TextView teamTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teamTitle == null) {
                break missingId;
            }

            // Every argument here has passed a null check above, which is what keeps the @NonNull
            // fields non-null.
            return new LayoutItemTeamBinding((MaterialCardView) rootView, actionEdit, lineOne,
                    lineTwo, lineValueOne, teamCost, teamCostTitle, teamFlg, teamName, teamProfit,
                    teamProfitTitle, teamRefund, teamRefundRate, teamRefundRateTitle,
                    teamRefundTitle, teamSale, teamSaleTitle, teamSkuHold, teamTitle);
        }
        // getResourceName gives the full package:id/name form, so the exception text identifies
        // the missing layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
