/*
 * Gives typed access to the thirty views that the add customer layout must contain besides its
 * root, so screen code reaches the name, mobile and IMEI inputs, buttons, QR and PC panels and
 * switch without its own lookups. The inflate overloads build the tree from
 * R.layout.activity_add_customer and pass its root to bind. bind looks each required ID up in
 * field order and creates an instance only when every lookup succeeds. An absent view stops
 * binding with an exception naming the first missing ID, so a layout edit that drops or renames
 * one of these IDs fails at bind time, not later at first use.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welroro.retailer.R;
import com.welroro.retailer.TechBackgroundView;

public final class ActivityAddCustomerBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so callers attach the whole tree via that
   * method rather than reaching the root as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCaptureCamera;

  @NonNull
  public final MaterialButton btnGenerateQR;

  @NonNull
  public final MaterialButton btnPayAndSave;

  @NonNull
  public final MaterialButton btnPayAndSavePC;

  @NonNull
  public final MaterialButton btnSelectGallery;

  @NonNull
  public final CardView cardCustomerImage;

  @NonNull
  public final CardView cardQrDisplay;

  @NonNull
  public final TextInputEditText etIMEI;

  @NonNull
  public final TextInputEditText etIMEI2;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgCustomerPreview;

  @NonNull
  public final ImageView imgFullQR;

  @NonNull
  public final ImageView imgMobileAnim;

  @NonNull
  public final ImageView imgPC;

  @NonNull
  public final NestedScrollView inputLayout;

  @NonNull
  public final TextView lblPhoto;

  @NonNull
  public final ConstraintLayout pcActivationLayout;

  @NonNull
  public final ConstraintLayout qrLayout;

  @NonNull
  public final SwitchMaterial switchMoneyFinance;

  @NonNull
  public final TechBackgroundView techBg;

  @NonNull
  public final TextInputLayout tilIMEI;

  @NonNull
  public final TextInputLayout tilIMEI2;

  @NonNull
  public final TextView tvFeeDisclaimer;

  @NonNull
  public final TextView tvPcTitle;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final View viewCable;

  /**
   * Private so that instances come only from bind, which guarantees that each of the thirty
   * arguments was found and is non-null before the fields are set.
   */
  private ActivityAddCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout animContainer,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnCaptureCamera, @NonNull MaterialButton btnGenerateQR,
      @NonNull MaterialButton btnPayAndSave, @NonNull MaterialButton btnPayAndSavePC,
      @NonNull MaterialButton btnSelectGallery, @NonNull CardView cardCustomerImage,
      @NonNull CardView cardQrDisplay, @NonNull TextInputEditText etIMEI, @NonNull TextInputEditText etIMEI2,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etName, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imgCustomerPreview, @NonNull ImageView imgFullQR, @NonNull ImageView imgMobileAnim,
      @NonNull ImageView imgPC, @NonNull NestedScrollView inputLayout, @NonNull TextView lblPhoto,
      @NonNull ConstraintLayout pcActivationLayout, @NonNull ConstraintLayout qrLayout,
      @NonNull SwitchMaterial switchMoneyFinance, @NonNull TechBackgroundView techBg,
      @NonNull TextInputLayout tilIMEI, @NonNull TextInputLayout tilIMEI2, @NonNull TextView tvFeeDisclaimer,
      @NonNull TextView tvPcTitle, @NonNull TextView tvScanTitle, @NonNull View viewCable) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.btnBack = btnBack;
    this.btnCaptureCamera = btnCaptureCamera;
    this.btnGenerateQR = btnGenerateQR;
    this.btnPayAndSave = btnPayAndSave;
    this.btnPayAndSavePC = btnPayAndSavePC;
    this.btnSelectGallery = btnSelectGallery;
    this.cardCustomerImage = cardCustomerImage;
    this.cardQrDisplay = cardQrDisplay;
    this.etIMEI = etIMEI;
    this.etIMEI2 = etIMEI2;
    this.etMobile = etMobile;
    this.etName = etName;
    this.headerLayout = headerLayout;
    this.imgCustomerPreview = imgCustomerPreview;
    this.imgFullQR = imgFullQR;
    this.imgMobileAnim = imgMobileAnim;
    this.imgPC = imgPC;
    this.inputLayout = inputLayout;
    this.lblPhoto = lblPhoto;
    this.pcActivationLayout = pcActivationLayout;
    this.qrLayout = qrLayout;
    this.switchMoneyFinance = switchMoneyFinance;
    this.techBg = techBg;
    this.tilIMEI = tilIMEI;
    this.tilIMEI2 = tilIMEI2;
    this.tvFeeDisclaimer = tvFeeDisclaimer;
    this.tvPcTitle = tvPcTitle;
    this.tvScanTitle = tvScanTitle;
    this.viewCable = viewCable;
  }

  /**
   * Returns the same view object that was given to bind; setContentView or a parent's addView
   * should take this value.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the returned root
   * has no layout params from a parent.
   */
  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent but still return the new root itself. Passing true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so its checks also apply to views created here: a
    // missing ID fails right after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is written before each lookup, so after a break
    // it identifies the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only a run in which all
    // thirty lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.animContainer;
      // findChildViewById is generic, so the assignment to a typed local casts the result. A view
      // with this ID but of another class throws ClassCastException here rather than returning
      // null.
      ConstraintLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups follow the field order. If, for example, both btnCaptureCamera and etName were
      // absent, only btnCaptureCamera would be reported, because the first break ends the search.
      id = R.id.btnCaptureCamera;
      MaterialButton btnCaptureCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureCamera == null) {
        break missingId;
      }

      id = R.id.btnGenerateQR;
      MaterialButton btnGenerateQR = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQR == null) {
        break missingId;
      }

      id = R.id.btnPayAndSave;
      MaterialButton btnPayAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAndSave == null) {
        break missingId;
      }

      id = R.id.btnPayAndSavePC;
      MaterialButton btnPayAndSavePC = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAndSavePC == null) {
        break missingId;
      }

      id = R.id.btnSelectGallery;
      MaterialButton btnSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGallery == null) {
        break missingId;
      }

      id = R.id.cardCustomerImage;
      CardView cardCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomerImage == null) {
        break missingId;
      }

      id = R.id.cardQrDisplay;
      CardView cardQrDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cardQrDisplay == null) {
        break missingId;
      }

      id = R.id.etIMEI;
      TextInputEditText etIMEI = ViewBindings.findChildViewById(rootView, id);
      if (etIMEI == null) {
        break missingId;
      }

      id = R.id.etIMEI2;
      TextInputEditText etIMEI2 = ViewBindings.findChildViewById(rootView, id);
      if (etIMEI2 == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgCustomerPreview;
      ImageView imgCustomerPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerPreview == null) {
        break missingId;
      }

      id = R.id.imgFullQR;
      ImageView imgFullQR = ViewBindings.findChildViewById(rootView, id);
      if (imgFullQR == null) {
        break missingId;
      }

      id = R.id.imgMobileAnim;
      ImageView imgMobileAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileAnim == null) {
        break missingId;
      }

      id = R.id.imgPC;
      ImageView imgPC = ViewBindings.findChildViewById(rootView, id);
      if (imgPC == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      NestedScrollView inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lblPhoto;
      TextView lblPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lblPhoto == null) {
        break missingId;
      }

      id = R.id.pcActivationLayout;
      ConstraintLayout pcActivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pcActivationLayout == null) {
        break missingId;
      }

      id = R.id.qrLayout;
      ConstraintLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      // The switch must be a SwitchMaterial. A plain switch widget under this ID would fail the
      // typed assignment even though the ID exists.
      id = R.id.switchMoneyFinance;
      SwitchMaterial switchMoneyFinance = ViewBindings.findChildViewById(rootView, id);
      if (switchMoneyFinance == null) {
        break missingId;
      }

      id = R.id.techBg;
      TechBackgroundView techBg = ViewBindings.findChildViewById(rootView, id);
      if (techBg == null) {
        break missingId;
      }

      id = R.id.tilIMEI;
      TextInputLayout tilIMEI = ViewBindings.findChildViewById(rootView, id);
      if (tilIMEI == null) {
        break missingId;
      }

      id = R.id.tilIMEI2;
      TextInputLayout tilIMEI2 = ViewBindings.findChildViewById(rootView, id);
      if (tilIMEI2 == null) {
        break missingId;
      }

      id = R.id.tvFeeDisclaimer;
      TextView tvFeeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvPcTitle;
      TextView tvPcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcTitle == null) {
        break missingId;
      }

      id = R.id.tvScanTitle;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class under this ID satisfies the lookup; only its
      // absence fails.
      id = R.id.viewCable;
      View viewCable = ViewBindings.findChildViewById(rootView, id);
      if (viewCable == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the layout's root
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAddCustomerBinding((ConstraintLayout) rootView, animContainer, btnBack, btnCaptureCamera,
          btnGenerateQR, btnPayAndSave, btnPayAndSavePC, btnSelectGallery, cardCustomerImage, cardQrDisplay, etIMEI,
          etIMEI2, etMobile, etName, headerLayout, imgCustomerPreview, imgFullQR, imgMobileAnim, imgPC, inputLayout,
          lblPhoto, pcActivationLayout, qrLayout, switchMoneyFinance, techBg, tilIMEI, tilIMEI2, tvFeeDisclaimer,
          tvPcTitle, tvScanTitle, viewCable);
    }
    // Turns the numeric ID into its full resource name so the message shows which view is missing
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. Callers that catch failures from bind or inflate must expect
    // this type, and ClassCastException for wrong widget classes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
