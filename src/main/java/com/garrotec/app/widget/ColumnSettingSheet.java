package com.garrotec.app.widget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The bottom sheet that holds a table's column or sort settings.
 */
public class ColumnSettingSheet extends PeekBottomSheetDialog {

    public ColumnSettingSheet(@NonNull Context context) {
        super(context);
    }
}
