/*
 * Binds the recovery-access screen: a back image, a save button, an email text input, a
 * TechBackgroundView and a text view for the current email, under a ConstraintLayout root.
 * Construction runs only through bind, which both inflate overloads reach after building the tree.
 * As a result, any instance has every child resolved, and each field is fixed for its lifetime.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welroro.retailer.R;
import com.welroro.retailer.TechBackgroundView;

/** Binding for R.layout.activity_recovery_access. */
public final class ActivityRecoveryAccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TechBackgroundView techBg;

    @NonNull
    public final TextView tvCurrentEmail;

    private ActivityRecoveryAccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull MaterialButton btnSave,
            @NonNull TextInputEditText etEmail, @NonNull TechBackgroundView techBg,
            @NonNull TextView tvCurrentEmail) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.etEmail = etEmail;
        this.techBg = techBg;
        this.tvCurrentEmail = tvCurrentEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecoveryAccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, which leaves the root unattached
        // and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecoveryAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops this call from returning parent instead of the layout root, and bind
        // needs the layout root as its argument. Attaching then happens only via the addView
        // below.
        View root = inflater.inflate(R.layout.activity_recovery_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecoveryAccessBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order btnBack, btnSave, etEmail, techBg, tvCurrentEmail decides which id is
        // reported. If both etEmail and tvCurrentEmail are absent, the error names etEmail because
        // the block exits there.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.techBg;
            TechBackgroundView techBg = ViewBindings.findChildViewById(rootView, id);
            if (techBg == null) {
                break missingId;
            }

            id = R.id.tvCurrentEmail;
            TextView tvCurrentEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentEmail == null) {
                break missingId;
            }

            // Casting rootView assumes a ConstraintLayout root; a different root type throws
            // ClassCastException.
            return new ActivityRecoveryAccessBinding((ConstraintLayout) rootView, btnBack, btnSave,
                    etEmail, techBg, tvCurrentEmail);
        }
        // getResourceName turns the integer id into its full package, type and entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
