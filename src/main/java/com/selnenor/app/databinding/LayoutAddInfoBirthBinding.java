/*
 * Binds the layout_add_info_birth resource: a LinearLayout holding a warning TextView and three
 * FrameLayout inputs for day, month and year, each paired with an AppCompatTextView. bind resolves
 * all seven children by id in a fixed order and only then builds the binding, so all fields are
 * non-null once it returns. Any absent id ends binding with a NullPointerException that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAddInfoBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * birthWarnMsg is a plain TextView while the three date labels are AppCompatTextView, so only
   * the labels expose AppCompat-specific methods without a cast.
   */
  @NonNull
  public final TextView birthWarnMsg;

  /**
   * Each date part has two fields, a FrameLayout input and an AppCompatTextView label, found under
   * distinct ids such as inputBirthDateDay and tvBirthDateDay.
   */
  @NonNull
  public final FrameLayout inputBirthDateDay;

  @NonNull
  public final FrameLayout inputBirthDateMonth;

  @NonNull
  public final FrameLayout inputBirthDateYear;

  @NonNull
  public final AppCompatTextView tvBirthDateDay;

  @NonNull
  public final AppCompatTextView tvBirthDateMonth;

  @NonNull
  public final AppCompatTextView tvBirthDateYear;

  private LayoutAddInfoBirthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthWarnMsg, @NonNull FrameLayout inputBirthDateDay,
      @NonNull FrameLayout inputBirthDateMonth, @NonNull FrameLayout inputBirthDateYear,
      @NonNull AppCompatTextView tvBirthDateDay, @NonNull AppCompatTextView tvBirthDateMonth,
      @NonNull AppCompatTextView tvBirthDateYear) {
    this.rootView = rootView;
    this.birthWarnMsg = birthWarnMsg;
    this.inputBirthDateDay = inputBirthDateDay;
    this.inputBirthDateMonth = inputBirthDateMonth;
    this.inputBirthDateYear = inputBirthDateYear;
    this.tvBirthDateDay = tvBirthDateDay;
    this.tvBirthDateMonth = tvBirthDateMonth;
    this.tvBirthDateYear = tvBirthDateYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddInfoBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddInfoBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attachment is done by the addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_add_info_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddInfoBirthBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    // Lookups go warning text first, then inputs for day, month and year, then labels for day,
    // month and year. If only tvBirthDateMonth is missing, five lookups succeed, the sixth breaks,
    // and that name is reported.
    missingId: {
      id = R.id.birthWarnMsg;
      TextView birthWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (birthWarnMsg == null) {
        break missingId;
      }

      id = R.id.inputBirthDateDay;
      FrameLayout inputBirthDateDay = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDateDay == null) {
        break missingId;
      }

      id = R.id.inputBirthDateMonth;
      FrameLayout inputBirthDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDateMonth == null) {
        break missingId;
      }

      id = R.id.inputBirthDateYear;
      FrameLayout inputBirthDateYear = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDateYear == null) {
        break missingId;
      }

      id = R.id.tvBirthDateDay;
      AppCompatTextView tvBirthDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateDay == null) {
        break missingId;
      }

      id = R.id.tvBirthDateMonth;
      AppCompatTextView tvBirthDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateMonth == null) {
        break missingId;
      }

      id = R.id.tvBirthDateYear;
      AppCompatTextView tvBirthDateYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateYear == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Another type throws ClassCastException here, after all seven
      // lookups have already succeeded.
      return new LayoutAddInfoBirthBinding((LinearLayout) rootView, birthWarnMsg, inputBirthDateDay,
          inputBirthDateMonth, inputBirthDateYear, tvBirthDateDay, tvBirthDateMonth, tvBirthDateYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
