/*
 * Holds direct references to the seven child views of the pay-method detail card, so callers can
 * fill them without repeated lookups. Both inflate overloads end in bind, which looks each child
 * up by id in a fixed order. It then casts the root to LinearLayout and passes everything to the
 * private constructor. Fields are set only there, so an instance exists only when every lookup
 * succeeded.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderPaymethodDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class is accepted for cursor_view.
   */
  @NonNull
  public final View cursorView;

  @NonNull
  public final ImageView imgPicture;

  /**
   * A LinearLayout, so the view at item_container must be that class or its subclass, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout layoutItemPicture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayNote;

  @NonNull
  public final TextView tvPictureName;

  /**
   * Called only from bind after all seven lookups returned non-null.
   */
  private LayoutC2cOrderPaymethodDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull View cursorView, @NonNull ImageView imgPicture, @NonNull LinearLayout itemContainer,
      @NonNull LinearLayout layoutItemPicture, @NonNull TextView tvName,
      @NonNull TextView tvPayNote, @NonNull TextView tvPictureName) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.imgPicture = imgPicture;
    this.itemContainer = itemContainer;
    this.layoutItemPicture = layoutItemPicture;
    this.tvName = tvName;
    this.tvPayNote = tvPayNote;
    this.tvPictureName = tvPictureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderPaymethodDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderPaymethodDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the explicit addView
    // below attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_c2c_order_paymethod_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a missing view throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderPaymethodDetailCardBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each id is stored before its search, so a break leaves id holding the first missing view.
    missingId: {
      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.layout_item_picture;
      LinearLayout layoutItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_note;
      TextView tvPayNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNote == null) {
        break missingId;
      }

      id = R.id.tv_picture_name;
      TextView tvPictureName = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureName == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast throws if the layout root is not a
      // LinearLayout.
      return new LayoutC2cOrderPaymethodDetailCardBinding((LinearLayout) rootView, cursorView,
          imgPicture, itemContainer, layoutItemPicture, tvName, tvPayNote, tvPictureName);
    }
    // If tv_pay_note were the first missing view, the message would end with a name of the form
    // package:id/tv_pay_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
