/*
 * Maps the activity_wallet_deposit layout onto 28 typed, final view fields plus the root. inflate
 * builds the tree from the layout and passes its root to bind. bind looks up each child id in the
 * same alphabetical order the fields are declared, stops at the first one not found and throws
 * with that id's resource name. Only when all are present does it call the private constructor, so
 * a caller gets either a binding whose every field is non-null or an exception, never a partial
 * object; the binding keeps no state beyond these references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so holding one means all 28 lookups succeeded; nothing here sets
 * text, listeners or visibility on the views.
 */
public final class ActivityWalletDepositBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
 * LinearLayout once every child was found.
 */
private final LinearLayout rootView;
/**
 * Typed LinearLayout despite the btn prefix, because bind casts it so; if the layout turns
 * btn_amount_all into a Button, bind throws ClassCastException rather than the missing-view
 * message.
 */
public final LinearLayout btnAmountAll;
/**
 * bind casts btn_deposit to MaterialButton, so the layout must declare that class or a subclass
 * for this id.
 */
public final MaterialButton btnDeposit;
/**
 * Also a LinearLayout, under the same cast rule as btnAmountAll.
 */
public final LinearLayout btnDisconnect;
/**
 * The only field typed as an editable text view; a plain EditText under edt_amount would fail the
 * TextInputEditText cast in bind.
 */
public final TextInputEditText edtAmount;
/**
 * icWallet through ivSpotAddress are the five ImageView fields; ImageButton and other ImageView
 * subclasses also pass their casts.
 */
public final ImageView icWallet;
public final ImageView imgCurrency;
public final ImageView imgNetwork;
public final ImageView ivContractAddress;
public final ImageView ivSpotAddress;
/**
 * Six LinearLayout containers named layout_..., checked in bind right after the images and before
 * the text views.
 */
public final LinearLayout layoutContractAddress;
public final LinearLayout layoutDepositAmount;
public final LinearLayout layoutItemBalance;
public final LinearLayout layoutSelectCurrency;
public final LinearLayout layoutSelectNetwork;
public final LinearLayout layoutSpotAddress;
/**
 * Thirteen TextView fields close the list; since MaterialButton and EditText extend TextView,
 * those types would also pass these casts.
 */
public final TextView tvAddress;
public final TextView tvAmountWarn;
public final TextView tvBalanceTitle;
public final TextView tvBalanceValue;
public final TextView tvChainWarn;
public final TextView tvContractAddress;
public final TextView tvCurrency;
public final TextView tvDepositAmount;
public final TextView tvDepositTo;
public final TextView tvNetwork;
public final TextView tvSelectCoin;
public final TextView tvSelectNetwork;
public final TextView tvSpotAddress;

/**
 * Takes the root and then the 28 views in field order; many neighbours share a type, thirteen
 * TextViews in a row, so swapping two arguments still compiles but puts views in the wrong fields.
 */
