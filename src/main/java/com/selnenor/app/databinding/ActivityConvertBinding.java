/*
 * Gives callers typed access to the views of the activity_convert layout, so they read fields
 * instead of looking up ids again and again. The two inflate methods turn the layout resource into
 * a view tree and pass its root to bind. bind looks up every required child by id in a fixed
 * order. It either returns an instance with every field set or throws an exception that names the
 * first id it could not find. After construction nothing changes, and each public field refers to
 * a view inside the tree that getRoot returns.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.convert.CountdownLoadingView;
import com.selnenor.app.ui.widget.AutoFitEditText;
import com.selnenor.app.ui.widget.AutoFitTextView;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityConvertBinding implements ViewBinding {
  /**
   * Holds the root of the inflated tree; bind casts the view it is given to RelativeLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.btn_convert_bottom, the one snake-case id in this layout, while the field name
   * is camel case; renaming the id in the XML means changing that lookup in bind.
   */
  @NonNull
  public final MaterialButton btnConvertBottom;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final LinearLayout cardFrom;

  /**
   * The two amount fields use AutoFitEditText, and four text fields use AutoFitTextView; the
   * layout must declare these classes or subclasses of them, because each lookup result is cast on
   * assignment.
   */
  @NonNull
  public final AutoFitEditText edtFromAmount;

  @NonNull
  public final AutoFitEditText edtToAmount;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivFromCurrency;

  @NonNull
  public final ImageView ivToCurrency;

  @NonNull
  public final FrameLayout layoutBonusWarn;

  @NonNull
  public final LinearLayout layoutFromCurrency;

  @NonNull
  public final LinearLayout layoutInputSoft;

  @NonNull
  public final LinearLayout layoutOneClickBuy;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutToCurrency;

  @NonNull
  public final LinearLayout layoutWarnTips;

  /**
   * Typed as CountdownLoadingView, so the element with id quoteLoadingView in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final CountdownLoadingView quoteLoadingView;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmountMax;

  @NonNull
  public final TextView tvAmountRange;

  @NonNull
  public final AutoFitTextView tvAvailableBalance;

  @NonNull
  public final TextView tvAvailableSymbol;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final AutoFitTextView tvFromCurrency;

  @NonNull
  public final TextView tvFromError;

  @NonNull
  public final AutoFitTextView tvQuotePrice;

  @NonNull
  public final AutoFitTextView tvToCurrency;

  @NonNull
  public final TextView tvWarnTip;

  /**
   * Receives the views that bind has already resolved, in field order; adding a view needs a
   * field, a parameter here and a lookup in bind, and the argument order of the constructor call
   * at the end of bind must stay in step.
   */
  private ActivityConvertBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConvertBottom, @NonNull TextView btnMax,
      @NonNull LinearLayout cardFrom, @NonNull AutoFitEditText edtFromAmount,
      @NonNull AutoFitEditText edtToAmount, @NonNull AppCompatImageView ivAdd,
      @NonNull ImageView ivFromCurrency, @NonNull ImageView ivToCurrency,
      @NonNull FrameLayout layoutBonusWarn, @NonNull LinearLayout layoutFromCurrency,
      @NonNull LinearLayout layoutInputSoft, @NonNull LinearLayout layoutOneClickBuy,
      @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutToCurrency,
      @NonNull LinearLayout layoutWarnTips, @NonNull CountdownLoadingView quoteLoadingView,
      @NonNull CommonTopBar topbar, @NonNull TextView tvAccountType, @NonNull TextView tvAmountMax,
      @NonNull TextView tvAmountRange, @NonNull AutoFitTextView tvAvailableBalance,
      @NonNull TextView tvAvailableSymbol, @NonNull TextView tvAvailableTitle,
      @NonNull AutoFitTextView tvFromCurrency, @NonNull TextView tvFromError,
      @NonNull AutoFitTextView tvQuotePrice, @NonNull AutoFitTextView tvToCurrency,
      @NonNull TextView tvWarnTip) {
    this.rootView = rootView;
    this.btnConvertBottom = btnConvertBottom;
    this.btnMax = btnMax;
    this.cardFrom = cardFrom;
    this.edtFromAmount = edtFromAmount;
    this.edtToAmount = edtToAmount;
    this.ivAdd = ivAdd;
    this.ivFromCurrency = ivFromCurrency;
    this.ivToCurrency = ivToCurrency;
    this.layoutBonusWarn = layoutBonusWarn;
    this.layoutFromCurrency = layoutFromCurrency;
    this.layoutInputSoft = layoutInputSoft;
    this.layoutOneClickBuy = layoutOneClickBuy;
    this.layoutRate = layoutRate;
    this.layoutToCurrency = layoutToCurrency;
    this.layoutWarnTips = layoutWarnTips;
    this.quoteLoadingView = quoteLoadingView;
    this.topbar = topbar;
    this.tvAccountType = tvAccountType;
    this.tvAmountMax = tvAmountMax;
    this.tvAmountRange = tvAmountRange;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvAvailableSymbol = tvAvailableSymbol;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvFromCurrency = tvFromCurrency;
    this.tvFromError = tvFromError;
    this.tvQuotePrice = tvQuotePrice;
    this.tvToCurrency = tvToCurrency;
    this.tvWarnTip = tvWarnTip;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the layout_width
   * and layout_height attributes of the root are ignored until the caller adds the returned root
   * to a container.
   */
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // which is what bind needs; a non-null parent still supplies layout params for that root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, but
   * not rootView itself, and it returns null when rootView is not a ViewGroup; in that case the
   * first lookup already fails.
   */
  @NonNull
  public static ActivityConvertBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed; a full pass returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      // Lookups run in field order, and only the first missing view is reported: if btnMax and
      // topbar are both absent, the message names btnMax, and topbar shows up only once btnMax is
      // restored.
      id = R.id.btn_convert_bottom;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // but of another class throws ClassCastException here instead of reaching the missing-id
      // error.
      MaterialButton btnConvertBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertBottom == null) {
        break missingId;
      }

      id = R.id.btnMax;
      TextView btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.cardFrom;
      LinearLayout cardFrom = ViewBindings.findChildViewById(rootView, id);
      if (cardFrom == null) {
        break missingId;
      }

      id = R.id.edtFromAmount;
      AutoFitEditText edtFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtFromAmount == null) {
        break missingId;
      }

      id = R.id.edtToAmount;
      AutoFitEditText edtToAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtToAmount == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivFromCurrency;
      ImageView ivFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivFromCurrency == null) {
        break missingId;
      }

      id = R.id.ivToCurrency;
      ImageView ivToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivToCurrency == null) {
        break missingId;
      }

      id = R.id.layoutBonusWarn;
      FrameLayout layoutBonusWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusWarn == null) {
        break missingId;
      }

      id = R.id.layoutFromCurrency;
      LinearLayout layoutFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromCurrency == null) {
        break missingId;
      }

      id = R.id.layoutInputSoft;
      LinearLayout layoutInputSoft = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSoft == null) {
        break missingId;
      }

      id = R.id.layoutOneClickBuy;
      LinearLayout layoutOneClickBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneClickBuy == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutToCurrency;
      LinearLayout layoutToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCurrency == null) {
        break missingId;
      }

      id = R.id.layoutWarnTips;
      LinearLayout layoutWarnTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnTips == null) {
        break missingId;
      }

      id = R.id.quoteLoadingView;
      CountdownLoadingView quoteLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (quoteLoadingView == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAmountMax;
      TextView tvAmountMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMax == null) {
        break missingId;
      }

      id = R.id.tvAmountRange;
      TextView tvAmountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRange == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      AutoFitTextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvAvailableSymbol;
      TextView tvAvailableSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSymbol == null) {
        break missingId;
      }

      id = R.id.tvAvailableTitle;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tvFromCurrency;
      AutoFitTextView tvFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrency == null) {
        break missingId;
      }

      id = R.id.tvFromError;
      TextView tvFromError = ViewBindings.findChildViewById(rootView, id);
      if (tvFromError == null) {
        break missingId;
      }

      id = R.id.tvQuotePrice;
      AutoFitTextView tvQuotePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotePrice == null) {
        break missingId;
      }

      id = R.id.tvToCurrency;
      AutoFitTextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      id = R.id.tvWarnTip;
      TextView tvWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share a type, such as the plain
      // TextViews and LinearLayouts, so swapping two of them would still compile but bind views to
      // the wrong fields.
      return new ActivityConvertBinding((RelativeLayout) rootView, btnConvertBottom, btnMax,
          cardFrom, edtFromAmount, edtToAmount, ivAdd, ivFromCurrency, ivToCurrency,
          layoutBonusWarn, layoutFromCurrency, layoutInputSoft, layoutOneClickBuy, layoutRate,
          layoutToCurrency, layoutWarnTips, quoteLoadingView, topbar, tvAccountType, tvAmountMax,
          tvAmountRange, tvAvailableBalance, tvAvailableSymbol, tvAvailableTitle, tvFromCurrency,
          tvFromError, tvQuotePrice, tvToCurrency, tvWarnTip);
    }
    // Converts the numeric id into its resource name of the form package:id/entry; for an absent
    // btnMax the message is "Missing required view with ID: " followed by a name ending in
    // id/btnMax.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate methods without being
    // declared; a layout that lacks one of these ids fails the first time it is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
