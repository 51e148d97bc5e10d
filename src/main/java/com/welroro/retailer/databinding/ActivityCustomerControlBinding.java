/*
 * Inflates activity_customer_control and holds non-null references to its views, with the layout's
 * ConstraintLayout as the root. inflate turns the layout into views and hands the root to bind.
 * bind looks up each id under the root in a fixed order and builds the binding only when all nine
 * views are found. The first missing id ends the search, and its resource name goes into the
 * NullPointerException that bind throws.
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
import com.welroro.retailer.R;
import com.welroro.retailer.TechBackgroundView;

/**
 * Typed handles to the views of activity_customer_control, with the ConstraintLayout root.
 */
public final class ActivityCustomerControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final MaterialButton btnLock;

    @NonNull
    public final MaterialButton btnOfflineCommands;

    @NonNull
    public final MaterialButton btnUnlock;

    @NonNull
    public final TechBackgroundView techBg;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityCustomerControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull MaterialButton btnLock,
            @NonNull MaterialButton btnOfflineCommands, @NonNull MaterialButton btnUnlock,
            @NonNull TechBackgroundView techBg, @NonNull TextView tvId, @NonNull TextView tvMobile,
            @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLock = btnLock;
        this.btnOfflineCommands = btnOfflineCommands;
        this.btnUnlock = btnUnlock;
        this.techBg = techBg;
        this.tvId = tvId;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, the form an activity uses before passing getRoot() to
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the root is added by hand,
        // and parent must then be non-null. Either way the returned binding wraps the same root.
        View root = inflater.inflate(R.layout.activity_customer_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerControlBinding bind(@NonNull View rootView) {
        int id;
        // missingId labels this block. Any break missingId skips the return and falls through to
        // the throw, with id still holding the id that was not found.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the root's descendants for the id and returns null when
            // none has it.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnLock;
            MaterialButton btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            id = R.id.btnOfflineCommands;
            MaterialButton btnOfflineCommands = ViewBindings.findChildViewById(rootView, id);
            if (btnOfflineCommands == null) {
                break missingId;
            }

            id = R.id.btnUnlock;
            MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.techBg;
            TechBackgroundView techBg = ViewBindings.findChildViewById(rootView, id);
            if (techBg == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout with a different root type would
            // throw ClassCastException here.
            return new ActivityCustomerControlBinding((ConstraintLayout) rootView, btnBack, btnLock,
                    btnOfflineCommands, btnUnlock, techBg, tvId, tvMobile, tvName, tvStatus);
        }
        // getResourceName gives the qualified name, such as com.welroro.retailer:id/tvStatus, so
        // the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
