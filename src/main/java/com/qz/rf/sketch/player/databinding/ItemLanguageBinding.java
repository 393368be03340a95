/*
 * Binds the language list item layout and exposes only its ConstraintLayout root. bind still
 * requires a CheckBox with ID statusBox and a TextView with ID titleText to be present, throwing
 * on the first one missing, but neither is held in a field.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ItemLanguageBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding only on request keeps the binding's root
        // as the inflated view. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if statusBox exists but titleText does not, the
        // exception names titleText.
        missingId: {
            id = R.id.statusBox;
            CheckBox statusBox = ViewBindings.findChildViewById(rootView, id);
            if (statusBox == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new ItemLanguageBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
