/*
 * Combines an edit text with a list popup anchored to the whole view. Tapping the expand view
 * opens the popup, and choosing an item writes it into the text with the cursor at the end, then
 * closes the popup. setItemData replaces the popup's entries. The getters expose the inner views
 * so that callers can attach their own behaviour to them.
 */
package com.garrotec.app.widget.editspinner;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import com.garrotec.app.databinding.LayoutEditSpinnerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field with a drop-down list of earlier entries. A tap on the drop-down view opens the list
 * under the field; picking an entry puts it into the field.
 */
public class EditSpinner extends FrameLayout {

    private final LayoutEditSpinnerBinding binding;
    private final ArrayAdapter<String> adapter;
    private final ListPopupWindow popupWindow;

    public EditSpinner(Context context) {
        this(context, null);
    }

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutEditSpinnerBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(this);
        // Because the popup is modal, it takes the touch and key input while it is shown.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            setText(adapter.getItem(position));
            popupWindow.dismiss();
        });
        binding.editSpinnerExpandAbove.setOnClickListener(v -> popupWindow.show());
    }

    public AppCompatEditText getEditText() {
        return binding.editSipnnerEdit;
    }

    public Editable getText() {
        return binding.editSipnnerEdit.getText();
    }

    public void setText(String text) {
        binding.editSipnnerEdit.setText(text);
        // text must not be null, since its length is used to put the cursor after the last
        // character.
        binding.editSipnnerEdit.setSelection(text.length());
    }

    /** The clear button. */
    public ImageView getCancle() {
        return binding.editCancel;
    }

    /** The view whose tap opens the list. */
    public View getDropDownView() {
        return binding.editSpinnerExpandAbove;
    }

    /** The arrow at the right end. */
    public ImageView getRightIv() {
        return binding.editSpinnerExpand;
    }

    /**
     * The width is in pixels and applies the next time the popup is shown.
     */
    public void setPopupWindowWidth(int width) {
        popupWindow.setWidth(width);
    }

    public void setItemData(List<String> items) {
        // The entries are replaced rather than extended. The adapter notifies the popup list on
        // both clear and addAll.
        adapter.clear();
        adapter.addAll(items);
    }
}
