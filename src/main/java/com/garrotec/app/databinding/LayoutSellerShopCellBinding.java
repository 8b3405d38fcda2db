/*
 * Maps the eighteen SellerShopCell children of the layout_seller_shop_cell layout, under a
 * LinearLayout root, to final fields named cell0 through cell17. bind must find every cell before
 * it builds an instance; the first id not found ends the search and is named in the thrown
 * exception. The id checks, the fields and the constructor parameters all follow text order (0, 1,
 * 10 to 17, then 2 to 9), so an added cell has to be placed the same way in all three. inflate
 * creates the tree unattached and passes its root to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SellerShopCell;

public final class LayoutSellerShopCellBinding implements ViewBinding {

    /**
     * Private and final, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SellerShopCell cell0;

    @NonNull
    public final SellerShopCell cell1;

    @NonNull
    public final SellerShopCell cell10;

    @NonNull
    public final SellerShopCell cell11;

    @NonNull
    public final SellerShopCell cell12;

    @NonNull
    public final SellerShopCell cell13;

    @NonNull
    public final SellerShopCell cell14;

    @NonNull
    public final SellerShopCell cell15;

    @NonNull
    public final SellerShopCell cell16;

    @NonNull
    public final SellerShopCell cell17;

    @NonNull
    public final SellerShopCell cell2;

    @NonNull
    public final SellerShopCell cell3;

    @NonNull
    public final SellerShopCell cell4;

    @NonNull
    public final SellerShopCell cell5;

    @NonNull
    public final SellerShopCell cell6;

    @NonNull
    public final SellerShopCell cell7;

    @NonNull
    public final SellerShopCell cell8;

    @NonNull
    public final SellerShopCell cell9;

    /**
     * All eighteen parameters share the SellerShopCell type, so a misplaced argument still
     * compiles and silently binds a field to the wrong cell. This order must match the call in
     * bind exactly; for example, the fourth cell argument is cell11, not cell3.
     */
    private LayoutSellerShopCellBinding(@NonNull LinearLayout rootView, @NonNull SellerShopCell cell0, @NonNull SellerShopCell cell1, @NonNull SellerShopCell cell10, @NonNull SellerShopCell cell11, @NonNull SellerShopCell cell12, @NonNull SellerShopCell cell13, @NonNull SellerShopCell cell14, @NonNull SellerShopCell cell15, @NonNull SellerShopCell cell16, @NonNull SellerShopCell cell17, @NonNull SellerShopCell cell2, @NonNull SellerShopCell cell3, @NonNull SellerShopCell cell4, @NonNull SellerShopCell cell5, @NonNull SellerShopCell cell6, @NonNull SellerShopCell cell7, @NonNull SellerShopCell cell8, @NonNull SellerShopCell cell9) {
        this.rootView = rootView;
        this.cell0 = cell0;
        this.cell1 = cell1;
        this.cell10 = cell10;
        this.cell11 = cell11;
        this.cell12 = cell12;
        this.cell13 = cell13;
        this.cell14 = cell14;
        this.cell15 = cell15;
        this.cell16 = cell16;
        this.cell17 = cell17;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
        this.cell5 = cell5;
        this.cell6 = cell6;
        this.cell7 = cell7;
        this.cell8 = cell8;
        this.cell9 = cell9;
    }

    /**
     * Walks the ids in the order cell_0, cell_1, cell_10 through cell_17, then cell_2 through
     * cell_9, updating id before each lookup. So if both cell_3 and cell_12 were absent, cell_12
     * is tried first and named in the exception, and cell_3 is never searched.
     */
    @NonNull
    public static LayoutSellerShopCellBinding bind(@NonNull View view) {
        int id = R.id.cell_0;
        SellerShopCell cell0 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
        if (cell0 != null) {
            id = R.id.cell_1;
            SellerShopCell cell1 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
            if (cell1 != null) {
                // After cell_1 comes cell_10, not cell_2, so the checks run in text order. Each
                // field still receives the cell whose id matches its name.
                id = R.id.cell_10;
                SellerShopCell cell10 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                if (cell10 != null) {
                    id = R.id.cell_11;
                    SellerShopCell cell11 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                    if (cell11 != null) {
                        id = R.id.cell_12;
                        SellerShopCell cell12 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                        if (cell12 != null) {
                            id = R.id.cell_13;
                            SellerShopCell cell13 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                            if (cell13 != null) {
                                id = R.id.cell_14;
                                SellerShopCell cell14 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                if (cell14 != null) {
                                    id = R.id.cell_15;
                                    SellerShopCell cell15 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                    if (cell15 != null) {
                                        id = R.id.cell_16;
                                        SellerShopCell cell16 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                        if (cell16 != null) {
                                            id = R.id.cell_17;
                                            SellerShopCell cell17 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                            if (cell17 != null) {
                                                // Only now, after cell_10 to cell_17 have all been
                                                // found, are cell_2 to cell_9 looked up.
                                                id = R.id.cell_2;
                                                SellerShopCell cell2 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                if (cell2 != null) {
                                                    id = R.id.cell_3;
                                                    SellerShopCell cell3 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                    if (cell3 != null) {
                                                        id = R.id.cell_4;
                                                        SellerShopCell cell4 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                        if (cell4 != null) {
                                                            id = R.id.cell_5;
                                                            SellerShopCell cell5 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                            if (cell5 != null) {
                                                                id = R.id.cell_6;
                                                                SellerShopCell cell6 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                                if (cell6 != null) {
                                                                    id = R.id.cell_7;
                                                                    SellerShopCell cell7 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                                    if (cell7 != null) {
                                                                        id = R.id.cell_8;
                                                                        SellerShopCell cell8 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                                        if (cell8 != null) {
                                                                            id = R.id.cell_9;
                                                                            SellerShopCell cell9 = (SellerShopCell) ViewBindings.findChildViewById(view, id);
                                                                            if (cell9 != null) {
                                                                                // Reached only when all eighteen cells were found.
                                                                                // The root is cast to LinearLayout, so a layout
                                                                                // whose root has another type throws
                                                                                // ClassCastException here.
                                                                                return new LayoutSellerShopCellBinding((LinearLayout) view, cell0, cell1, cell10, cell11, cell12, cell13, cell14, cell15, cell16, cell17, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to this throw. getResourceName renders id as its resource
        // name, such as the name for cell_12 in the case above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Convenience form with no parent: layout attributes on the root stay unapplied until the view
     * is added to a container.
     */
    @NonNull
    public static LayoutSellerShopCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the LinearLayout that bind received, narrowing the ViewBinding return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerShopCellBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is this layout's root, the
        // view bind casts to LinearLayout. A given parent only supplies layout parameters here.
        View root = layoutInflater.inflate(R.layout.layout_seller_shop_cell, parent, false);
        // Adds the root to parent here, so a true flag with a null parent throws
        // NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing cell throws even though the root has
        // already been added to parent.
        return bind(root);
    }
}
