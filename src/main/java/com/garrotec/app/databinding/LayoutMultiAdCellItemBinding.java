/*
 * Binds a layout of nine cells, each an included multi cell item wrapped in its own
 * LayoutMultiCellItemBinding. bind walks cell1 to cell9 in order. For each one it finds the
 * included root under this layout and binds it at once, before searching for the next ID. The
 * first absent cell ends the walk with a NullPointerException naming it, and a fault inside a cell
 * comes from that cell's own bind. The nine bindings are then passed to the private constructor
 * together with the root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * The cells are held in nine separate fields rather than an array or list, so code that treats
 * them alike must name each of cell1 to cell9.
 */
public final class LayoutMultiAdCellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMultiCellItemBinding cell1;

  @NonNull
  public final LayoutMultiCellItemBinding cell2;

  @NonNull
  public final LayoutMultiCellItemBinding cell3;

  @NonNull
  public final LayoutMultiCellItemBinding cell4;

  @NonNull
  public final LayoutMultiCellItemBinding cell5;

  @NonNull
  public final LayoutMultiCellItemBinding cell6;

  @NonNull
  public final LayoutMultiCellItemBinding cell7;

  @NonNull
  public final LayoutMultiCellItemBinding cell8;

  @NonNull
  public final LayoutMultiCellItemBinding cell9;

  private LayoutMultiAdCellItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMultiCellItemBinding cell1, @NonNull LayoutMultiCellItemBinding cell2,
      @NonNull LayoutMultiCellItemBinding cell3, @NonNull LayoutMultiCellItemBinding cell4,
      @NonNull LayoutMultiCellItemBinding cell5, @NonNull LayoutMultiCellItemBinding cell6,
      @NonNull LayoutMultiCellItemBinding cell7, @NonNull LayoutMultiCellItemBinding cell8,
      @NonNull LayoutMultiCellItemBinding cell9) {
    this.rootView = rootView;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiAdCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiAdCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below, so root stays the inflated
    // layout and not the parent.
    View root = inflater.inflate(R.layout.layout_multi_ad_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiAdCellItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Trace: if cell5 is missing, cells 1 to 4 are already found and bound, id holds R.id.cell5
      // when the break runs, and those four bindings are dropped along with the rest of the block.
      id = R.id.cell1;
      View cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }
      // The nested binding is made right after its lookup, so its own checks run before cell2 is
      // searched; an error inside cell1 stops the walk there.
      LayoutMultiCellItemBinding binding_cell1 = LayoutMultiCellItemBinding.bind(cell1);

      id = R.id.cell2;
      View cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }
      // Each later cell repeats the same pattern of assigning its ID, finding it, breaking out on
      // null and then binding it.
      LayoutMultiCellItemBinding binding_cell2 = LayoutMultiCellItemBinding.bind(cell2);

      id = R.id.cell3;
      View cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }
      LayoutMultiCellItemBinding binding_cell3 = LayoutMultiCellItemBinding.bind(cell3);

      id = R.id.cell4;
      View cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }
      LayoutMultiCellItemBinding binding_cell4 = LayoutMultiCellItemBinding.bind(cell4);

      id = R.id.cell5;
      View cell5 = ViewBindings.findChildViewById(rootView, id);
      if (cell5 == null) {
        break missingId;
      }
      LayoutMultiCellItemBinding binding_cell5 = LayoutMultiCellItemBinding.bind(cell5);

      id = R.id.cell6;
      View cell6 = ViewBindings.findChildViewById(rootView, id);
      if (cell6 == null) {
        break missingId;
      }
      LayoutMultiCellItemBinding binding_cell6 = LayoutMultiCellItemBinding.bind(cell6);

      id = R.id.cell7;
      View cell7 = ViewBindings.findChildViewById(rootView, id);
      if (cell7 == null) {
        break missingId;
      }
      LayoutMultiCellItemBinding binding_cell7 = LayoutMultiCellItemBinding.bind(cell7);

      id = R.id.cell8;
      View cell8 = ViewBindings.findChildViewById(rootView, id);
      if (cell8 == null) {
        break missingId;
      }
      LayoutMultiCellItemBinding binding_cell8 = LayoutMultiCellItemBinding.bind(cell8);

      id = R.id.cell9;
      View cell9 = ViewBindings.findChildViewById(rootView, id);
      if (cell9 == null) {
        break missingId;
      }
      LayoutMultiCellItemBinding binding_cell9 = LayoutMultiCellItemBinding.bind(cell9);

      // All nine bindings are non-null here; the root must be a LinearLayout or the cast throws.
      return new LayoutMultiAdCellItemBinding((LinearLayout) rootView, binding_cell1, binding_cell2,
          binding_cell3, binding_cell4, binding_cell5, binding_cell6, binding_cell7, binding_cell8,
          binding_cell9);
    }
    // Turns the ID of the cell that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
