/*
 * Binds the about screen layout's views to typed fields so screen code needs no ID lookups of its
 * own. Either inflate overload builds the view tree and passes its root to bind. bind looks up the
 * four required children by ID and builds the binding only when all four are found. Otherwise it
 * throws, naming the first missing ID.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroro.retailer.R;
import com.welroro.retailer.TechBackgroundView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TechBackgroundView techBg;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imgLogo, @NonNull TechBackgroundView techBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerLayout = headerLayout;
    this.imgLogo = imgLogo;
    this.techBg = techBg;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
      // Returns the exact view that was passed to bind, cast to ConstraintLayout.
      return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive layout params from
    // it while still returning the inflated root, not the parent, which bind needs. Passing
    // attachToParent as true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when any lookup returns null and breaks out of
    // this block, id still names that missing view for the message below.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.techBg;
      TechBackgroundView techBg = ViewBindings.findChildViewById(rootView, id);
      if (techBg == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed, so every public field is non-null. The cast
      // assumes the layout's root element is a ConstraintLayout and fails with ClassCastException
      // otherwise.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnBack, headerLayout, imgLogo, techBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
