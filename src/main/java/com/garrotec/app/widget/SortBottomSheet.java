package com.garrotec.app.widget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The bottom sheet that holds a screen's sort or index options.
 */
public class SortBottomSheet extends PeekBottomSheetDialog {

    public SortBottomSheet(@NonNull Context context) {
        super(context);
    }
}
