/*
 * Gives typed access to the views of the dialog_strategy_create layout, whose root is a
 * RoundConstraintLayout. Callers either inflate through one of the inflate methods or call bind on
 * a root that is already inflated. bind looks up twenty-five required descendants by ID, one after
 * another, and hands them with the cast root to the private constructor. A binding therefore
 * exists only when every view was found, so its public final fields can be read without null
 * checks. The first absent ID stops the lookup with a NullPointerException naming that resource. A
 * view whose class differs from its field type throws ClassCastException instead.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyCreateBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout to match the layout's root element; bind's cast enforces it and
   * getRoot returns it with that type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LabelValueItemLayout labelValueAvailable;

  @NonNull
  public final LabelValueItemLayout labelValueMinMax;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * The field type follows the widget class in the layout, not the ID's wording, so this field
   * named layoutInput holds a HintsInputView.
   */
  @NonNull
  public final HintsInputView layoutInput;

  @NonNull
  public final LinearLayout layoutParamContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final RecyclerView recyclerAdvanced;

  @NonNull
  public final RecyclerView recyclerBase;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final TextView tvAdvancedTitle;

  @NonNull
  public final TextView tvEstApr;

  @NonNull
  public final RoundTextView tvLeverage;

  @NonNull
  public final TextView tvLeverageCopy;

  @NonNull
  public final TextView tvMainLabel;

  @NonNull
  public final TextView tvParamsTrigger;

  @NonNull
  public final TextView tvStrategyName;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvToManual;

  /**
   * Typed as plain View, so any widget class under this ID is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View viewLintel;

  @NonNull
  public final View viewSplit;

  /**
   * Parameters are positional and several share a type, for example recyclerAdvanced and
   * recyclerBase, or the run of TextViews. Reordering them here or in bind's call would still
   * compile but would silently wire fields to the wrong views.
   */
  private DialogStrategyCreateBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivSymbol, @NonNull ImageView ivTransfer,
      @NonNull LabelValueItemLayout labelValueAvailable,
      @NonNull LabelValueItemLayout labelValueMinMax, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutContent, @NonNull HintsInputView layoutInput,
      @NonNull LinearLayout layoutParamContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProfitChartView profitChartView, @NonNull RecyclerView recyclerAdvanced,
      @NonNull RecyclerView recyclerBase, @NonNull SelnenorSeekbar seekbar,
      @NonNull TextView tvAdvancedTitle, @NonNull TextView tvEstApr,
      @NonNull RoundTextView tvLeverage, @NonNull TextView tvLeverageCopy,
      @NonNull TextView tvMainLabel, @NonNull TextView tvParamsTrigger,
      @NonNull TextView tvStrategyName, @NonNull TextView tvSymbolName,
      @NonNull TextView tvToManual, @NonNull View viewLintel, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivSymbol = ivSymbol;
    this.ivTransfer = ivTransfer;
    this.labelValueAvailable = labelValueAvailable;
    this.labelValueMinMax = labelValueMinMax;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutInput = layoutInput;
    this.layoutParamContainer = layoutParamContainer;
    this.nestedScrollView = nestedScrollView;
    this.profitChartView = profitChartView;
    this.recyclerAdvanced = recyclerAdvanced;
    this.recyclerBase = recyclerBase;
    this.seekbar = seekbar;
    this.tvAdvancedTitle = tvAdvancedTitle;
    this.tvEstApr = tvEstApr;
    this.tvLeverage = tvLeverage;
    this.tvLeverageCopy = tvLeverageCopy;
    this.tvMainLabel = tvMainLabel;
    this.tvParamsTrigger = tvParamsTrigger;
    this.tvStrategyName = tvStrategyName;
    this.tvSymbolName = tvSymbolName;
    this.tvToManual = tvToManual;
    this.viewLintel = viewLintel;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Covariant return of RoundConstraintLayout spares callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogStrategyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes give no LayoutParams
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated view even when attachToParent is true.
    // Passing true would make the inflater return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_strategy_create, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent: with both
      // ivSymbol and seekbar missing, the error names ivSymbol.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.labelValueAvailable;
      // findChildViewById is generic, so assigning its result inserts a cast. If the layout puts
      // another widget class under labelValueAvailable, this line throws ClassCastException rather
      // than reporting a missing view.
      LabelValueItemLayout labelValueAvailable = ViewBindings.findChildViewById(rootView, id);
      if (labelValueAvailable == null) {
        break missingId;
      }

      id = R.id.labelValueMinMax;
      LabelValueItemLayout labelValueMinMax = ViewBindings.findChildViewById(rootView, id);
      if (labelValueMinMax == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      // Like the other custom classes here, HintsInputView must be the exact class, or a subclass,
      // of the layout element, or the assignment's cast fails.
      HintsInputView layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutParamContainer;
      LinearLayout layoutParamContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutParamContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.recyclerAdvanced;
      RecyclerView recyclerAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdvanced == null) {
        break missingId;
      }

      id = R.id.recyclerBase;
      RecyclerView recyclerBase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBase == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvAdvancedTitle;
      TextView tvAdvancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedTitle == null) {
        break missingId;
      }

      id = R.id.tvEstApr;
      TextView tvEstApr = ViewBindings.findChildViewById(rootView, id);
      if (tvEstApr == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      RoundTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvLeverageCopy;
      TextView tvLeverageCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageCopy == null) {
        break missingId;
      }

      id = R.id.tvMainLabel;
      TextView tvMainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLabel == null) {
        break missingId;
      }

      id = R.id.tvParamsTrigger;
      TextView tvParamsTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvParamsTrigger == null) {
        break missingId;
      }

      id = R.id.tvStrategyName;
      TextView tvStrategyName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyName == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvToManual;
      TextView tvToManual = ViewBindings.findChildViewById(rootView, id);
      if (tvToManual == null) {
        break missingId;
      }

      id = R.id.viewLintel;
      // Assigned to a plain View, so only absence of the ID can fail this lookup; the same holds
      // for viewSplit below.
      View viewLintel = ViewBindings.findChildViewById(rootView, id);
      if (viewLintel == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The root is cast
      // only now, so a root that is not a RoundConstraintLayout throws ClassCastException after
      // all twenty-five lookups have succeeded.
      return new DialogStrategyCreateBinding((RoundConstraintLayout) rootView, btnConfirm, ivSymbol,
          ivTransfer, labelValueAvailable, labelValueMinMax, layoutBottom, layoutContent,
          layoutInput, layoutParamContainer, nestedScrollView, profitChartView, recyclerAdvanced,
          recyclerBase, seekbar, tvAdvancedTitle, tvEstApr, tvLeverage, tvLeverageCopy, tvMainLabel,
          tvParamsTrigger, tvStrategyName, tvSymbolName, tvToManual, viewLintel, viewSplit);
    }
    // Reached only through a break, so id is the first missing view's ID. getResourceName returns
    // it in package:type/entry form, for example one ending in id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
