/*
 * Inflates the activity_share_strategy2 layout, or accepts an already inflated root, and resolves
 * 37 of its child views by id into final public fields so callers reach them without their own
 * lookups. Both inflate overloads funnel into bind, which is the only place an instance is built.
 * bind looks the ids up one by one in a fixed order and stops at the first one it cannot find,
 * reporting that id by resource name. The object keeps only view references and has no mutable
 * state, so one instance stays valid for as long as the inflated hierarchy is in use.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the views of one inflated copy of the layout. A new instance is needed for
 * each inflation, because the fields point at the specific view objects that bind found under that
 * root.
 */
public final class ActivityShareStrategy2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed FrameLayout because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShareNow;

  @NonNull
  public final ConstraintLayout dirLevLayout;

  @NonNull
  public final TextView directionTv;

  /**
   * Typed as plain View because bind applies no cast for this id, so any widget class under
   * divDirection is accepted.
   */
  @NonNull
  public final View divDirection;

  /**
   * Same as divDirection: uncast in bind, so the element's concrete class does not matter here.
   */
  @NonNull
  public final View divLeverage;

  @NonNull
  public final ImageView idQrcodeImgCode;

  @NonNull
  public final TextView idQrcodeTvReferral;

  @NonNull
  public final TextView idQrcodeTvScan;

  @NonNull
  public final ImageView ivChoosePNL;

  @NonNull
  public final ImageView ivChooseROE;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final LinearLayout layoutChoosePNL;

  @NonNull
  public final LinearLayout layoutChooseROE;

  @NonNull
  public final ConstraintLayout layoutQRCode;

  @NonNull
  public final ConstraintLayout layoutRoePnl;

  @NonNull
  public final ConstraintLayout layoutShareButton;

  @NonNull
  public final LinearLayout layoutShareDetail;

  @NonNull
  public final ConstraintLayout layoutShareInfo;

  @NonNull
  public final TextView leverageTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final TextView runTimeTv;

  @NonNull
  public final ConstraintLayout shareContentLayout;

  @NonNull
  public final TextView shareTimeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tvCalTitle;

  @NonNull
  public final TextView tvChoosePnl;

  @NonNull
  public final TextView tvChooseROE;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPriceRangeTitle;

  @NonNull
  public final TextView tvQRCodeLabel;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvStrategyName;

  /**
   * Declared as View, not TextView, since bind reads it without a cast; calling TextView methods
   * on it would need a cast that bind never checks.
   */
  @NonNull
  public final View tvStrategyNameSeparator;

  @NonNull
  public final TextView tvUSDT;

  private ActivityShareStrategy2Binding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnShareNow, @NonNull ConstraintLayout dirLevLayout,
      @NonNull TextView directionTv, @NonNull View divDirection, @NonNull View divLeverage,
      @NonNull ImageView idQrcodeImgCode, @NonNull TextView idQrcodeTvReferral,
      @NonNull TextView idQrcodeTvScan, @NonNull ImageView ivChoosePNL, @NonNull ImageView ivChooseROE,
      @NonNull ImageView ivClose, @NonNull ImageView ivShareBg, @NonNull ImageView ivShareLogo,
      @NonNull LinearLayout layoutChoosePNL, @NonNull LinearLayout layoutChooseROE,
      @NonNull ConstraintLayout layoutQRCode, @NonNull ConstraintLayout layoutRoePnl,
      @NonNull ConstraintLayout layoutShareButton, @NonNull LinearLayout layoutShareDetail,
      @NonNull ConstraintLayout layoutShareInfo, @NonNull TextView leverageTv,
      @NonNull TextView priceRangeTv, @NonNull TextView runTimeTv,
      @NonNull ConstraintLayout shareContentLayout, @NonNull TextView shareTimeTv,
      @NonNull TextView symbolTv, @NonNull TextView tvCalTitle, @NonNull TextView tvChoosePnl,
      @NonNull TextView tvChooseROE, @NonNull TextView tvPnl, @NonNull TextView tvPriceRangeTitle,
      @NonNull TextView tvQRCodeLabel, @NonNull TextView tvShareTitle,
      @NonNull TextView tvStrategyName, @NonNull View tvStrategyNameSeparator,
      @NonNull TextView tvUSDT) {
    // Plain one-to-one assignments; the parameter and field names match, so a swapped argument in
    // bind would silently bind the wrong view of the same type.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShareNow = btnShareNow;
    this.dirLevLayout = dirLevLayout;
    this.directionTv = directionTv;
    this.divDirection = divDirection;
    this.divLeverage = divLeverage;
    this.idQrcodeImgCode = idQrcodeImgCode;
    this.idQrcodeTvReferral = idQrcodeTvReferral;
    this.idQrcodeTvScan = idQrcodeTvScan;
    this.ivChoosePNL = ivChoosePNL;
    this.ivChooseROE = ivChooseROE;
    this.ivClose = ivClose;
    this.ivShareBg = ivShareBg;
    this.ivShareLogo = ivShareLogo;
    this.layoutChoosePNL = layoutChoosePNL;
    this.layoutChooseROE = layoutChooseROE;
    this.layoutQRCode = layoutQRCode;
    this.layoutRoePnl = layoutRoePnl;
    this.layoutShareButton = layoutShareButton;
    this.layoutShareDetail = layoutShareDetail;
    this.layoutShareInfo = layoutShareInfo;
    this.leverageTv = leverageTv;
    this.priceRangeTv = priceRangeTv;
    this.runTimeTv = runTimeTv;
    this.shareContentLayout = shareContentLayout;
    this.shareTimeTv = shareTimeTv;
    this.symbolTv = symbolTv;
    this.tvCalTitle = tvCalTitle;
    this.tvChoosePnl = tvChoosePnl;
    this.tvChooseROE = tvChooseROE;
    this.tvPnl = tvPnl;
    this.tvPriceRangeTitle = tvPriceRangeTitle;
    this.tvQRCodeLabel = tvQRCodeLabel;
    this.tvShareTitle = tvShareTitle;
    this.tvStrategyName = tvStrategyName;
    this.tvStrategyNameSeparator = tvStrategyNameSeparator;
    this.tvUSDT = tvUSDT;
  }

  /**
   * Returns the FrameLayout that bind received, which is the layout's top element and not any
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to be resolved
   * against; use the three-argument form when the view will sit inside a known container.
   */
  @NonNull
  public static ActivityShareStrategy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityShareStrategy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // deferred. Calling inflate with attach true would return the parent instead of the layout
    // root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_share_strategy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root is already in the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, for example a root inflated elsewhere. It
   * fails with a NullPointerException naming the first id it cannot find, and with a
   * ClassCastException if an id is found on a view of a different class.
   */
  @NonNull
  public static ActivityShareStrategy2Binding bind(@NonNull View rootView) {
    // Always holds the id being tried, so once a break leaves the block it still names the view
    // that was missing.
    int id;
    // Labeled block used as a forward jump: each null lookup breaks to the error path below, while
    // success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.btnSave;
      // Searches the whole subtree under rootView, including rootView itself. The cast is not
      // checked against the id, so a Button under btnSave that is not a MaterialButton would throw
      // here rather than report a missing view.
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShareNow;
      MaterialButton btnShareNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.dirLevLayout;
      ConstraintLayout dirLevLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dirLevLayout == null) {
        break missingId;
      }

      id = R.id.directionTv;
      TextView directionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (directionTv == null) {
        break missingId;
      }

      id = R.id.divDirection;
      // No cast, so only absence can fail this step.
      View divDirection = ViewBindings.findChildViewById(rootView, id);
      if (divDirection == null) {
        break missingId;
      }

      id = R.id.divLeverage;
      View divLeverage = ViewBindings.findChildViewById(rootView, id);
      if (divLeverage == null) {
        break missingId;
      }

      id = R.id.id_qrcode_img_code;
      ImageView idQrcodeImgCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeImgCode == null) {
        break missingId;
      }

      id = R.id.id_qrcode_tv_referral;
      TextView idQrcodeTvReferral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeTvReferral == null) {
        break missingId;
      }

      id = R.id.id_qrcode_tv_scan;
      TextView idQrcodeTvScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeTvScan == null) {
        break missingId;
      }

      id = R.id.ivChoosePNL;
      ImageView ivChoosePNL = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePNL == null) {
        break missingId;
      }

      id = R.id.ivChooseROE;
      ImageView ivChooseROE = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChooseROE == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShareBg;
      ImageView ivShareBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.ivShareLogo;
      ImageView ivShareLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareLogo == null) {
        break missingId;
      }

      id = R.id.layoutChoosePNL;
      LinearLayout layoutChoosePNL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePNL == null) {
        break missingId;
      }

      id = R.id.layoutChooseROE;
      LinearLayout layoutChooseROE = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseROE == null) {
        break missingId;
      }

      id = R.id.layoutQRCode;
      ConstraintLayout layoutQRCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCode == null) {
        break missingId;
      }

      id = R.id.layoutRoePnl;
      ConstraintLayout layoutRoePnl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRoePnl == null) {
        break missingId;
      }

      id = R.id.layoutShareButton;
      ConstraintLayout layoutShareButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareButton == null) {
        break missingId;
      }

      id = R.id.layoutShareDetail;
      LinearLayout layoutShareDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareDetail == null) {
        break missingId;
      }

      id = R.id.layoutShareInfo;
      ConstraintLayout layoutShareInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareInfo == null) {
        break missingId;
      }

      id = R.id.leverageTv;
      TextView leverageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leverageTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.runTimeTv;
      TextView runTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runTimeTv == null) {
        break missingId;
      }

      id = R.id.shareContentLayout;
      ConstraintLayout shareContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.shareTimeTv;
      TextView shareTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareTimeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tv_cal_title;
      TextView tvCalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalTitle == null) {
        break missingId;
      }

      id = R.id.tvChoosePnl;
      TextView tvChoosePnl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePnl == null) {
        break missingId;
      }

      id = R.id.tvChooseROE;
      TextView tvChooseROE = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseROE == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      TextView tvPnl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_price_range_title;
      TextView tvPriceRangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRangeTitle == null) {
        break missingId;
      }

      id = R.id.tvQRCodeLabel;
      TextView tvQRCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQRCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView tvStrategyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyName == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name_separator;
      // Read as a plain View like the two dividers, so only absence matters for this id.
      View tvStrategyNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyNameSeparator == null) {
        break missingId;
      }

      id = R.id.tvUSDT;
      TextView tvUSDT = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUSDT == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. Passing a view of another
      // class to bind reaches this line only if all 37 ids were found, and then throws a
      // ClassCastException.
      return new ActivityShareStrategy2Binding((FrameLayout) rootView, btnSave, btnShareNow,
          dirLevLayout, directionTv, divDirection, divLeverage, idQrcodeImgCode, idQrcodeTvReferral,
          idQrcodeTvScan, ivChoosePNL, ivChooseROE, ivClose, ivShareBg, ivShareLogo,
          layoutChoosePNL, layoutChooseROE, layoutQRCode, layoutRoePnl, layoutShareButton,
          layoutShareDetail, layoutShareInfo, leverageTv, priceRangeTv, runTimeTv,
          shareContentLayout, shareTimeTv, symbolTv, tvCalTitle, tvChoosePnl, tvChooseROE, tvPnl,
          tvPriceRangeTitle, tvQRCodeLabel, tvShareTitle, tvStrategyName, tvStrategyNameSeparator,
          tvUSDT);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message shows the id as written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type serves every missing id; only the appended name tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
