/*
 * Gives typed access to the nineteen views that the champion layout must contain besides its root:
 * tier cards, prices, badge, progress bar and the text views around them. Both inflate overloads
 * inflate R.layout.activity_champion and pass its root to bind, so the same checks apply whether
 * the caller inflates or binds an existing tree. bind looks each ID up in field order and stops at
 * the first one absent, throwing with that view's resource name. Only when all nineteen are found
 * does it build the binding, so each public field is non-null for the binding's lifetime.
 */
package com.welroro.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroro.retailer.R;
import com.welroro.retailer.TechBackgroundView;

public final class ActivityChampionBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as ConstraintLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout cardCurrentRank;

  @NonNull
  public final LinearLayout cardTierDiamond;

  @NonNull
  public final LinearLayout cardTierGold;

  @NonNull
  public final LinearLayout cardTierSilver;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final TextView priceDiamond;

  @NonNull
  public final TextView priceGold;

  @NonNull
  public final TextView priceSilver;

  @NonNull
  public final LinearLayout pricingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TechBackgroundView techBg;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentTier;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvTierSubtitle;

  @NonNull
  public final TextView tvTotalDevices;

  @NonNull
  public final View viewRankGlow;

  private ActivityChampionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout cardCurrentRank, @NonNull LinearLayout cardTierDiamond,
      @NonNull LinearLayout cardTierGold, @NonNull LinearLayout cardTierSilver, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imgBadge, @NonNull TextView priceDiamond, @NonNull TextView priceGold,
      @NonNull TextView priceSilver, @NonNull LinearLayout pricingLayout, @NonNull ProgressBar progressBar,
      @NonNull TechBackgroundView techBg, @NonNull TextView tvCurrentPrice, @NonNull TextView tvCurrentTier,
      @NonNull TextView tvProgressText, @NonNull TextView tvTierSubtitle, @NonNull TextView tvTotalDevices,
      @NonNull View viewRankGlow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardCurrentRank = cardCurrentRank;
    this.cardTierDiamond = cardTierDiamond;
    this.cardTierGold = cardTierGold;
    this.cardTierSilver = cardTierSilver;
    this.headerLayout = headerLayout;
    this.imgBadge = imgBadge;
    this.priceDiamond = priceDiamond;
    this.priceGold = priceGold;
    this.priceSilver = priceSilver;
    this.pricingLayout = pricingLayout;
    this.progressBar = progressBar;
    this.techBg = techBg;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentTier = tvCurrentTier;
    this.tvProgressText = tvProgressText;
    this.tvTierSubtitle = tvTierSubtitle;
    this.tvTotalDevices = tvTotalDevices;
    this.viewRankGlow = viewRankGlow;
  }

  /**
   * Returns the same view object passed to bind, which the caller attaches to a window or parent
   * itself.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /**
   * Uses no parent and no attaching. The inflated root therefore gets no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityChampionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChampionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with a parent and attachToRoot false gives the root layout params suited to that
    // parent, yet returns the root itself, which bind needs to search.
    View root = inflater.inflate(R.layout.activity_champion, parent, false);
    // Attaching happens here by hand so the method can still return the binding for the new root.
    // This path calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChampionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it still carries the ID of the view that was not
    // found, which the message below uses.
    int id;
    // Every failed lookup jumps out of this labeled block to the throw; a normal exit from the
    // block happens only through the return inside it.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardCurrentRank;
      // The generic lookup is cast through the typed local. A view with this ID but not a
      // ConstraintLayout raises ClassCastException here rather than being treated as missing.
      ConstraintLayout cardCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentRank == null) {
        break missingId;
      }

      // The three tier cards are checked in the order diamond, gold, silver. If gold and silver
      // were both absent, the exception would name only cardTierGold.
      id = R.id.cardTierDiamond;
      LinearLayout cardTierDiamond = ViewBindings.findChildViewById(rootView, id);
      if (cardTierDiamond == null) {
        break missingId;
      }

      id = R.id.cardTierGold;
      LinearLayout cardTierGold = ViewBindings.findChildViewById(rootView, id);
      if (cardTierGold == null) {
        break missingId;
      }

      id = R.id.cardTierSilver;
      LinearLayout cardTierSilver = ViewBindings.findChildViewById(rootView, id);
      if (cardTierSilver == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgBadge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.priceDiamond;
      TextView priceDiamond = ViewBindings.findChildViewById(rootView, id);
      if (priceDiamond == null) {
        break missingId;
      }

      id = R.id.priceGold;
      TextView priceGold = ViewBindings.findChildViewById(rootView, id);
      if (priceGold == null) {
        break missingId;
      }

      id = R.id.priceSilver;
      TextView priceSilver = ViewBindings.findChildViewById(rootView, id);
      if (priceSilver == null) {
        break missingId;
      }

      id = R.id.pricingLayout;
      LinearLayout pricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Must be a ProgressBar or a subclass of it; another widget class with this ID fails the
      // typed assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.techBg;
      TechBackgroundView techBg = ViewBindings.findChildViewById(rootView, id);
      if (techBg == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentTier;
      TextView tvCurrentTier = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTier == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvTierSubtitle;
      TextView tvTierSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTierSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDevices;
      TextView tvTotalDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDevices == null) {
        break missingId;
      }

      id = R.id.viewRankGlow;
      // Declared as plain View, so any widget class satisfies this lookup; only an absent ID fails
      // it.
      View viewRankGlow = ViewBindings.findChildViewById(rootView, id);
      if (viewRankGlow == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The cast requires the layout's
      // root element to be a ConstraintLayout and fails with ClassCastException otherwise.
      return new ActivityChampionBinding((ConstraintLayout) rootView, btnBack, cardCurrentRank, cardTierDiamond,
          cardTierGold, cardTierSilver, headerLayout, imgBadge, priceDiamond, priceGold, priceSilver, pricingLayout,
          progressBar, techBg, tvCurrentPrice, tvCurrentTier, tvProgressText, tvTierSubtitle, tvTotalDevices,
          viewRankGlow);
    }
    // Converts the stored numeric ID into its full resource name so the failure message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
