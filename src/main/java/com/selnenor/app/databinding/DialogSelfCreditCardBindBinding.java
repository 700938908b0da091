/*
 * Wraps the dialog_self_credit_card_bind layout behind typed fields. inflate builds the view tree
 * and calls bind, which finds fourteen required views under the root FrameLayout: an EditText,
 * four AppCompatEditText inputs, a MaterialButton, two ImageViews, a LinearLayout, four TextViews
 * and a SelnenorWebView. Each lookup either succeeds or leaves the labeled block, and the resource
 * name of the missing ID then goes into a NullPointerException. Only a complete set of views
 * reaches the private constructor, so every public field of an instance is non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.web.SelnenorWebView;

import androidx.viewbinding.ViewBindings;

public final class DialogSelfCreditCardBindBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBind;

  /**
   * Declared as plain EditText, while the other inputs are AppCompatEditText. The lookup in bind
   * only needs the inflated view to be an instance of the declared field type.
   */
  @NonNull
  public final EditText edtCardNumber;

  @NonNull
  public final AppCompatEditText edtCardholderName;

  @NonNull
  public final AppCompatEditText edtCvv;

  @NonNull
  public final AppCompatEditText edtMonth;

  @NonNull
  public final AppCompatEditText edtYear;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgVisa;

  @NonNull
  public final LinearLayout layoutCardNumber;

  @NonNull
  public final TextView tvCardNumWarn;

  @NonNull
  public final TextView tvCardholderWarn;

  @NonNull
  public final TextView tvDateWarn;

  @NonNull
  public final TextView tvNotesContent;

  /**
   * Typed with the app's own SelnenorWebView class. The layout must inflate that class or a
   * subclass under the webview ID, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SelnenorWebView webview;

  private DialogSelfCreditCardBindBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBind, @NonNull EditText edtCardNumber,
      @NonNull AppCompatEditText edtCardholderName, @NonNull AppCompatEditText edtCvv,
      @NonNull AppCompatEditText edtMonth, @NonNull AppCompatEditText edtYear,
      @NonNull ImageView imgMaster, @NonNull ImageView imgVisa,
      @NonNull LinearLayout layoutCardNumber, @NonNull TextView tvCardNumWarn,
      @NonNull TextView tvCardholderWarn, @NonNull TextView tvDateWarn,
      @NonNull TextView tvNotesContent, @NonNull SelnenorWebView webview) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.edtCardNumber = edtCardNumber;
    this.edtCardholderName = edtCardholderName;
    this.edtCvv = edtCvv;
    this.edtMonth = edtMonth;
    this.edtYear = edtYear;
    this.imgMaster = imgMaster;
    this.imgVisa = imgVisa;
    this.layoutCardNumber = layoutCardNumber;
    this.tvCardNumWarn = tvCardNumWarn;
    this.tvCardholderWarn = tvCardholderWarn;
    this.tvDateWarn = tvDateWarn;
    this.tvNotesContent = tvNotesContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfCreditCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfCreditCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed for layout params while attachToRoot is false. addView below does the
    // attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_self_credit_card_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfCreditCardBindBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that failed. For example, if
    // edt_cvv is absent, the three earlier lookups succeed and the message names edt_cvv.
    int id;
    missingId: {
      id = R.id.btn_bind;
      MaterialButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edt_card_number;
      EditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_cardholder_name;
      AppCompatEditText edtCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (edtCardholderName == null) {
        break missingId;
      }

      id = R.id.edt_cvv;
      AppCompatEditText edtCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCvv == null) {
        break missingId;
      }

      id = R.id.edt_month;
      AppCompatEditText edtMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edt_year;
      AppCompatEditText edtYear = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_card_number;
      LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_num_warn;
      TextView tvCardNumWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumWarn == null) {
        break missingId;
      }

      id = R.id.tv_cardholder_warn;
      TextView tvCardholderWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardholderWarn == null) {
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

      id = R.id.webview;
      SelnenorWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. Otherwise
      // ClassCastException is thrown even though every lookup passed.
      return new DialogSelfCreditCardBindBinding((FrameLayout) rootView, btnBind, edtCardNumber,
          edtCardholderName, edtCvv, edtMonth, edtYear, imgMaster, imgVisa, layoutCardNumber,
          tvCardNumWarn, tvCardholderWarn, tvDateWarn, tvNotesContent, webview);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name, so the error states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
