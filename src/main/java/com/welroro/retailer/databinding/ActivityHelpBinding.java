/*
 * Gives the help screen's code typed handles to its back control and three tappable card
 * containers, so callers avoid repeated view lookups. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind can also wrap a tree inflated elsewhere, and
 * it is the only caller of the private constructor. A returned instance holds all four children
 * plus the ConstraintLayout root, each assigned once.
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

/** Binding for R.layout.activity_help: back button and support cards. */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout cardCall;

  @NonNull
  public final LinearLayout cardEmail;

  @NonNull
  public final LinearLayout cardWeb;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout cardCall, @NonNull LinearLayout cardEmail,
      @NonNull LinearLayout cardWeb) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardCall = cardCall;
    this.cardEmail = cardEmail;
    this.cardWeb = cardWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent. Attaching happens just below, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first child not found.
    // If btnBack resolves but cardCall does not, the message ends with the cardCall resource name,
    // and cardEmail and cardWeb are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardCall;
      LinearLayout cardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardEmail;
      LinearLayout cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.cardWeb;
      LinearLayout cardWeb = ViewBindings.findChildViewById(rootView, id);
      if (cardWeb == null) {
        break missingId;
      }

      return new ActivityHelpBinding((ConstraintLayout) rootView, btnBack, cardCall, cardEmail,
          cardWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
