package com.garrotec.app.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that first opens showing peekHeight pixels of its content.
 */
public class PeekBottomSheetDialog extends BottomSheetDialog {

    public PeekBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public int getPeekHeight() {
        return getBehavior().getPeekHeight();
    }

    public void setPeekHeight(int peekHeight) {
        getBehavior().setPeekHeight(peekHeight);
    }
}
