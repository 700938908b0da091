/*
 * Holds the views of the dialog_simple_text_select layout: inflate builds the layout and passes
 * its root to bind, which looks up the cancel TextView and the RecyclerView and stores them in
 * final fields with the LinearLayout root. bind throws a NullPointerException naming the first id
 * it cannot find, so renaming or removing one of these ids in the layout breaks every caller at
 * bind time.
 */
package com.selnenor.android.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.context.LayoutIds;
import com.selnenor.app.R;

public final class DialogSimpleTextSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvSelectCommon;

  private DialogSimpleTextSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull RecyclerView rvSelectCommon) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvSelectCommon = rvSelectCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is a separate step, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_simple_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTextSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to the id that failed; btn_cancel is checked first,
    // so if both are missing only btn_cancel is named.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_select_common;
      RecyclerView rvSelectCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCommon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogSimpleTextSelectBinding((LinearLayout) rootView, btnCancel, rvSelectCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
