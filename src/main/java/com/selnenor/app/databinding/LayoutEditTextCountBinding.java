/*
 * Binds an edit-text-with-counter layout whose views are inflated directly into a caller-supplied
 * parent, exposing the TextInputEditText and its count MaterialTextView. inflate requires the
 * parent, adds the layout's views to it and then binds against the parent itself, so getRoot
 * returns that parent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.selnenor.app.R;

public final class LayoutEditTextCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText edtContent;

  @NonNull
  public final MaterialTextView tvCount;

  private LayoutEditTextCountBinding(@NonNull View rootView,
      @NonNull TextInputEditText edtContent, @NonNull MaterialTextView tvCount) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at runtime as well as annotated, because the layout is attached to it
    // and it becomes the binding's root; there is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become its children.
    inflater.inflate(R.layout.layout_edit_text_count, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEditTextCountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.edt_content;
      TextInputEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, so it is stored as a plain View with no
      // cast.
      return new LayoutEditTextCountBinding(rootView, edtContent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
