/*
 * Inflates activity_customers and holds non-null references to its views: the customer list, the
 * search box, the status filter buttons, the money-finance switch, the empty-state layout, the add
 * button and the bottom navigation. inflate turns the layout into views and hands the root to
 * bind. bind checks each of the nine ids under the root in a fixed order and builds the binding
 * only when all are present. The first missing id stops the search and is named in the
 * NullPointerException that bind throws.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welroro.retailer.R;

/** Binding for R.layout.activity_customers: customer list, search and filters. */
public final class ActivityCustomersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView btnFilterActive;

  @NonNull
  public final TextView btnFilterLocked;

  @NonNull
  public final TextView btnFilterPending;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final SwitchMaterial switchFilterMoneyFinance;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityCustomersBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull TextView btnFilterActive,
      @NonNull TextView btnFilterLocked, @NonNull TextView btnFilterPending,
      @NonNull LinearLayout emptyStateLayout, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView rvCustomers,
      @NonNull SwitchMaterial switchFilterMoneyFinance) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnFilterActive = btnFilterActive;
    this.btnFilterLocked = btnFilterLocked;
    this.btnFilterPending = btnFilterPending;
    this.emptyStateLayout = emptyStateLayout;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.rvCustomers = rvCustomers;
    this.switchFilterMoneyFinance = switchFilterMoneyFinance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the form an activity uses before passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by hand, which
    // needs a non-null parent. The same root is bound either way.
    View root = inflater.inflate(R.layout.activity_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomersBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block early and skips the return, reaching the throw with id set
    // to the id that failed.
    missingId: {
      id = R.id.bottomNavigation;
      // findChildViewById searches the root's descendants for the id and returns null when no view
      // has it.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnFilterActive;
      TextView btnFilterActive = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterActive == null) {
        break missingId;
      }

      id = R.id.btnFilterLocked;
      TextView btnFilterLocked = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterLocked == null) {
        break missingId;
      }

      id = R.id.btnFilterPending;
      TextView btnFilterPending = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPending == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rvCustomers;
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all nine views were found.
      id = R.id.switchFilterMoneyFinance;
      SwitchMaterial switchFilterMoneyFinance = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterMoneyFinance == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is of another type fails here
      // with ClassCastException.
      return new ActivityCustomersBinding((ConstraintLayout) rootView, bottomNavigation,
          btnFilterActive, btnFilterLocked, btnFilterPending, emptyStateLayout, etSearch, fabAdd,
          rvCustomers, switchFilterMoneyFinance);
    }
    // getResourceName gives the qualified name, such as com.welroro.retailer:id/rvCustomers, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