private ActivityWalletDepositBinding(LinearLayout rootView, LinearLayout btnAmountAll, MaterialButton btnDeposit,
        LinearLayout btnDisconnect, TextInputEditText edtAmount, ImageView icWallet, ImageView imgCurrency,
        ImageView imgNetwork, ImageView ivContractAddress, ImageView ivSpotAddress,
        LinearLayout layoutContractAddress, LinearLayout layoutDepositAmount, LinearLayout layoutItemBalance,
        LinearLayout layoutSelectCurrency, LinearLayout layoutSelectNetwork, LinearLayout layoutSpotAddress,
        TextView tvAddress, TextView tvAmountWarn, TextView tvBalanceTitle, TextView tvBalanceValue,
        TextView tvChainWarn, TextView tvContractAddress, TextView tvCurrency, TextView tvDepositAmount,
        TextView tvDepositTo, TextView tvNetwork, TextView tvSelectCoin, TextView tvSelectNetwork,
        TextView tvSpotAddress) {
    // Only assignments, with no null checks, because bind has already rejected every missing view
    // before calling here.
    this.rootView = rootView;
    this.btnAmountAll = btnAmountAll;
    this.btnDeposit = btnDeposit;
    this.btnDisconnect = btnDisconnect;
    this.edtAmount = edtAmount;
    this.icWallet = icWallet;
    this.imgCurrency = imgCurrency;
    this.imgNetwork = imgNetwork;
    this.ivContractAddress = ivContractAddress;
    this.ivSpotAddress = ivSpotAddress;
    this.layoutContractAddress = layoutContractAddress;
    this.layoutDepositAmount = layoutDepositAmount;
    this.layoutItemBalance = layoutItemBalance;
    this.layoutSelectCurrency = layoutSelectCurrency;
    this.layoutSelectNetwork = layoutSelectNetwork;
    this.layoutSpotAddress = layoutSpotAddress;
    this.tvAddress = tvAddress;
    this.tvAmountWarn = tvAmountWarn;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvChainWarn = tvChainWarn;
    this.tvContractAddress = tvContractAddress;
    this.tvCurrency = tvCurrency;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositTo = tvDepositTo;
    this.tvNetwork = tvNetwork;
    this.tvSelectCoin = tvSelectCoin;
    this.tvSelectNetwork = tvSelectNetwork;
    this.tvSpotAddress = tvSpotAddress;
}

/**
 * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
 * methods on the root without casting.
 */
@Override
public LinearLayout getRoot() {
    return rootView;
}

/**
 * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has no
 * container from which to build LayoutParams for the root.
 */
public static ActivityWalletDepositBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static ActivityWalletDepositBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's root rather than parent, which bind needs; parent,
    // when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_wallet_deposit, parent, false);
    // Attaching happens before bind, so if bind then throws, the view stays added to parent; with
    // attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Accepts a root inflated anywhere, not only by inflate. ViewBindings.findChildViewById searches
 * the root's descendants but not the root itself, and returns null when the root is not a
 * ViewGroup, which makes bind fail on btn_amount_all.
 */
