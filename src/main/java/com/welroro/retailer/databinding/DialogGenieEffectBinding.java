/*
 * Inflates dialog_genie_effect into a CardView root and holds its btnClose button and
 * switchBiometric switch in final fields. inflate always routes through bind, which finds
 * btnClose, then switchBiometric, and throws on the first one absent. Only after both are found
 * does bind build the object through the private constructor.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welroro.retailer.R;

public final class DialogGenieEffectBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Both view fields are set once in the constructor and are never null on an instance, since
     * bind throws before construction if either lookup fails.
     */
    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final SwitchMaterial switchBiometric;

    private DialogGenieEffectBinding(@NonNull CardView rootView, @NonNull MaterialButton btnClose,
            @NonNull SwitchMaterial switchBiometric) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.switchBiometric = switchBiometric;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGenieEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGenieEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the card itself; parent, if given, only supplies layout
        // params unless attachToParent adds root to it below.
        View root = inflater.inflate(R.layout.dialog_genie_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGenieEffectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.switchBiometric;
            // The assignment casts to SwitchMaterial, so a view of another class with this ID
            // throws ClassCastException here instead of breaking out.
            SwitchMaterial switchBiometric = ViewBindings.findChildViewById(rootView, id);
            if (switchBiometric == null) {
                break missingId;
            }

            return new DialogGenieEffectBinding((CardView) rootView, btnClose, switchBiometric);
        }
        // Produces a name like com.welroro.retailer:id/switchBiometric for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
