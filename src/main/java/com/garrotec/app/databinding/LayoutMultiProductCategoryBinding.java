/*
 * Gives typed access to the views of the layout_multi_product_category resource, whose root must
 * be a NestedScrollView. Callers either inflate the layout through one of the two inflate methods
 * or hand an already inflated root to bind. Both routes end in bind, which looks up each required
 * child by id, wraps the three included sub-layouts in their own binding classes, and passes
 * everything to the private constructor. Lookups run in field order, and the first missing id
 * aborts binding with a NullPointerException, so every directly looked-up view in a returned
 * instance is non-null. The fields are final and hold references into a single view hierarchy.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;
import com.garrotec.app.widget.CustomSpinnerView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding class for the multi-product category layout.
public final class LayoutMultiProductCategoryBinding implements ViewBinding {
    // Root nested scroll view.
    @NonNull
    private final NestedScrollView rootView;
    
    /**
     * Button found under R.id.btn_goto; bind checks it first, so a layout lacking it reports
     * btn_goto even if other ids are also missing.
     */
    @NonNull
    public final MaterialButton btnGoto;
    
    // Date selection layout.
    @NonNull
    public final LayoutCompetitorOldDateSelectBinding date;
    
    // Empty content placeholder.
    @NonNull
    public final LayoutCommonContentEmptyBinding emptyContent;
    
    /**
     * First of three LineChart fields from the MPAndroidChart library; lcNet, lcSale and lcView
     * are each resolved by their own id, and the cast in bind throws ClassCastException if the
     * view under lc_net is not a LineChart.
     */
    @NonNull
    public final LineChart lcNet;
    
    /**
     * Resolved from R.id.lc_sale and checked after lcNet, so its absence is only reported once
     * lc_net was found.
     */
    @NonNull
    public final LineChart lcSale;
    
    /**
     * Resolved from R.id.lc_view, the last of the three chart lookups.
     */
    @NonNull
    public final LineChart lcView;
    
    /**
     * LinearLayout found under R.id.ll_auth; the binding only holds the reference and sets no
     * visibility itself.
     */
    @NonNull
    public final LinearLayout llAuth;
    
    // Main content layout.
    @NonNull
    public final LinearLayout llContent;
    
    // Loading layout.
    @NonNull
    public final LayoutCommonLoadBinding loading;
    
    // Legend for the net chart.
    @NonNull
    public final FlexboxLayout netLegend;
    
    // Legend for the sale chart.
    @NonNull
    public final FlexboxLayout saleLegend;
    
    /**
     * TextView found under R.id.tv_buy; like every TextView field here, the binding itself reads
     * or writes no text.
     */
    @NonNull
    public final TextView tvBuy;
    
    // TextView for category conversion.
    @NonNull
    public final TextView tvCategoryConversion;
    
    // TextView for category return.
    @NonNull
    public final TextView tvCategoryReturn;
    
    /**
     * TextView resolved from R.id.tv_cr.
     */
    @NonNull
    public final TextView tvCr;
    
    // Filter spinner.
    @NonNull
    public final CustomSpinnerView tvFilter3;
    
    /**
     * TextView resolved from R.id.tv_product_cr; it is looked up after tvFilter3 and before
     * tvProductReturn.
     */
    @NonNull
    public final TextView tvProductCr;
    
    // TextView for product return.
    @NonNull
    public final TextView tvProductReturn;
    
    /**
     * TextView resolved from R.id.tv_search; because the cast is to TextView, any TextView
     * subclass in the layout also passes.
     */
    @NonNull
    public final TextView tvSearch;
    
    // Legend for the view chart.
    @NonNull
    public final FlexboxLayout viewLegend;
    
    /**
     * Only bind calls this private constructor, after every lookup has succeeded, and it stores
     * the references as given. The parameter order must match the argument order in bind: several
     * parameters share a type (three LineChart, three FlexboxLayout, many TextView), so the
     * compiler would not catch a swap.
     */
    private LayoutMultiProductCategoryBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnGoto,
            @NonNull LayoutCompetitorOldDateSelectBinding date,
            @NonNull LayoutCommonContentEmptyBinding emptyContent,
            @NonNull LineChart lcNet,
            @NonNull LineChart lcSale,
            @NonNull LineChart lcView,
            @NonNull LinearLayout llAuth,
            @NonNull LinearLayout llContent,
            @NonNull LayoutCommonLoadBinding loading,
            @NonNull FlexboxLayout netLegend,
            @NonNull FlexboxLayout saleLegend,
            @NonNull TextView tvBuy,
            @NonNull TextView tvCategoryConversion,
            @NonNull TextView tvCategoryReturn,
            @NonNull TextView tvCr,
            @NonNull CustomSpinnerView tvFilter3,
            @NonNull TextView tvProductCr,
            @NonNull TextView tvProductReturn,
            @NonNull TextView tvSearch,
            @NonNull FlexboxLayout viewLegend) {
        this.rootView = rootView;
        this.btnGoto = btnGoto;
        this.date = date;
        this.emptyContent = emptyContent;
        this.lcNet = lcNet;
        this.lcSale = lcSale;
        this.lcView = lcView;
        this.llAuth = llAuth;
        this.llContent = llContent;
        this.loading = loading;
        this.netLegend = netLegend;
        this.saleLegend = saleLegend;
        this.tvBuy = tvBuy;
        this.tvCategoryConversion = tvCategoryConversion;
        this.tvCategoryReturn = tvCategoryReturn;
        this.tvCr = tvCr;
        this.tvFilter3 = tvFilter3;
        this.tvProductCr = tvProductCr;
        this.tvProductReturn = tvProductReturn;
        this.tvSearch = tvSearch;
        this.viewLegend = viewLegend;
    }

    /**
     * Returns the same NestedScrollView that was passed to bind, so callers attach or measure that
     * view rather than any child.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMultiProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout root gets no parent-derived layout params and is not
        // attached anywhere; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiProductCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards, so the binding
        // wraps the layout's own root rather than the parent. Passing parent still lets the
        // inflater build layout params for the root. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_multi_product_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child under rootView, one id at a time in a fixed order, and builds
     * the binding. It throws NullPointerException naming the first id not found, and
     * ClassCastException if a found view or rootView itself has another type.
     */
    @NonNull
    public static LayoutMultiProductCategoryBinding bind(@NonNull View rootView) {
        // btnGoto: id=R.id.btn_goto
        MaterialButton btnGoto = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_goto);
        if (btnGoto == null) {
            // getResourceName turns the integer id into a package:type/entry string, so the
            // message ends in :id/btn_goto and names the view instead of a raw number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_goto));
        }
        
        // date: id=R.id.date
        View dateView = ViewBindings.findChildViewById(rootView, R.id.date);
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date));
        }
        // The root view of the included layout is handed to its own binding class, which runs its
        // own lookups; any failure there surfaces from this call before emptyContent is checked.
        LayoutCompetitorOldDateSelectBinding date = LayoutCompetitorOldDateSelectBinding.bind(dateView);
        
        // emptyContent: id=R.id.empty_content
        View emptyContentView = ViewBindings.findChildViewById(rootView, R.id.empty_content);
        if (emptyContentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_content));
        }
        // Same pattern as date: the view under empty_content becomes the root of a nested binding.
        LayoutCommonContentEmptyBinding emptyContent = LayoutCommonContentEmptyBinding.bind(emptyContentView);
        
        // lcNet: id=R.id.lc_net
        LineChart lcNet = (LineChart) ViewBindings.findChildViewById(rootView, R.id.lc_net);
        if (lcNet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lc_net));
        }
        
        // lcSale: id=R.id.lc_sale
        LineChart lcSale = (LineChart) ViewBindings.findChildViewById(rootView, R.id.lc_sale);
        if (lcSale == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lc_sale));
        }
        
        // lcView: id=R.id.lc_view
        LineChart lcView = (LineChart) ViewBindings.findChildViewById(rootView, R.id.lc_view);
        if (lcView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lc_view));
        }
        
        // llAuth: id=R.id.ll_auth
        LinearLayout llAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_auth);
        if (llAuth == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_auth));
        }
        
        // llContent: id=R.id.ll_content
        LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
        if (llContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_content));
        }
        
        // loading: id=R.id.loading
        View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading));
        }
        // loading is also bound as a nested binding, after llContent and before the three legend
        // lookups.
        LayoutCommonLoadBinding loading = LayoutCommonLoadBinding.bind(loadingView);
        
        // netLegend: id=R.id.net_legend
        FlexboxLayout netLegend = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.net_legend);
        if (netLegend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.net_legend));
        }
        
        // saleLegend: id=R.id.sale_legend
        FlexboxLayout saleLegend = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.sale_legend);
        if (saleLegend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sale_legend));
        }
        
        // tvBuy: id=R.id.tv_buy
        TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_buy);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_buy));
        }
        
        // tvCategoryConversion: id=R.id.tv_category_conversion
        TextView tvCategoryConversion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_category_conversion);
        if (tvCategoryConversion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_category_conversion));
        }
        
        // tvCategoryReturn: id=R.id.tv_category_return
        TextView tvCategoryReturn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_category_return);
        if (tvCategoryReturn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_category_return));
        }
        
        // tvCr: id=R.id.tv_cr
        TextView tvCr = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cr);
        if (tvCr == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cr));
        }
        
        // tvFilter3: id=R.id.tv_filter3
        CustomSpinnerView tvFilter3 = (CustomSpinnerView) ViewBindings.findChildViewById(rootView, R.id.tv_filter3);
        if (tvFilter3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_filter3));
        }
        
        // tvProductCr: id=R.id.tv_product_cr
        TextView tvProductCr = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_product_cr);
        if (tvProductCr == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_product_cr));
        }
        
        // tvProductReturn: id=R.id.tv_product_return
        TextView tvProductReturn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_product_return);
        if (tvProductReturn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_product_return));
        }
        
        // tvSearch: id=R.id.tv_search
        TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
        if (tvSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_search));
        }
        
        // viewLegend: id=R.id.view_legend
        FlexboxLayout viewLegend = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.view_legend);
        if (viewLegend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_legend));
        }

        // The root is cast only here, after all children were found, so a layout whose root is not
        // a NestedScrollView fails with ClassCastException rather than a missing-view error.
        return new LayoutMultiProductCategoryBinding(
                (NestedScrollView) rootView,
                btnGoto,
                date,
                emptyContent,
                lcNet,
                lcSale,
                lcView,
                llAuth,
                llContent,
                loading,
                netLegend,
                saleLegend,
                tvBuy,
                tvCategoryConversion,
                tvCategoryReturn,
                tvCr,
                tvFilter3,
                tvProductCr,
                tvProductReturn,
                tvSearch,
                viewLegend);
    }
}
