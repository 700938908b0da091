/*
 * Binds the seventeen named views of activity_create_spot_dca_strategy to typed final fields.
 * These run from the create and preview buttons and the price and symbol texts to the
 * TradeKLineView, the two scroll views, the tab row and the view pager. inflate builds the layout
 * and passes its root to bind, which resolves each view by id in a fixed sequence. The private
 * constructor is called only when none is missing, so every public field is non-null and set
 * exactly once. Several fields use app-specific view classes, and each lookup requires the
 * layout's view to be of that class.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.ContractScrollView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.view.NoScrollViewPager;

public final class ActivityCreateSpotDcaStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivKlineTrigger;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  @NonNull
  public final ImageView priceDireIv;

  @NonNull
  public final ConstraintLayout scrollContentView;

  /**
   * scrollContentView and scrollView are each looked up from the root on their own, so each must
   * exist somewhere under it. bind does not check how the two are nested.
   */
  @NonNull
  public final ContractScrollView scrollView;

  @NonNull
  public final TradeKLineView smallKlineView;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RoundLinearLayout tabLayout;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final RoundTextView tvManual;

  @NonNull
  public final RoundTextView tvRecommend;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters follow the same order as the lookups in bind. Many share a type, so swapping two of
   * the same type, such as tvManual and tvRecommend, would still compile and bind the wrong view
   * to a field.
   */
  private ActivityCreateSpotDcaStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull MaterialButton btnPreview,
      @NonNull ImageView ivBack, @NonNull ImageView ivBook, @NonNull ImageView ivKlineTrigger,
      @NonNull TextView lastPriceTv, @NonNull LinearLayout layoutBottomButtons,
      @NonNull ImageView priceDireIv, @NonNull ConstraintLayout scrollContentView,
      @NonNull ContractScrollView scrollView, @NonNull TradeKLineView smallKlineView,
      @NonNull TextView symbolTv, @NonNull RoundLinearLayout tabLayout,
      @NonNull TextView tvActivityTitle, @NonNull RoundTextView tvManual,
      @NonNull RoundTextView tvRecommend, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnPreview = btnPreview;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivKlineTrigger = ivKlineTrigger;
    this.lastPriceTv = lastPriceTv;
    this.layoutBottomButtons = layoutBottomButtons;
    this.priceDireIv = priceDireIv;
    this.scrollContentView = scrollContentView;
    this.scrollView = scrollView;
    this.smallKlineView = smallKlineView;
    this.symbolTv = symbolTv;
    this.tabLayout = tabLayout;
    this.tvActivityTitle = tvActivityTitle;
    this.tvManual = tvManual;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSpotDcaStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are resolved without a parent's LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSpotDcaStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. parent only supplies layout params, and
    // addView attaches the root afterwards when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_create_spot_dca_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSpotDcaStrategyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of field name, which is also the constructor's parameter
    // order. On failure, the id reported is therefore the alphabetically first missing view.
    missingId: {
      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      MaterialButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBook;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ivKlineTrigger;
      ImageView ivKlineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (ivKlineTrigger == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.layoutBottomButtons;
      LinearLayout layoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.priceDireIv;
      ImageView priceDireIv = ViewBindings.findChildViewById(rootView, id);
      if (priceDireIv == null) {
        break missingId;
      }

      id = R.id.scrollContentView;
      ConstraintLayout scrollContentView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The generic lookup is cast to ContractScrollView at this assignment. A view with this id
      // of any other class throws ClassCastException rather than being treated as missing.
      ContractScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smallKlineView;
      TradeKLineView smallKlineView = ViewBindings.findChildViewById(rootView, id);
      if (smallKlineView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RoundLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvManual;
      RoundTextView tvManual = ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      RoundTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is the last check, so once it passes all seventeen views are known to be
      // non-null.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. A root of another class throws
      // ClassCastException only after all seventeen lookups have succeeded.
      return new ActivityCreateSpotDcaStrategyBinding((LinearLayout) rootView, btnCreate, btnPreview,
          ivBack, ivBook, ivKlineTrigger, lastPriceTv, layoutBottomButtons, priceDireIv,
          scrollContentView, scrollView, smallKlineView, symbolTv, tabLayout, tvActivityTitle,
          tvManual, tvRecommend, viewPager);
    }
    // Example: if ivBook is missing, btnCreate, btnPreview and ivBack are found and the break
    // leaves id at R.id.ivBook. The thirteen later views are never looked up before the exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
