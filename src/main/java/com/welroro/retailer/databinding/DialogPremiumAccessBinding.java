/*
 * Inflates dialog_premium_access and wraps its CardView root together with the btnCancel and
 * btnPayConfirm buttons. inflate hands the new root to bind, which looks up btnCancel, then
 * btnPayConfirm. It throws with the name of the first one not found, and otherwise constructs the
 * binding.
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
import com.welroro.retailer.R;

public final class DialogPremiumAccessBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnPayConfirm;

    /**
     * Both buttons have the same type, so swapping them in bind's constructor call would compile
     * but cross-wire btnCancel and btnPayConfirm.
     */
    private DialogPremiumAccessBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPayConfirm) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPayConfirm = btnPayConfirm;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPremiumAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPremiumAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached so the returned view is the card, not parent; attachToParent then adds it
        // by hand and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_premium_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiumAccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnPayConfirm;
            MaterialButton btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnPayConfirm == null) {
                break missingId;
            }

            return new DialogPremiumAccessBinding((CardView) rootView, btnCancel, btnPayConfirm);
        }
        // If btnCancel is missing, for instance, id still holds R.id.btnCancel, so the message
        // names that resource and btnPayConfirm is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding object exists; the exception also leaves both inflate
        // overloads unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
