/*
 * Binds a reply-template item with a ConstraintLayout root and three required children: one
 * ImageView and two TextViews. inflate produces the tree and bind looks up select_flg,
 * template_content and template_name in that order, returning a binding only when all three are
 * found and otherwise throwing with the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemTemplateReplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be an ImageView in the layout; bind casts the view found under select_flg, so any other
     * type throws ClassCastException.
     */
    @NonNull
    public final ImageView selectFlg;

    @NonNull
    public final TextView templateContent;

    @NonNull
    public final TextView templateName;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private LayoutItemTemplateReplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView selectFlg, @NonNull TextView templateContent,
            @NonNull TextView templateName) {
        this.rootView = rootView;
        this.selectFlg = selectFlg;
        this.templateContent = templateContent;
        this.templateName = templateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTemplateReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTemplateReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps parent for layout parameters only; addView below attaches when
        // requested, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_item_template_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTemplateReplyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup; if template_content and template_name are both
        // missing, the message names template_content because it is checked first.
        missingId: {
            id = R.id.select_flg;
            ImageView selectFlg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectFlg == null) {
                break missingId;
            }

            id = R.id.template_content;
            TextView templateContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (templateContent == null) {
                break missingId;
            }

            id = R.id.template_name;
            TextView templateName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (templateName == null) {
                break missingId;
            }

            return new LayoutItemTemplateReplyBinding((ConstraintLayout) rootView, selectFlg,
                    templateContent, templateName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
