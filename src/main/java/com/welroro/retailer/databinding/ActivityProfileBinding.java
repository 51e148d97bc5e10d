/*
 * Holds typed references to the profile screen's bottom navigation, sign-out button, a
 * TechBackgroundView, and two text views for email and shop name, all found under a
 * ConstraintLayout root. Callers use either inflate overload, which builds the tree and delegates
 * to bind, or call bind on a tree they already have. bind resolves all five children before
 * constructing, so every field of a returned instance is set.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.welroro.retailer.R;
import com.welroro.retailer.TechBackgroundView;

/** Binding for R.layout.activity_profile. */
public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final MaterialButton btnSignOut;

    @NonNull
    public final TechBackgroundView techBg;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvShopName;

    private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialButton btnSignOut,
            @NonNull TechBackgroundView techBg, @NonNull TextView tvEmail,
            @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.btnSignOut = btnSignOut;
        this.techBg = techBg;
        this.tvEmail = tvEmail;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only shapes the root's layout params, because attach is false.
        // The manual addView after it is the sole attach step, so attachToParent true with a null
        // parent throws.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched in the order listed below, and the search stops at the first null.
        // That leaves id on the missing child, so the thrown message can name it through
        // getResourceName.
        missingId: {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.btnSignOut;
            MaterialButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
            if (btnSignOut == null) {
                break missingId;
            }

            id = R.id.techBg;
            // The TechBackgroundView is found the same way as the platform widgets. The generic
            // result of findChildViewById is cast on assignment to the declared type, so a view of
            // another class under techBg would fail with ClassCastException.
            TechBackgroundView techBg = ViewBindings.findChildViewById(rootView, id);
            if (techBg == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            return new ActivityProfileBinding((ConstraintLayout) rootView, bottomNavigation,
                    btnSignOut, techBg, tvEmail, tvShopName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
