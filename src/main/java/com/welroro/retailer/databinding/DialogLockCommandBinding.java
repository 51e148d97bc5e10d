/*
 * Inflates dialog_lock_command with a CardView root and binds two MaterialButtons, btnCancel and
 * btnConfirmLock, and two TextInputEditTexts, etContactNumber and etEmiAmount. Both inflate
 * overloads pass the new root to bind. bind resolves the four IDs in that order and throws, naming
 * the first one not found; otherwise it builds the binding through the private constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.welroro.retailer.R;

public final class DialogLockCommandBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnConfirmLock;

    @NonNull
    public final TextInputEditText etContactNumber;

    @NonNull
    public final TextInputEditText etEmiAmount;

    /**
     * Arguments are positional and come in same-typed pairs, so swapping btnCancel with
     * btnConfirmLock, or the two edit texts, in bind's call would compile yet bind each field to
     * the other's view.
     */
    private DialogLockCommandBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirmLock,
            @NonNull TextInputEditText etContactNumber, @NonNull TextInputEditText etEmiAmount) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirmLock = btnConfirmLock;
        this.etContactNumber = etContactNumber;
        this.etEmiAmount = etEmiAmount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLockCommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLockCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lock_command, parent, false);
        // parent is nullable only for the detached case; with attachToParent true and parent null,
        // this call throws NullPointerException after inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLockCommandBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup either continues or breaks to the throw below with id left at the failed
        // ID. For example, a layout lacking both edit texts reports etContactNumber, the earlier
        // one.
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirmLock;
            MaterialButton btnConfirmLock = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmLock == null) {
                break missingId;
            }

            id = R.id.etContactNumber;
            TextInputEditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (etContactNumber == null) {
                break missingId;
            }

            id = R.id.etEmiAmount;
            TextInputEditText etEmiAmount = ViewBindings.findChildViewById(rootView, id);
            if (etEmiAmount == null) {
                break missingId;
            }

            return new DialogLockCommandBinding((CardView) rootView, btnCancel, btnConfirmLock,
                    etContactNumber, etEmiAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
