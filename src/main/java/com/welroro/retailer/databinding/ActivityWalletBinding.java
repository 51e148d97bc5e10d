/*
 * Inflates the activity_wallet layout and gathers 24 of its descendant views, plus the root, into
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * lead into bind. bind looks each view up by its R.id in a fixed order and hands them all to the
 * private constructor in one call. If any lookup comes back null, bind stops at that view and
 * throws, so a binding object exists only when every listed view was found.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.welroro.retailer.R;
import com.welroro.retailer.TechBackgroundView;

/**
 * Final and built only through the static methods, so each instance is a fully populated set of
 * references into one inflated tree; it never changes those views itself.
 */
public final class ActivityWalletBinding implements ViewBinding {
    /**
     * Root of the bound tree: the same object passed to bind, after a cast, and read through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view whose R.id has the same name. bind assigns every one or
     * throws, so none is null on a live binding, and being final none can be pointed at another
     * view later.
     */
    @NonNull
    public final LinearLayout balanceLabelLayout;

    @NonNull
    public final MaterialButton btnAddFunds;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnCancelPayment;

    @NonNull
    public final MaterialButton btnConfirmPayment;

    @NonNull
    public final MaterialButton btnDateFilter;

    @NonNull
    public final MaterialButton btnProceedPayment;

    @NonNull
    public final ConstraintLayout cardAddFunds;

    @NonNull
    public final Chip chipAll;

    @NonNull
    public final Chip chipCredit;

    @NonNull
    public final Chip chipDebit;

    @NonNull
    public final ChipGroup chipGroupFilter;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText etAmount;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView imgAdminQr;

    @NonNull
    public final LinearLayout layoutAddFunds;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final LinearLayout step1Layout;

    @NonNull
    public final LinearLayout step2Layout;

    @NonNull
    public final TechBackgroundView techBg;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvFilterInfo;

    @NonNull
    public final TextView tvPayAmount;

