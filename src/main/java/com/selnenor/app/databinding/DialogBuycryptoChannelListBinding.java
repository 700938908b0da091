/*
 * Binds the dialog_buycrypto_channel_list layout to typed fields: the confirm button, the preview
 * block, the list and six pay and receive text views. Both inflate overloads end in bind, which
 * resolves every child under the root and only then calls the private constructor, so no instance
 * can exist with a missing view. Callers keep one instance and show getRoot as the dialog content,
 * and each field refers to the same view for the whole life of the instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBuycryptoChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBottomConfirm;

  @NonNull
  public final LinearLayout layoutTradePreview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayCurrency;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvReceiveCurrency;

  @NonNull
  public final TextView tvReceiveTitle;

  private DialogBuycryptoChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomConfirm, @NonNull LinearLayout layoutTradePreview,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayCurrency, @NonNull TextView tvPayTitle,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvReceiveCurrency,
      @NonNull TextView tvReceiveTitle) {
    this.rootView = rootView;
    this.btnBottomConfirm = btnBottomConfirm;
    this.layoutTradePreview = layoutTradePreview;
    this.recyclerView = recyclerView;
    this.tvPayAmount = tvPayAmount;
    this.tvPayCurrency = tvPayCurrency;
    this.tvPayTitle = tvPayTitle;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveCurrency = tvReceiveCurrency;
    this.tvReceiveTitle = tvReceiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height are not turned into layout params,
   * and the view is left unattached for the caller to place.
   */
  @NonNull
  public static DialogBuycryptoChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycryptoChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs; parent, when given, still supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_buycrypto_channel_list, parent, false);
    // attachToParent true requires a non-null parent, since the add is made on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up by id in a fixed order under rootView, and the first absent one ends
   * the search; with both tv_pay_title and tv_receive_title missing, only tv_pay_title is
   * reported.
   */
  @NonNull
  public static DialogBuycryptoChannelListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_bottom_confirm;
      MaterialButton btnBottomConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBottomConfirm == null) {
        break missingId;
      }

      id = R.id.layout_trade_preview;
      LinearLayout layoutTradePreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTradePreview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_currency;
      TextView tvPayCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayCurrency == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_receive_currency;
      TextView tvReceiveCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCurrency == null) {
        break missingId;
      }

      id = R.id.tv_receive_title;
      TextView tvReceiveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      // All nine children are non-null here; the root cast throws ClassCastException if bind was
      // given a view that is not a LinearLayout.
      return new DialogBuycryptoChannelListBinding((LinearLayout) rootView, btnBottomConfirm,
          layoutTradePreview, recyclerView, tvPayAmount, tvPayCurrency, tvPayTitle, tvReceiveAmount,
          tvReceiveCurrency, tvReceiveTitle);
    }
    // getResourceName gives a package:type/entry string, so a missing confirm button shows as a
    // name ending in id/btn_bottom_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
