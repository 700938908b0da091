/*
 * Holds typed references to the views of the spot_pnl_dialog_date_range layout, so callers reach
 * each child without repeated lookups. Instances come only from bind, either called directly on an
 * existing view tree or reached through inflate, which loads the layout and hands its root to
 * bind. bind resolves all sixteen child views by ID. If any one is absent it throws an exception
 * naming the first absent ID, so a constructed binding always has every field set. The root must
 * be a LinearLayout, since bind casts it before calling the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.timepicker.TimePickerView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SpotPnlDialogDateRangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llQuickSelect;

  @NonNull
  public final LinearLayout llTimeSection;

  /**
   * Resolved from R.id.time_picker and cast to the runtime library's TimePickerView, so the layout
   * must declare that class or the cast in bind fails.
   */
  @NonNull
  public final TimePickerView timePicker;

  @NonNull
  public final RoundTextView tvEndDate;

  @NonNull
  public final RoundTextView tvNinetyDays;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final RoundTextView tvOneHundredEightyDays;

  @NonNull
  public final RoundTextView tvSevenDays;

  @NonNull
  public final RoundTextView tvStartDate;

  @NonNull
  public final RoundTextView tvThirtyDays;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View because bind does no cast for it, so any view type under
   * R.id.view_drag_indicator is accepted.
   */
  @NonNull
  public final View viewDragIndicator;

  /**
   * Private so that bind, which checks every reference first, is the only way to build an
   * instance; it only stores the references it receives.
   */
  private SpotPnlDialogDateRangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnReset,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llQuickSelect, @NonNull LinearLayout llTimeSection,
      @NonNull TimePickerView timePicker, @NonNull RoundTextView tvEndDate,
      @NonNull RoundTextView tvNinetyDays, @NonNull TextView tvNotice,
      @NonNull RoundTextView tvOneHundredEightyDays, @NonNull RoundTextView tvSevenDays,
      @NonNull RoundTextView tvStartDate, @NonNull RoundTextView tvThirtyDays,
      @NonNull TextView tvTitle, @NonNull View viewDragIndicator) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.llButtons = llButtons;
    this.llContent = llContent;
    this.llQuickSelect = llQuickSelect;
    this.llTimeSection = llTimeSection;
    this.timePicker = timePicker;
    this.tvEndDate = tvEndDate;
    this.tvNinetyDays = tvNinetyDays;
    this.tvNotice = tvNotice;
    this.tvOneHundredEightyDays = tvOneHundredEightyDays;
    this.tvSevenDays = tvSevenDays;
    this.tvStartDate = tvStartDate;
    this.tvThirtyDays = tvThirtyDays;
    this.tvTitle = tvTitle;
    this.viewDragIndicator = viewDragIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static SpotPnlDialogDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlDialogDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets a non-null parent supply layout params to
    // the root. It also keeps the inflated root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.spot_pnl_dialog_date_range, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so in that case parent must be non-null even
      // though it is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlDialogDateRangeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break out of the labelled block it still holds the
    // ID that failed.
    int id;
    // Any lookup returning null breaks out of this block, skips the constructor and lands on the
    // exception below. Lookups run in a fixed order, so if btn_reset and tv_title are both absent
    // the message names btn_reset.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_quick_select;
      LinearLayout llQuickSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuickSelect == null) {
        break missingId;
      }

      id = R.id.ll_time_section;
      LinearLayout llTimeSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeSection == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePickerView timePicker = (TimePickerView) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      RoundTextView tvEndDate = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_ninety_days;
      RoundTextView tvNinetyDays = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNinetyDays == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_one_hundred_eighty_days;
      RoundTextView tvOneHundredEightyDays = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneHundredEightyDays == null) {
        break missingId;
      }

      id = R.id.tv_seven_days;
      RoundTextView tvSevenDays = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDays == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      RoundTextView tvStartDate = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_thirty_days;
      RoundTextView tvThirtyDays = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_drag_indicator;
      View viewDragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDragIndicator == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SpotPnlDialogDateRangeBinding((LinearLayout) rootView, btnConfirm, btnReset,
          llButtons, llContent, llQuickSelect, llTimeSection, timePicker, tvEndDate, tvNinetyDays,
          tvNotice, tvOneHundredEightyDays, tvSevenDays, tvStartDate, tvThirtyDays, tvTitle,
          viewDragIndicator);
    }
    // Turns the numeric ID into its resource name, in the package:type/entry form, so the error
    // points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
