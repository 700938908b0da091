/*
 * Holds typed references to the twenty children of the activity_fin_result layout. Its root is a
 * ConstraintLayout rather than the LinearLayout used by the other bindings here. The children are
 * two MaterialButtons, an ImageView, two plain Views, fourteen TextViews and a CommonTopBar; the
 * TextViews come in seven pairs, each t field beside a matching Str field. Both inflate overloads
 * finish in bind, which resolves the children in declaration order and either passes them all to
 * the private constructor or throws a NullPointerException naming the first absent ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityFinResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialButton btnCheck;

  @NonNull
  public final ImageView imvSuc;

  /**
   * line and split are resolved only as View, so callers get no widget-specific API for them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View split;

  /**
   * Each of these TextViews has a partner with the same name plus Str, bound from the same ID with
   * _str appended. For example, tAmount comes from R.id.t_amount and tAmountStr from
   * R.id.t_amount_str.
   */
  @NonNull
  public final TextView tAmount;

  @NonNull
  public final TextView tAmountStr;

  @NonNull
  public final TextView tApy;

  @NonNull
  public final TextView tApyStr;

  @NonNull
  public final TextView tDura;

  @NonNull
  public final TextView tDuraStr;

  @NonNull
  public final TextView tEarn;

  @NonNull
  public final TextView tEarnStr;

  @NonNull
  public final TextView tEnd;

  @NonNull
  public final TextView tEndStr;

  @NonNull
  public final TextView tStart;

  @NonNull
  public final TextView tStartStr;

  @NonNull
  public final TextView tTo;

  @NonNull
  public final TextView tToStr;

  @NonNull
  public final CommonTopBar topbar;

  /**
   * Fourteen parameters share the TextView type, so a swapped argument would compile and quietly
   * cross two fields. The order here must match the argument list in bind's return statement.
   */
  private ActivityFinResultBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull MaterialButton btnCheck, @NonNull ImageView imvSuc, @NonNull View line,
      @NonNull View split, @NonNull TextView tAmount, @NonNull TextView tAmountStr,
      @NonNull TextView tApy, @NonNull TextView tApyStr, @NonNull TextView tDura,
      @NonNull TextView tDuraStr, @NonNull TextView tEarn, @NonNull TextView tEarnStr,
      @NonNull TextView tEnd, @NonNull TextView tEndStr, @NonNull TextView tStart,
      @NonNull TextView tStartStr, @NonNull TextView tTo, @NonNull TextView tToStr,
      @NonNull CommonTopBar topbar) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnCheck = btnCheck;
    this.imvSuc = imvSuc;
    this.line = line;
    this.split = split;
    this.tAmount = tAmount;
    this.tAmountStr = tAmountStr;
    this.tApy = tApy;
    this.tApyStr = tApyStr;
    this.tDura = tDura;
    this.tDuraStr = tDuraStr;
    this.tEarn = tEarn;
    this.tEarnStr = tEarnStr;
    this.tEnd = tEnd;
    this.tEndStr = tEndStr;
    this.tStart = tStart;
    this.tStartStr = tStartStr;
    this.tTo = tTo;
    this.tToStr = tToStr;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the ConstraintLayout root itself for bind. Passing
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_fin_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinResultBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break carries the first missing ID to the error
    // below. For example, if R.id.t_earn is absent, the eleven lookups before it succeed, the
    // block exits with id equal to R.id.t_earn, and the remaining eight are skipped.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_check;
      MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.imv_suc;
      ImageView imvSuc = ViewBindings.findChildViewById(rootView, id);
      if (imvSuc == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById takes its return type from the variable. Declared as View, any view
      // class at R.id.line is accepted, whereas typed lookups such as tAmount would fail with a
      // ClassCastException on a mismatched class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.t_amount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.t_amount_str;
      TextView tAmountStr = ViewBindings.findChildViewById(rootView, id);
      if (tAmountStr == null) {
        break missingId;
      }

      id = R.id.t_apy;
      TextView tApy = ViewBindings.findChildViewById(rootView, id);
      if (tApy == null) {
        break missingId;
      }

      id = R.id.t_apy_str;
      TextView tApyStr = ViewBindings.findChildViewById(rootView, id);
      if (tApyStr == null) {
        break missingId;
      }

      id = R.id.t_dura;
      TextView tDura = ViewBindings.findChildViewById(rootView, id);
      if (tDura == null) {
        break missingId;
      }

      id = R.id.t_dura_str;
      TextView tDuraStr = ViewBindings.findChildViewById(rootView, id);
      if (tDuraStr == null) {
        break missingId;
      }

      id = R.id.t_earn;
      TextView tEarn = ViewBindings.findChildViewById(rootView, id);
      if (tEarn == null) {
        break missingId;
      }

      id = R.id.t_earn_str;
      TextView tEarnStr = ViewBindings.findChildViewById(rootView, id);
      if (tEarnStr == null) {
        break missingId;
      }

      id = R.id.t_end;
      TextView tEnd = ViewBindings.findChildViewById(rootView, id);
      if (tEnd == null) {
        break missingId;
      }

      id = R.id.t_end_str;
      TextView tEndStr = ViewBindings.findChildViewById(rootView, id);
      if (tEndStr == null) {
        break missingId;
      }

      id = R.id.t_start;
      TextView tStart = ViewBindings.findChildViewById(rootView, id);
      if (tStart == null) {
        break missingId;
      }

      id = R.id.t_start_str;
      TextView tStartStr = ViewBindings.findChildViewById(rootView, id);
      if (tStartStr == null) {
        break missingId;
      }

      id = R.id.t_to;
      TextView tTo = ViewBindings.findChildViewById(rootView, id);
      if (tTo == null) {
        break missingId;
      }

      id = R.id.t_to_str;
      TextView tToStr = ViewBindings.findChildViewById(rootView, id);
      if (tToStr == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityFinResultBinding((ConstraintLayout) rootView, btn, btnCheck, imvSuc, line,
          split, tAmount, tAmountStr, tApy, tApyStr, tDura, tDuraStr, tEarn, tEarnStr, tEnd,
          tEndStr, tStart, tStartStr, tTo, tToStr, topbar);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