    /**
     * Private, so the only way in is bind. Arguments are positional and several share a type (four
     * MaterialButtons, five LinearLayouts, four TextViews, three Chips), so swapping two
     * same-typed ones in bind's call would still compile but wire fields to the wrong views.
     */
    private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout balanceLabelLayout, @NonNull MaterialButton btnAddFunds,
            @NonNull ImageView btnBack, @NonNull TextView btnCancelPayment,
            @NonNull MaterialButton btnConfirmPayment, @NonNull MaterialButton btnDateFilter,
            @NonNull MaterialButton btnProceedPayment, @NonNull ConstraintLayout cardAddFunds,
            @NonNull Chip chipAll, @NonNull Chip chipCredit, @NonNull Chip chipDebit,
            @NonNull ChipGroup chipGroupFilter, @NonNull View divider,
            @NonNull TextInputEditText etAmount, @NonNull LinearLayout headerLayout,
            @NonNull ImageView imgAdminQr, @NonNull LinearLayout layoutAddFunds,
            @NonNull RecyclerView rvTransactions, @NonNull LinearLayout step1Layout,
            @NonNull LinearLayout step2Layout, @NonNull TechBackgroundView techBg,
            @NonNull TextView tvBalance, @NonNull TextView tvFilterInfo,
            @NonNull TextView tvPayAmount) {
        this.rootView = rootView;
        this.balanceLabelLayout = balanceLabelLayout;
        this.btnAddFunds = btnAddFunds;
        this.btnBack = btnBack;
        this.btnCancelPayment = btnCancelPayment;
        this.btnConfirmPayment = btnConfirmPayment;
        this.btnDateFilter = btnDateFilter;
        this.btnProceedPayment = btnProceedPayment;
        this.cardAddFunds = cardAddFunds;
        this.chipAll = chipAll;
        this.chipCredit = chipCredit;
        this.chipDebit = chipDebit;
        this.chipGroupFilter = chipGroupFilter;
        this.divider = divider;
        this.etAmount = etAmount;
        this.headerLayout = headerLayout;
        this.imgAdminQr = imgAdminQr;
        this.layoutAddFunds = layoutAddFunds;
        this.rvTransactions = rvTransactions;
        this.step1Layout = step1Layout;
        this.step2Layout = step2Layout;
        this.techBg = techBg;
        this.tvBalance = tvBalance;
        this.tvFilterInfo = tvFilterInfo;
        this.tvPayAmount = tvPayAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because LayoutInflater would otherwise return the parent instead
        // of the new root, and bind needs the layout's own root; passing parent still lets the
        // inflater build the root's LayoutParams from it.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A required view missing from the layout surfaces here as bind's exception; if
        // attachToParent was true, root is already inside parent by then.
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out to the code after it with id still set to
        // the ID just tried. The only normal exit is the return at the end, so falling out of the
        // block always means a view was missing.
        missingId: {
            // Checks run in this order and stop at the first null; if both chipCredit and
            // tvPayAmount were absent, the message would name chipCredit only.
            id = R.id.balanceLabelLayout;
            LinearLayout balanceLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabelLayout == null) {
                break missingId;
            }

            id = R.id.btnAddFunds;
            MaterialButton btnAddFunds = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFunds == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancelPayment;
            TextView btnCancelPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelPayment == null) {
                break missingId;
            }

            id = R.id.btnConfirmPayment;
            MaterialButton btnConfirmPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmPayment == null) {
                break missingId;
            }

            id = R.id.btnDateFilter;
            MaterialButton btnDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnDateFilter == null) {
                break missingId;
            }

            id = R.id.btnProceedPayment;
            MaterialButton btnProceedPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedPayment == null) {
                break missingId;
            }

            id = R.id.cardAddFunds;
            ConstraintLayout cardAddFunds = ViewBindings.findChildViewById(rootView, id);
            if (cardAddFunds == null) {
                break missingId;
            }

            id = R.id.chipAll;
            Chip chipAll = ViewBindings.findChildViewById(rootView, id);
            if (chipAll == null) {
                break missingId;
            }

            id = R.id.chipCredit;
            Chip chipCredit = ViewBindings.findChildViewById(rootView, id);
            if (chipCredit == null) {
                break missingId;
            }

            id = R.id.chipDebit;
            Chip chipDebit = ViewBindings.findChildViewById(rootView, id);
            if (chipDebit == null) {
                break missingId;
            }

            id = R.id.chipGroupFilter;
            ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupFilter == null) {
                break missingId;
            }

            id = R.id.divider;
            // Declared as plain View, so any view class carrying this ID satisfies the lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etAmount;
            TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.imgAdminQr;
            ImageView imgAdminQr = ViewBindings.findChildViewById(rootView, id);
            if (imgAdminQr == null) {
                break missingId;
            }

            id = R.id.layoutAddFunds;
            LinearLayout layoutAddFunds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddFunds == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.step1Layout;
            LinearLayout step1Layout = ViewBindings.findChildViewById(rootView, id);
            if (step1Layout == null) {
                break missingId;
            }

            id = R.id.step2Layout;
            LinearLayout step2Layout = ViewBindings.findChildViewById(rootView, id);
            if (step2Layout == null) {
                break missingId;
            }

            id = R.id.techBg;
            // The lookup result is cast to TechBackgroundView at this assignment, so a view with
            // this ID but another class makes bind throw ClassCastException rather than the
            // missing-view exception.
            TechBackgroundView techBg = ViewBindings.findChildViewById(rootView, id);
            if (techBg == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvFilterInfo;
            TextView tvFilterInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterInfo == null) {
                break missingId;
            }

            id = R.id.tvPayAmount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The cast needs the layout root itself to
            // be a ConstraintLayout, and a wrong root fails only now, after every child check has
            // passed.
            return new ActivityWalletBinding((ConstraintLayout) rootView, balanceLabelLayout,
                    btnAddFunds, btnBack, btnCancelPayment, btnConfirmPayment, btnDateFilter,
                    btnProceedPayment, cardAddFunds, chipAll, chipCredit, chipDebit, chipGroupFilter,
                    divider, etAmount, headerLayout, imgAdminQr, layoutAddFunds, rvTransactions,
                    step1Layout, step2Layout, techBg, tvBalance, tvFilterInfo, tvPayAmount);
        }
        // Turns the numeric ID into a name such as com.welroro.retailer:id/tvBalance, so the
        // message points at the layout element.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view is reported as a NullPointerException, which also
        // propagates out of both inflate overloads, so no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
