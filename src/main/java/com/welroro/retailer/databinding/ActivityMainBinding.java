/*
 * Binds the dashboard screen's views into one object: the bottom navigation bar, a header wallet
 * button and balance text, an add button, three count labels and the shop-name label, all under a
 * ConstraintLayout root. A caller either inflates through inflate or wraps an existing tree
 * through bind. Both paths end in bind, which fills every field or throws, so code holding an
 * instance can use each field without null checks. The instance keeps no other state, and this
 * class sets no text itself.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welroro.retailer.R;

/** Binding for R.layout.activity_main: dashboard counters, wallet and navigation. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton btnHeaderWallet;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvHeaderBalance;

  @NonNull
  public final TextView tvLockedCount;

  @NonNull
  public final TextView tvPendingCount;

  @NonNull
  public final TextView tvShopName;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialButton btnHeaderWallet,
      @NonNull FloatingActionButton fabAdd, @NonNull TextView tvActiveCount,
      @NonNull TextView tvHeaderBalance, @NonNull TextView tvLockedCount,
      @NonNull TextView tvPendingCount, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnHeaderWallet = btnHeaderWallet;
    this.fabAdd = fabAdd;
    this.tvActiveCount = tvActiveCount;
    this.tvHeaderBalance = tvHeaderBalance;
    this.tvLockedCount = tvLockedCount;
    this.tvPendingCount = tvPendingCount;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned with the narrower ConstraintLayout type, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false keeps parent's layout params on the root
    // without attaching it. The explicit addView below attaches only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups stores its id first, so breaking out of this block leaves id on
    // the first missing child. For example, a layout lacking tvHeaderBalance reports that name
    // even if tvLockedCount is also absent, because checking stops there.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnHeaderWallet;
      MaterialButton btnHeaderWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderWallet == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.tvActiveCount;
      TextView tvActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCount == null) {
        break missingId;
      }

      id = R.id.tvHeaderBalance;
      TextView tvHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBalance == null) {
        break missingId;
      }

      id = R.id.tvLockedCount;
      TextView tvLockedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedCount == null) {
        break missingId;
      }

      id = R.id.tvPendingCount;
      TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          btnHeaderWallet, fabAdd, tvActiveCount, tvHeaderBalance, tvLockedCount, tvPendingCount,
          tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
