/*
 * Wraps the dialog_choose_account layout, a LinearLayout root with a RecyclerView for the list and
 * a LinearLayout add row, in an object with typed references to both. Both inflate overloads end
 * in bind, which resolves rv_head_list then toAdd and throws naming the first one absent. Filling
 * the list and handling taps on the add row are left to the caller.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHeadList;

  /**
   * Typed as a LinearLayout, so the layout must declare that class for the toAdd id; it is exposed
   * for the caller to attach click handling.
   */
  @NonNull
  public final LinearLayout toAdd;

  private DialogChooseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHeadList, @NonNull LinearLayout toAdd) {
    this.rootView = rootView;
    this.rvHeadList = rvHeadList;
    this.toAdd = toAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams at this point; the explicit addView attaches it and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.dialog_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_head_list;
      RecyclerView rvHeadList = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadList == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, toAdd is camel case, and the R field name follows it
      // exactly.
      id = R.id.toAdd;
      LinearLayout toAdd = ViewBindings.findChildViewById(rootView, id);
      if (toAdd == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogChooseAccountBinding((LinearLayout) rootView, rvHeadList, toAdd);
    }
    // Turns the missing id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
