/*
 * Gives typed, non-null references to the seven child views of the activity_transfer_out layout
 * and to its LinearLayout root. An inflate overload inflates the layout, optionally adds it to a
 * parent and passes the root to bind. bind looks up each child by id and either returns a complete
 * binding or throws, so an existing instance never holds a null view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityTransferOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatEditText editNumber;

  @NonNull
  public final TextView finAval;

  @NonNull
  public final CommonTopBar headerLayout;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView txtExcp;

  private ActivityTransferOutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMax,
      @NonNull MaterialButton btnOk, @NonNull AppCompatEditText editNumber,
      @NonNull TextView finAval, @NonNull CommonTopBar headerLayout, @NonNull TextView tvCurrency,
      @NonNull TextView txtExcp) {
    this.rootView = rootView;
    this.btnMax = btnMax;
    this.btnOk = btnOk;
    this.editNumber = editNumber;
    this.finAval = finAval;
    this.headerLayout = headerLayout;
    this.tvCurrency = tvCurrency;
    this.txtExcp = txtExcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is done separately with
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order fixes which id is reported when several are missing. btnMax is checked before
   * btn_ok, so if both are absent the message names btnMax.
   */
  @NonNull
  public static ActivityTransferOutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnMax;
      TextView btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      // Field names are camel-cased from the snake_case ids, so R.id.btn_ok fills btnOk and
      // R.id.edit_number fills editNumber. A search for a field name will not find its id.
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_number;
      AppCompatEditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.fin_aval;
      TextView finAval = ViewBindings.findChildViewById(rootView, id);
      if (finAval == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CommonTopBar headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.txt_excp;
      TextView txtExcp = ViewBindings.findChildViewById(rootView, id);
      if (txtExcp == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityTransferOutBinding((LinearLayout) rootView, btnMax, btnOk, editNumber,
          finAval, headerLayout, tvCurrency, txtExcp);
    }
    // Turns the numeric id into its package:id/entry resource name so that the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
