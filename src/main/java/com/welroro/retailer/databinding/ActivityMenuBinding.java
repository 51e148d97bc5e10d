/*
 * Collects the menu screen's bottom navigation, a button, five tappable card containers and a
 * status text view into one object with final, non-null fields under a ConstraintLayout root. Both
 * inflate overloads build the tree from the layout resource and then call bind. bind is the single
 * place that runs the private constructor, so no instance exists with a child missing. Nothing
 * here registers listeners or sets text; the fields are plain handles.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.welroro.retailer.R;

/** Binding for R.layout.activity_menu: menu cards and navigation. */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton btnBioVault;

  @NonNull
  public final LinearLayout cardAbout;

  @NonNull
  public final LinearLayout cardChampion;

  @NonNull
  public final LinearLayout cardHelp;

  @NonNull
  public final LinearLayout cardSettings;

  @NonNull
  public final LinearLayout cardTerms;

  @NonNull
  public final TextView tvRecoveryStatus;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialButton btnBioVault,
      @NonNull LinearLayout cardAbout, @NonNull LinearLayout cardChampion,
      @NonNull LinearLayout cardHelp, @NonNull LinearLayout cardSettings,
      @NonNull LinearLayout cardTerms, @NonNull TextView tvRecoveryStatus) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnBioVault = btnBioVault;
    this.cardAbout = cardAbout;
    this.cardChampion = cardChampion;
    this.cardHelp = cardHelp;
    this.cardSettings = cardSettings;
    this.cardTerms = cardTerms;
    this.tvRecoveryStatus = tvRecoveryStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container to make params from, the inflater cannot apply the root's layout_*
    // attributes, so the root comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is an explicit addView that runs only when
    // attachToParent is true, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup. Each check breaks to the code
    // after it, where id still holds the value set just before the failing call.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnBioVault;
      MaterialButton btnBioVault = ViewBindings.findChildViewById(rootView, id);
      if (btnBioVault == null) {
        break missingId;
      }

      id = R.id.cardAbout;
      LinearLayout cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardChampion;
      LinearLayout cardChampion = ViewBindings.findChildViewById(rootView, id);
      if (cardChampion == null) {
        break missingId;
      }

      id = R.id.cardHelp;
      LinearLayout cardHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardHelp == null) {
        break missingId;
      }

      id = R.id.cardSettings;
      LinearLayout cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.cardTerms;
      LinearLayout cardTerms = ViewBindings.findChildViewById(rootView, id);
      if (cardTerms == null) {
        break missingId;
      }

      // tvRecoveryStatus is checked last, so it is reported only when all seven views before it
      // were found. With cardHelp absent, for instance, the error names cardHelp and this lookup
      // never runs.
      id = R.id.tvRecoveryStatus;
      TextView tvRecoveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryStatus == null) {
        break missingId;
      }

      return new ActivityMenuBinding((ConstraintLayout) rootView, bottomNavigation, btnBioVault,
          cardAbout, cardChampion, cardHelp, cardSettings, cardTerms, tvRecoveryStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
