/*
 * Binds a user list item: a LinearLayout root with one required TextView, username, which bind
 * finds once so callers read it from the field instead of searching the tree. The inflate
 * overloads build the tree and delegate to bind.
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

public final class LayoutItemUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView username;

    private LayoutItemUserBinding(@NonNull LinearLayout rootView, @NonNull TextView username) {
        this.rootView = rootView;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; attaching is a separate addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.username;
            TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // Casts the root, so only a LinearLayout root is accepted.
            return new LayoutItemUserBinding((LinearLayout) rootView, username);
        }
        // A missing username reaches here and is reported by its resource name, not its numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
