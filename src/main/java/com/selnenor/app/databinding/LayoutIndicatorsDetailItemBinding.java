/*
 * Binds one indicator detail row: a LinearLayout with add and reduce buttons, a colour tag, an
 * amount input, a checked mark, an input container and a title. inflate builds the tree and passes
 * it to bind. bind resolves all seven children in declaration order and returns a binding only
 * when every one is found, naming the first missing id in the thrown exception. The fields are
 * final and non-null, so code can read them without checks.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

public final class LayoutIndicatorsDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnReduce;

  /**
   * Typed as plain View, so only generic View methods such as background or visibility are
   * available without a cast.
   */
  @NonNull
  public final View colorTag;

  /**
   * Material TextInputEditText, so that class's text-input features are available without a cast.
   */
  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only way in, which is what guarantees every argument is non-null.
   */
  private LayoutIndicatorsDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAdd, @NonNull ImageView btnReduce, @NonNull View colorTag,
      @NonNull TextInputEditText edtAmount, @NonNull ImageView imgChecked,
      @NonNull LinearLayout layoutInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.colorTag = colorTag;
    this.edtAmount = edtAmount;
    this.imgChecked = imgChecked;
    this.layoutInput = layoutInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag is false here; the explicit addView below attaches instead and throws if parent
    // is null.
    View root = inflater.inflate(R.layout.layout_indicators_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorsDetailItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Seven lookups run in order; for example, if color_tag and tv_title are both absent, the
    // block stops at color_tag and that is the id reported.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      ImageView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.color_tag;
      View colorTag = ViewBindings.findChildViewById(rootView, id);
      if (colorTag == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutIndicatorsDetailItemBinding((LinearLayout) rootView, btnAdd, btnReduce,
          colorTag, edtAmount, imgChecked, layoutInput, tvTitle);
    }
    // id still holds the failed lookup because each assignment comes before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
