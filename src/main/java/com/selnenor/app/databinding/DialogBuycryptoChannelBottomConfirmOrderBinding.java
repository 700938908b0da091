/*
 * Gives typed access to the views of the dialog_buycrypto_channel_bottom_confirm_order layout,
 * whose root is a LinearLayout holding a confirm button, bank and credit card sections, two fee
 * rows, a price countdown, and privacy and disclaimer rows. Both inflate overloads end in bind,
 * and callers that already have the inflated view can call bind directly. bind looks up every
 * child view by id under the root and only then calls the private constructor, so an instance
 * exists only when every view was found; otherwise bind throws. After construction the object
 * keeps no other state and its references never change.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBuycryptoChannelBottomConfirmOrderBinding implements ViewBinding {
    /**
     * The layout's root, stored after bind casts it to LinearLayout; it is private and reached
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The only MaterialButton in the binding, and the first view bind looks up, so a layout
     * missing every view reports btn_confirm.
     */
    @NonNull
    public final MaterialButton btnConfirm;
    @NonNull
    public final ImageView imgCreditCard;
    @NonNull
    public final ImageView imgDisclaimerCollapse;
    @NonNull
    public final ImageView imgPayCurrency;
    @NonNull
    public final ImageView imgPrivacyCheck;
    @NonNull
    public final ImageView imgReceiveCurrency;
    /**
     * The fee views come in two indexed sets that share a suffix: ivFeeTips1, layoutFee1,
     * tvFeeTitle1 and tvFeeAmount1 belong to the first fee row, and the fields ending in 2 belong
     * to the second.
     */
    @NonNull
    public final ImageView ivFeeTips1;
    @NonNull
    public final ImageView ivFeeTips2;
    /**
     * The bank section has both filled layouts (layoutBankAccount, layoutBankInfo) and an empty
     * one (layoutEmptyBank), and the credit card section is split the same way; all of them are
     * required, so each must exist in the layout even when hidden.
     */
    @NonNull
    public final LinearLayout layoutBankAccount;
    @NonNull
    public final LinearLayout layoutBankInfo;
    /**
     * Despite its layout prefix this field is an ImageView, and bind reads it as an ImageView, so
     * the view with this id must be an ImageView and not a container.
     */
    @NonNull
    public final ImageView layoutBottomLegendTag;
    @NonNull
    public final LinearLayout layoutBottomTips;
    @NonNull
    public final LinearLayout layoutCreditCard;
    @NonNull
    public final LinearLayout layoutCreditCardInfo;
    @NonNull
    public final LinearLayout layoutDisclaimer;
    @NonNull
    public final LinearLayout layoutEmptyBank;
    @NonNull
    public final LinearLayout layoutEmptyCreditCard;
    @NonNull
    public final LinearLayout layoutFee1;
    @NonNull
    public final LinearLayout layoutFee2;
    @NonNull
    public final LinearLayout layoutPayName;
    @NonNull
    public final LinearLayout layoutPriceCountdown;
    @NonNull
    public final LinearLayout layoutPrivacy;
    /**
     * The TextView fields are kept in alphabetical order, matching the constructor parameters, the
     * assignments and the lookups in bind.
     */
    @NonNull
    public final TextView tvBankAccountType;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvBankNumber;
    @NonNull
    public final TextView tvBottomTips;
    @NonNull
    public final TextView tvCreditCardNumber;
    @NonNull
    public final TextView tvCreditCardSide;
    @NonNull
    public final TextView tvDisclaimer;
    @NonNull
    public final TextView tvDisclaimerTitle;
    @NonNull
    public final TextView tvFeeAmount1;
    @NonNull
    public final TextView tvFeeAmount2;
    @NonNull
    public final TextView tvFeeTitle1;
    @NonNull
    public final TextView tvFeeTitle2;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvPayAmountType;
    @NonNull
    public final TextView tvPayName;
    @NonNull
    public final TextView tvPaySide;
    @NonNull
    public final TextView tvPriceCountdown;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvReceiveAmount;
    @NonNull
    public final TextView tvUnitPrice;

    private DialogBuycryptoChannelBottomConfirmOrderBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnConfirm, @NonNull ImageView imgCreditCard,
            @NonNull ImageView imgDisclaimerCollapse, @NonNull ImageView imgPayCurrency,
            @NonNull ImageView imgPrivacyCheck, @NonNull ImageView imgReceiveCurrency,
            @NonNull ImageView ivFeeTips1, @NonNull ImageView ivFeeTips2,
            @NonNull LinearLayout layoutBankAccount, @NonNull LinearLayout layoutBankInfo,
            @NonNull ImageView layoutBottomLegendTag, @NonNull LinearLayout layoutBottomTips,
            @NonNull LinearLayout layoutCreditCard, @NonNull LinearLayout layoutCreditCardInfo,
            @NonNull LinearLayout layoutDisclaimer, @NonNull LinearLayout layoutEmptyBank,
            @NonNull LinearLayout layoutEmptyCreditCard, @NonNull LinearLayout layoutFee1,
            @NonNull LinearLayout layoutFee2, @NonNull LinearLayout layoutPayName,
            @NonNull LinearLayout layoutPriceCountdown, @NonNull LinearLayout layoutPrivacy,
            @NonNull TextView tvBankAccountType, @NonNull TextView tvBankName,
            @NonNull TextView tvBankNumber, @NonNull TextView tvBottomTips,
            @NonNull TextView tvCreditCardNumber, @NonNull TextView tvCreditCardSide,
            @NonNull TextView tvDisclaimer, @NonNull TextView tvDisclaimerTitle,
            @NonNull TextView tvFeeAmount1, @NonNull TextView tvFeeAmount2,
            @NonNull TextView tvFeeTitle1, @NonNull TextView tvFeeTitle2,
            @NonNull TextView tvPayAmount, @NonNull TextView tvPayAmountType,
            @NonNull TextView tvPayName, @NonNull TextView tvPaySide,
            @NonNull TextView tvPriceCountdown, @NonNull TextView tvPrivacy,
            @NonNull TextView tvReceiveAmount, @NonNull TextView tvUnitPrice) {
        // Many parameters share a type, so swapping two TextView or LinearLayout arguments still
        // compiles but binds the wrong views. A new view needs a field, a parameter, an
        // assignment, a lookup in bind and a constructor argument, all in matching positions.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.imgCreditCard = imgCreditCard;
        this.imgDisclaimerCollapse = imgDisclaimerCollapse;
        this.imgPayCurrency = imgPayCurrency;
        this.imgPrivacyCheck = imgPrivacyCheck;
        this.imgReceiveCurrency = imgReceiveCurrency;
        this.ivFeeTips1 = ivFeeTips1;
        this.ivFeeTips2 = ivFeeTips2;
        this.layoutBankAccount = layoutBankAccount;
        this.layoutBankInfo = layoutBankInfo;
        this.layoutBottomLegendTag = layoutBottomLegendTag;
        this.layoutBottomTips = layoutBottomTips;
        this.layoutCreditCard = layoutCreditCard;
        this.layoutCreditCardInfo = layoutCreditCardInfo;
        this.layoutDisclaimer = layoutDisclaimer;
        this.layoutEmptyBank = layoutEmptyBank;
        this.layoutEmptyCreditCard = layoutEmptyCreditCard;
        this.layoutFee1 = layoutFee1;
        this.layoutFee2 = layoutFee2;
        this.layoutPayName = layoutPayName;
        this.layoutPriceCountdown = layoutPriceCountdown;
        this.layoutPrivacy = layoutPrivacy;
        this.tvBankAccountType = tvBankAccountType;
        this.tvBankName = tvBankName;
        this.tvBankNumber = tvBankNumber;
        this.tvBottomTips = tvBottomTips;
        this.tvCreditCardNumber = tvCreditCardNumber;
        this.tvCreditCardSide = tvCreditCardSide;
        this.tvDisclaimer = tvDisclaimer;
        this.tvDisclaimerTitle = tvDisclaimerTitle;
        this.tvFeeAmount1 = tvFeeAmount1;
        this.tvFeeAmount2 = tvFeeAmount2;
        this.tvFeeTitle1 = tvFeeTitle1;
        this.tvFeeTitle2 = tvFeeTitle2;
        this.tvPayAmount = tvPayAmount;
        this.tvPayAmountType = tvPayAmountType;
        this.tvPayName = tvPayName;
        this.tvPaySide = tvPaySide;
        this.tvPriceCountdown = tvPriceCountdown;
        this.tvPrivacy = tvPrivacy;
        this.tvReceiveAmount = tvReceiveAmount;
        this.tvUnitPrice = tvUnitPrice;
    }

    /**
     * Returns the same view object that was passed to bind, already typed as LinearLayout, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static DialogBuycryptoChannelBottomConfirmOrderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuycryptoChannelBottomConfirmOrderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater only uses it to build
        // layout params and returns the inflated root itself. With attach set to true the inflater
        // would return the parent instead, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.dialog_buycrypto_channel_bottom_confirm_order, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true the parent must
        // not be null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout whose subtree holds every id below with the
     * matching view type. The method never returns null; it either returns a full binding or
     * throws.
     */
    @NonNull
    public static DialogBuycryptoChannelBottomConfirmOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookups run in a fixed order and stop at the first miss, so only the first
            // absent id is reported. For example, if btn_confirm is found but img_credit_card is
            // not, id holds R.id.img_credit_card when the block is left.
            id = R.id.btn_confirm;
            // findChildViewById returns a generic type, so a view that exists under the right id
            // but has another class fails with a ClassCastException at this assignment rather than
            // with the missing-view error.
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.img_credit_card;
            ImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (imgCreditCard == null) {
                break missingId;
            }

            id = R.id.img_disclaimer_collapse;
            ImageView imgDisclaimerCollapse = ViewBindings.findChildViewById(rootView, id);
            if (imgDisclaimerCollapse == null) {
                break missingId;
            }

            id = R.id.img_pay_currency;
            ImageView imgPayCurrency = ViewBindings.findChildViewById(rootView, id);
            if (imgPayCurrency == null) {
                break missingId;
            }

            id = R.id.img_privacy_check;
            ImageView imgPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivacyCheck == null) {
                break missingId;
            }

            id = R.id.img_receive_currency;
            ImageView imgReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
            if (imgReceiveCurrency == null) {
                break missingId;
            }

            id = R.id.ivFeeTips_1;
            ImageView ivFeeTips1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFeeTips1 == null) {
                break missingId;
            }

            id = R.id.ivFeeTips_2;
            ImageView ivFeeTips2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFeeTips2 == null) {
                break missingId;
            }

            id = R.id.layout_bank_account;
            LinearLayout layoutBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutBankAccount == null) {
                break missingId;
            }

            id = R.id.layout_bank_info;
            LinearLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBankInfo == null) {
                break missingId;
            }

            id = R.id.layout_bottom_legend_tag;
            ImageView layoutBottomLegendTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomLegendTag == null) {
                break missingId;
            }

            id = R.id.layout_bottom_tips;
            LinearLayout layoutBottomTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomTips == null) {
                break missingId;
            }

            id = R.id.layout_credit_card;
            LinearLayout layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCreditCard == null) {
                break missingId;
            }

            id = R.id.layout_credit_card_info;
            LinearLayout layoutCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutCreditCardInfo == null) {
                break missingId;
            }

            id = R.id.layout_disclaimer;
            LinearLayout layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisclaimer == null) {
                break missingId;
            }

            id = R.id.layout_empty_bank;
            LinearLayout layoutEmptyBank = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyBank == null) {
                break missingId;
            }

            id = R.id.layout_empty_credit_card;
            LinearLayout layoutEmptyCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyCreditCard == null) {
                break missingId;
            }

            id = R.id.layout_fee_1;
            LinearLayout layoutFee1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutFee1 == null) {
                break missingId;
            }

            id = R.id.layout_fee_2;
            LinearLayout layoutFee2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutFee2 == null) {
                break missingId;
            }

            id = R.id.layout_pay_name;
            LinearLayout layoutPayName = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayName == null) {
                break missingId;
            }

            id = R.id.layout_price_countdown;
            LinearLayout layoutPriceCountdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceCountdown == null) {
                break missingId;
            }

            id = R.id.layout_privacy;
            LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_bank_account_type;
            TextView tvBankAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvBankAccountType == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_bank_number;
            TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBankNumber == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tips;
            TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTips == null) {
                break missingId;
            }

            id = R.id.tv_credit_card_number;
            TextView tvCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_credit_card_side;
            TextView tvCreditCardSide = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditCardSide == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer_title;
            TextView tvDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimerTitle == null) {
                break missingId;
            }

            id = R.id.tv_fee_amount_1;
            TextView tvFeeAmount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeAmount1 == null) {
                break missingId;
            }

            id = R.id.tv_fee_amount_2;
            TextView tvFeeAmount2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeAmount2 == null) {
                break missingId;
            }

            id = R.id.tv_fee_title_1;
            TextView tvFeeTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_fee_title_2;
            TextView tvFeeTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount_type;
            TextView tvPayAmountType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmountType == null) {
                break missingId;
            }

            id = R.id.tv_pay_name;
            TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayName == null) {
                break missingId;
            }

            id = R.id.tv_pay_side;
            TextView tvPaySide = ViewBindings.findChildViewById(rootView, id);
            if (tvPaySide == null) {
                break missingId;
            }

            id = R.id.tv_price_countdown;
            TextView tvPriceCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceCountdown == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_receive_amount;
            TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAmount == null) {
                break missingId;
            }

            id = R.id.tv_unit_price;
            TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPrice == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed, so a root that is not a
            // LinearLayout throws a ClassCastException even when all children are present.
            return new DialogBuycryptoChannelBottomConfirmOrderBinding((LinearLayout) rootView,
                    btnConfirm, imgCreditCard, imgDisclaimerCollapse, imgPayCurrency,
                    imgPrivacyCheck, imgReceiveCurrency, ivFeeTips1, ivFeeTips2, layoutBankAccount,
                    layoutBankInfo, layoutBottomLegendTag, layoutBottomTips, layoutCreditCard,
                    layoutCreditCardInfo, layoutDisclaimer, layoutEmptyBank, layoutEmptyCreditCard,
                    layoutFee1, layoutFee2, layoutPayName, layoutPriceCountdown, layoutPrivacy,
                    tvBankAccountType, tvBankName, tvBankNumber, tvBottomTips, tvCreditCardNumber,
                    tvCreditCardSide, tvDisclaimer, tvDisclaimerTitle, tvFeeAmount1, tvFeeAmount2,
                    tvFeeTitle1, tvFeeTitle2, tvPayAmount, tvPayAmountType, tvPayName, tvPaySide,
                    tvPriceCountdown, tvPrivacy, tvReceiveAmount, tvUnitPrice);
        }
        // getResourceName gives the full "package:type/entry" form, such as
        // "com.selnenor.app:id/img_credit_card", which is more readable than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with a message naming the id, so
        // callers get either a complete binding or an exception, never a partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
