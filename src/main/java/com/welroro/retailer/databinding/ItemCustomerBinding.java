/*
 * Binds one customer row, whose root is a LinearLayout, to two images, four text views and a plain
 * status-strip view. The two inflate overloads build the row from its layout and pass it to bind.
 * bind can also wrap a row view that already exists, and each returned object is tied to that
 * single row tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroro.retailer.R;

/** Binding for R.layout.item_customer: one customer row. */
public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgStatusDot;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvIMEI;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewStatusStrip;

  private ItemCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgStatusDot, @NonNull TextView tvAvatar,
      @NonNull TextView tvCustomerName, @NonNull TextView tvIMEI, @NonNull TextView tvStatus,
      @NonNull View viewStatusStrip) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgStatusDot = imgStatusDot;
    this.tvAvatar = tvAvatar;
    this.tvCustomerName = tvCustomerName;
    this.tvIMEI = tvIMEI;
    this.tvStatus = tvStatus;
    this.viewStatusStrip = viewStatusStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root's layout_* values, such as its width, are not turned into
    // layout params. The three-argument form, given a container and false, keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the row root itself. addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order, and the first null ends them with id holding that child's id. If
    // imgStatusDot and tvIMEI are both missing, only imgStatusDot is named.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgStatusDot;
      ImageView imgStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusDot == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvIMEI;
      TextView tvIMEI = ViewBindings.findChildViewById(rootView, id);
      if (tvIMEI == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewStatusStrip;
      // viewStatusStrip is typed as plain View, so any view class under that id is accepted. The
      // image and text lookups differ: the assignment enforces their declared types.
      View viewStatusStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusStrip == null) {
        break missingId;
      }

      return new ItemCustomerBinding((LinearLayout) rootView, imgAvatar, imgStatusDot, tvAvatar,
          tvCustomerName, tvIMEI, tvStatus, viewStatusStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
