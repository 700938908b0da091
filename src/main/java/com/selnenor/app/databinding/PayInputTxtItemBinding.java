/*
 * Binds the pay_input_txt_item layout, an editable text field with a label text view under a
 * LinearLayout root. The inflate overloads build the tree and delegate to bind. bind finds the
 * edit field first and the label second, and throws naming the first one that is missing. Callers
 * read the entered text through editTxt.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class PayInputTxtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTxt;

  /**
   * Looked up under the same id, tip_name, that the picture item binding uses. Each binding
   * searches only its own root.
   */
  @NonNull
  public final TextView tipName;

  private PayInputTxtItemBinding(@NonNull LinearLayout rootView, @NonNull EditText editTxt,
      @NonNull TextView tipName) {
    this.rootView = rootView;
    this.editTxt = editTxt;
    this.tipName = tipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInputTxtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInputTxtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the new root is returned. It is added to parent afterwards only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_input_txt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInputTxtItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required child that was not found.
    int id;
    missingId: {
      // The id edit_txt maps to the field editTxt. Renaming it in the layout must be matched here.
      // With both children missing, the exception names edit_txt, because it is checked first.
      id = R.id.edit_txt;
      EditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.tip_name;
      TextView tipName = ViewBindings.findChildViewById(rootView, id);
      if (tipName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new PayInputTxtItemBinding((LinearLayout) rootView, editTxt, tipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
