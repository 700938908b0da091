/*
 * Binds R.layout.layout_c2c_appeal_attach_cell, whose children are inflated straight into a
 * caller-supplied parent instead of under a root of their own. inflate adds the layout to parent
 * and then binds parent itself, so getRoot returns that parent as a plain View and bind performs
 * no cast. bind needs all six children, from btn_remove through tv_doc_name, and throws on the
 * first one that is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cAppealAttachCellBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the children were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final TextView tvDocName;

  private LayoutC2cAppealAttachCellBinding(@NonNull View rootView, @NonNull ImageView btnRemove,
      @NonNull ImageView imgAdd, @NonNull FrameLayout imgContainer, @NonNull ImageView imgContent,
      @NonNull LinearLayout layoutDocument, @NonNull TextView tvDocName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.imgAdd = imgAdd;
    this.imgContainer = imgContainer;
    this.imgContent = imgContent;
    this.layoutDocument = layoutDocument;
    this.tvDocName = tvDocName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cAppealAttachCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this throws with the name "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the children
    // exist under parent by the time bind searches it. Calling bind before this line would find
    // none of them.
    inflater.inflate(R.layout.layout_c2c_appeal_attach_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutC2cAppealAttachCellBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_container;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View containing the six ids is accepted.
      return new LayoutC2cAppealAttachCellBinding(rootView, btnRemove, imgAdd, imgContainer,
          imgContent, layoutDocument, tvDocName);
    }
    // For example, if img_container is missing after btn_remove and img_add were found, the break
    // leaves id at R.id.img_container and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
