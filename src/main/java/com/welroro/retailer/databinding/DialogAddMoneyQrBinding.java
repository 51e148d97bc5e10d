/*
 * Inflates dialog_add_money_qr and exposes its btnCloseQr button and tvQrAmount text view as final
 * fields. Both inflate overloads end in bind, which looks the two views up in order and throws,
 * naming the first one absent; otherwise the private constructor stores them with the CardView
 * root.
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

public final class DialogAddMoneyQrBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnCloseQr;

    @NonNull
    public final TextView tvQrAmount;

    private DialogAddMoneyQrBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCloseQr,
            @NonNull TextView tvQrAmount) {
        this.rootView = rootView;
        this.btnCloseQr = btnCloseQr;
        this.tvQrAmount = tvQrAmount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddMoneyQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddMoneyQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning parent instead of the card. Attaching, when
        // requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_money_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddMoneyQrBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id set to the ID that was not found; only a full pass
        // reaches the return.
        missingId: {
            id = R.id.btnCloseQr;
            MaterialButton btnCloseQr = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseQr == null) {
                break missingId;
            }

            id = R.id.tvQrAmount;
            TextView tvQrAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvQrAmount == null) {
                break missingId;
            }

            // The CardView cast comes after both children were found, so a wrong root type
            // surfaces as ClassCastException, not as the missing-view error.
            return new DialogAddMoneyQrBinding((CardView) rootView, btnCloseQr, tvQrAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
