/*
 * Gives typed access to the layout_funds_history_list_item layout: a LinearLayout root containing
 * an ImageView, a RoundLinearLayout and six TextViews. Both inflate overloads build the tree and
 * delegate to bind, which resolves all eight ids in sequence and constructs the binding only after
 * every lookup succeeds. A missing view stops the sequence at once and the exception names that
 * id, so later ids are not checked. The public fields are final and set once in the private
 * constructor, so each binding stays tied to the one view tree it was built from.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

public final class LayoutFundsHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFundsHisListCoin;

  /**
   * RoundLinearLayout comes from the com.selnenor.android.runtime.roundRect package. bind only
   * requires the view under this id to be of that type.
   */
  @NonNull
  public final RoundLinearLayout layoutFundsHisItem;

  @NonNull
  public final TextView tvFundsStatus;

  @NonNull
  public final TextView txtFundsHisListAmount;

  @NonNull
  public final TextView txtFundsHisListBalance;

  @NonNull
  public final TextView txtFundsHisListCoinName;

  @NonNull
  public final TextView txtFundsHisListTime;

  @NonNull
  public final TextView txtFundsHisListType;

  private LayoutFundsHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFundsHisListCoin, @NonNull RoundLinearLayout layoutFundsHisItem,
      @NonNull TextView tvFundsStatus, @NonNull TextView txtFundsHisListAmount,
      @NonNull TextView txtFundsHisListBalance, @NonNull TextView txtFundsHisListCoinName,
      @NonNull TextView txtFundsHisListTime, @NonNull TextView txtFundsHisListType) {
    this.rootView = rootView;
    this.imgFundsHisListCoin = imgFundsHisListCoin;
    this.layoutFundsHisItem = layoutFundsHisItem;
    this.tvFundsStatus = tvFundsStatus;
    this.txtFundsHisListAmount = txtFundsHisListAmount;
    this.txtFundsHisListBalance = txtFundsHisListBalance;
    this.txtFundsHisListCoinName = txtFundsHisListCoinName;
    this.txtFundsHisListTime = txtFundsHisListTime;
    this.txtFundsHisListType = txtFundsHisListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundsHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundsHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // then done by addView when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_funds_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundsHistoryListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Order matters only for the error. If both tv_funds_status and txt_funds_his_list_time are
    // absent, the exception names tv_funds_status, because it is checked third and the block exits
    // there.
    missingId: {
      id = R.id.img_funds_his_list_coin;
      ImageView imgFundsHisListCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgFundsHisListCoin == null) {
        break missingId;
      }

      id = R.id.layout_funds_his_item;
      // Each found view's type is checked by the cast on assignment, so a plain LinearLayout under
      // this id would throw ClassCastException instead of breaking out.
      RoundLinearLayout layoutFundsHisItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundsHisItem == null) {
        break missingId;
      }

      id = R.id.tv_funds_status;
      TextView tvFundsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFundsStatus == null) {
        break missingId;
      }

      id = R.id.txt_funds_his_list_amount;
      TextView txtFundsHisListAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFundsHisListAmount == null) {
        break missingId;
      }

      id = R.id.txt_funds_his_list_balance;
      TextView txtFundsHisListBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtFundsHisListBalance == null) {
        break missingId;
      }

      id = R.id.txt_funds_his_list_coin_name;
      TextView txtFundsHisListCoinName = ViewBindings.findChildViewById(rootView, id);
      if (txtFundsHisListCoinName == null) {
        break missingId;
      }

      id = R.id.txt_funds_his_list_time;
      TextView txtFundsHisListTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFundsHisListTime == null) {
        break missingId;
      }

      id = R.id.txt_funds_his_list_type;
      TextView txtFundsHisListType = ViewBindings.findChildViewById(rootView, id);
      if (txtFundsHisListType == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new LayoutFundsHistoryListItemBinding((LinearLayout) rootView, imgFundsHisListCoin,
          layoutFundsHisItem, tvFundsStatus, txtFundsHisListAmount, txtFundsHisListBalance,
          txtFundsHisListCoinName, txtFundsHisListTime, txtFundsHisListType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
