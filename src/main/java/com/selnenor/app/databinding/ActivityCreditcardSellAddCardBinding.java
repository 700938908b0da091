/*
 * Binds the views of the add-card layout to typed final fields, so callers can use them without
 * looking each one up. Either inflate method builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by id in a fixed order and builds an
 * instance only when all thirteen are present. If any child is absent, binding stops with a
 * NullPointerException that names the first missing id. The root view must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so each
 * public field of an instance refers to a real child view.
 */
public final class ActivityCreditcardSellAddCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText edtCardnum;

  @NonNull
  public final TextInputEditText edtHolderName;

  @NonNull
  public final TextInputEditText edtMonth;

  @NonNull
  public final TextInputEditText edtYear;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgVisa;

  @NonNull
  public final LinearLayout layoutBottomLayout;

  @NonNull
  public final LinearLayout layoutInputCardnum;

  @NonNull
  public final TextView tvCardholderWarn;

  @NonNull
  public final TextView tvCardnumWarn;

  @NonNull
  public final TextView tvDateWarn;

  @NonNull
  public final TextView tvNotesContent;

  /**
   * Only stores references. All validation has already happened in bind, which is the only caller.
   */
  private ActivityCreditcardSellAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText edtCardnum,
      @NonNull TextInputEditText edtHolderName, @NonNull TextInputEditText edtMonth,
      @NonNull TextInputEditText edtYear, @NonNull ImageView imgMaster, @NonNull ImageView imgVisa,
      @NonNull LinearLayout layoutBottomLayout, @NonNull LinearLayout layoutInputCardnum,
      @NonNull TextView tvCardholderWarn, @NonNull TextView tvCardnumWarn,
      @NonNull TextView tvDateWarn, @NonNull TextView tvNotesContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCardnum = edtCardnum;
    this.edtHolderName = edtHolderName;
    this.edtMonth = edtMonth;
    this.edtYear = edtYear;
    this.imgMaster = imgMaster;
    this.imgVisa = imgVisa;
    this.layoutBottomLayout = layoutBottomLayout;
    this.layoutInputCardnum = layoutInputCardnum;
    this.tvCardholderWarn = tvCardholderWarn;
    this.tvCardnumWarn = tvCardnumWarn;
    this.tvDateWarn = tvDateWarn;
    this.tvNotesContent = tvNotesContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditcardSellAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent. This suits a caller that installs getRoot() itself, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditcardSellAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new view when it attaches. That would hand bind the wrong root. The parent is still
    // passed so the root gets layout params that match the parent.
    View root = inflater.inflate(R.layout.activity_creditcard_sell_add_card, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditcardSellAddCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both btn_confirm
      // and edt_cardnum are absent, the error names btn_confirm, because the block exits at the
      // first null.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_cardnum;
      TextInputEditText edtCardnum = ViewBindings.findChildViewById(rootView, id);
      if (edtCardnum == null) {
        break missingId;
      }

      id = R.id.edt_holder_name;
      TextInputEditText edtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtHolderName == null) {
        break missingId;
      }

      id = R.id.edt_month;
      TextInputEditText edtMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edt_year;
      TextInputEditText edtYear = ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.img_master;
      ImageView imgMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.img_visa;
      ImageView imgVisa = ViewBindings.findChildViewById(rootView, id);
      if (imgVisa == null) {
        break missingId;
      }

      id = R.id.layout_bottom_layout;
      LinearLayout layoutBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_input_cardnum;
      LinearLayout layoutInputCardnum = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCardnum == null) {
        break missingId;
      }

      id = R.id.tv_cardholder_warn;
      TextView tvCardholderWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardholderWarn == null) {
        break missingId;
      }

      id = R.id.tv_cardnum_warn;
      TextView tvCardnumWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardnumWarn == null) {
        break missingId;
      }

      id = R.id.tv_date_warn;
      TextView tvDateWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWarn == null) {
        break missingId;
      }

      id = R.id.tv_notes_content;
      TextView tvNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesContent == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityCreditcardSellAddCardBinding((LinearLayout) rootView, btnConfirm,
          edtCardnum, edtHolderName, edtMonth, edtYear, imgMaster, imgVisa, layoutBottomLayout,
          layoutInputCardnum, tvCardholderWarn, tvCardnumWarn, tvDateWarn, tvNotesContent);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the numeric id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