public static ActivityWalletDepositBinding bind(View rootView) {
    // Declared outside the block so it survives to the throw; it always holds the id of the most
    // recent lookup.
    int id;
    // The label marks the block that control leaves when any lookup returns null; with no code
    // after the inner ifs, a null simply skips the rest of the nesting and runs off the block's
    // end.
    missingId:
    {
        // Lookups follow field order, and only the first missing view is reported: with both
        // tv_address and tv_spot_address absent, id stops at R.id.tv_address and the message names
        // it alone.
        id = R.id.btn_amount_all;
        // A view found under this id but of another class fails this cast with ClassCastException
        // before any null check, so type mismatches never reach the missing-view message.
        LinearLayout btnAmountAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnAmountAll != null) {
            id = R.id.btn_deposit;
            MaterialButton btnDeposit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDeposit != null) {
                id = R.id.btn_disconnect;
                LinearLayout btnDisconnect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnDisconnect != null) {
                    id = R.id.edt_amount;
                    // The narrowest cast in bind; the layout must use TextInputEditText or a
                    // subclass for edt_amount.
                    TextInputEditText edtAmount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtAmount != null) {
                        id = R.id.ic_wallet;
                        // Start of the five ImageView lookups; if the layout swaps one image for a
                        // non-ImageView, this chain fails on the cast, not the null check.
                        ImageView icWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (icWallet != null) {
                            id = R.id.img_currency;
                            ImageView imgCurrency = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgCurrency != null) {
                                id = R.id.img_network;
                                ImageView imgNetwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgNetwork != null) {
                                    id = R.id.iv_contract_address;
                                    ImageView ivContractAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivContractAddress != null) {
                                        id = R.id.iv_spot_address;
                                        ImageView ivSpotAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivSpotAddress != null) {
                                            // Containers are checked after all images; removing
                                            // layout_contract_address alone makes every later
                                            // check skip and the message name that id.
                                            id = R.id.layout_contract_address;
                                            LinearLayout layoutContractAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutContractAddress != null) {
                                                id = R.id.layout_deposit_amount;
                                                LinearLayout layoutDepositAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutDepositAmount != null) {
                                                    id = R.id.layout_item_balance;
                                                    LinearLayout layoutItemBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutItemBalance != null) {
                                                        id = R.id.layout_select_currency;
                                                        LinearLayout layoutSelectCurrency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutSelectCurrency != null) {
                                                            id = R.id.layout_select_network;
                                                            LinearLayout layoutSelectNetwork = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutSelectNetwork != null) {
                                                                id = R.id.layout_spot_address;
                                                                LinearLayout layoutSpotAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutSpotAddress != null) {
                                                                    // The 13 TextView lookups start here and run in
                                                                    // alphabetical order to tv_spot_address.
                                                                    id = R.id.tv_address;
                                                                    TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvAddress != null) {
                                                                        id = R.id.tv_amount_warn;
                                                                        TextView tvAmountWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvAmountWarn != null) {
                                                                            id = R.id.tv_balance_title;
                                                                            TextView tvBalanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvBalanceTitle != null) {
                                                                                id = R.id.tv_balance_value;
                                                                                TextView tvBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvBalanceValue != null) {
                                                                                    id = R.id.tv_chain_warn;
                                                                                    TextView tvChainWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvChainWarn != null) {
                                                                                        id = R.id.tv_contract_address;
                                                                                        TextView tvContractAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvContractAddress != null) {
                                                                                            id = R.id.tv_currency;
                                                                                            TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvCurrency != null) {
                                                                                                id = R.id.tv_deposit_amount;
                                                                                                TextView tvDepositAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvDepositAmount != null) {
                                                                                                    id = R.id.tv_deposit_to;
                                                                                                    TextView tvDepositTo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvDepositTo != null) {
                                                                                                        id = R.id.tv_network;
                                                                                                        TextView tvNetwork = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvNetwork != null) {
                                                                                                            id = R.id.tv_select_coin;
                                                                                                            TextView tvSelectCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvSelectCoin != null) {
                                                                                                                id = R.id.tv_select_network;
                                                                                                                TextView tvSelectNetwork = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvSelectNetwork != null) {
                                                                                                                    // Last required view; passing this check means all
                                                                                                                    // 28 ids were found under rootView.
                                                                                                                    id = R.id.tv_spot_address;
                                                                                                                    TextView tvSpotAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvSpotAddress != null) {
                                                                                                                        // The root is cast only now, after every child was
                                                                                                                        // found, so a root that is not a LinearLayout raises
                                                                                                                        // ClassCastException only for a layout that
                                                                                                                        // otherwise matches completely.
                                                                                                                        return new ActivityWalletDepositBinding((LinearLayout) rootView, btnAmountAll,
                                                                                                                                btnDeposit, btnDisconnect, edtAmount, icWallet, imgCurrency, imgNetwork,
                                                                                                                                ivContractAddress, ivSpotAddress, layoutContractAddress, layoutDepositAmount,
                                                                                                                                layoutItemBalance, layoutSelectCurrency, layoutSelectNetwork, layoutSpotAddress,
                                                                                                                                tvAddress, tvAmountWarn, tvBalanceTitle, tvBalanceValue, tvChainWarn,
                                                                                                                                tvContractAddress, tvCurrency, tvDepositAmount, tvDepositTo, tvNetwork,
                                                                                                                                tvSelectCoin, tvSelectNetwork, tvSpotAddress);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached only after some lookup returned null; getResourceName turns the stored id into a
    // name of the form package:id/entry, for example ending in id/tv_chain_warn if that view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so inflate and bind need no throws clause, and the
    // first failure stops construction.
    throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));
}
}
