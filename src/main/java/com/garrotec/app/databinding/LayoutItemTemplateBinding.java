/*
 * Binds a template list item whose LinearLayout root holds one required TextView, template_name.
 * inflate builds the tree and passes its root to bind, which returns a binding or throws if that
 * text view is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView templateName;

    private LayoutItemTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView templateName) {
        this.rootView = rootView;
        this.templateName = templateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to parent only when attachToParent is set; parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.layout_item_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTemplateBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the error path can only ever report template_name.
        missingId: {
            id = R.id.template_name;
            TextView templateName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (templateName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new LayoutItemTemplateBinding((LinearLayout) rootView, templateName);
        }
        // Converts the id to its package:id/name resource string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
