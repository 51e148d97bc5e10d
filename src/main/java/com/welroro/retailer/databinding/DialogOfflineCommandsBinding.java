/*
 * Inflates dialog_offline_commands, whose root is cast to CardView, and binds three
 * MaterialButtons (btnCloseDialog, btnSmsLock and btnSmsUnlock) and one TextView, tvSecretCode.
 * inflate always defers to bind, which tries the IDs in that order and throws on the first missing
 * one, so a returned binding holds all four views.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welroro.retailer.R;

public final class DialogOfflineCommandsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnCloseDialog;

    @NonNull
    public final MaterialButton btnSmsLock;

    @NonNull
    public final MaterialButton btnSmsUnlock;

    @NonNull
    public final TextView tvSecretCode;

    /**
     * Private and positional; the three MaterialButton parameters share a type, so their order in
     * bind's call must match this signature or the fields point at the wrong buttons.
     */
    private DialogOfflineCommandsBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnCloseDialog, @NonNull MaterialButton btnSmsLock,
            @NonNull MaterialButton btnSmsUnlock, @NonNull TextView tvSecretCode) {
        this.rootView = rootView;
        this.btnCloseDialog = btnCloseDialog;
        this.btnSmsLock = btnSmsLock;
        this.btnSmsUnlock = btnSmsUnlock;
        this.tvSecretCode = tvSecretCode;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOfflineCommandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOfflineCommandsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the card rather than parent, which bind needs as
        // its root.
        View root = inflater.inflate(R.layout.dialog_offline_commands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOfflineCommandsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCloseDialog;
            MaterialButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseDialog == null) {
                break missingId;
            }

            id = R.id.btnSmsLock;
            MaterialButton btnSmsLock = ViewBindings.findChildViewById(rootView, id);
            if (btnSmsLock == null) {
                break missingId;
            }

            id = R.id.btnSmsUnlock;
            MaterialButton btnSmsUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnSmsUnlock == null) {
                break missingId;
            }

            id = R.id.tvSecretCode;
            TextView tvSecretCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSecretCode == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast comes last, so a root
            // that is not a CardView fails here with ClassCastException.
            return new DialogOfflineCommandsBinding((CardView) rootView, btnCloseDialog,
                    btnSmsLock, btnSmsUnlock, tvSecretCode);
        }
        // id still holds the ID whose lookup returned null, so the name built here is that view's,
        // such as com.welroro.retailer:id/tvSecretCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
