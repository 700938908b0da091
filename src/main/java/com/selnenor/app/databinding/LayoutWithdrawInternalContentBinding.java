/*
 * Binds the views of an inflated content layout to typed final fields so the code that drives the
 * layout works with concrete widget types instead of raw ids. The two inflate overloads create the
 * tree from R.layout.layout_withdraw_internal_content and pass its root to bind, which walks
 * thirty-seven required ids in alphabetical order of field name. Thirty-six of them are stored as
 * views, several of app-specific classes; the last, whitelistState, is wrapped by the bind method
 * of LayoutWithdrawAddressSecurityStateBinding, and that nested binding object is stored instead
 * of the view. Any missing id stops bind with an exception naming it, so an instance exists only
 * when the whole tree matched.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawEditText;
import com.selnenor.app.ui.widget.DashTextView;

public final class LayoutWithdrawInternalContentBinding implements ViewBinding {
    /**
     * Root of the tree, reachable only through getRoot; bind casts the passed view to
     * LinearLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnAddressManage;

    @NonNull
    public final TextView btnAmountAll;

    @NonNull
    public final ImageView btnClearAddress;

    @NonNull
    public final RoundTextView btnEmail;

    @NonNull
    public final TextView btnLimitSettings;

    @NonNull
    public final ImageView btnSelectAddress;

    @NonNull
    public final LinearLayout btnSendNote;

    @NonNull
    public final RoundTextView btnUid;

    /**
     * Declared with the app's own WithdrawEditText type, so the view under this id in the layout
     * must be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WithdrawEditText edtAddress;

    @NonNull
    public final EditText edtAmount;

    @NonNull
    public final TextInputEditText edtSendNote;

    @NonNull
    public final ImageView ivNoteArrow;

    @NonNull
    public final ImageView ivWalletArrow;

    @NonNull
    public final LinearLayout layoutAvailableBalance;

    @NonNull
    public final RoundLinearLayout layoutDepositWarn;

    @NonNull
    public final RoundLinearLayout layoutEdtAmount;

    @NonNull
    public final LinearLayout layoutKycLimit;

    @NonNull
    public final LinearLayout layoutLockedAssets;

    @NonNull
    public final LinearLayout layoutSendNote;

    @NonNull
    public final LinearLayout layoutWalletDetail;

    @NonNull
    public final AppCompatTextView tvAddressTitle;

    @NonNull
    public final TextView tvAddressWarn;

    @NonNull
    public final TextView tvAmountCurrency;

    @NonNull
    public final TextView tvAmountWarn;

    @NonNull
    public final TextView tvAvailableBalanceCurrency;

    @NonNull
    public final TextView tvAvailableBalanceValue;

    /**
     * Typed as DashTextView, not plain TextView, so members of that class are available without a
     * cast; the same holds for tvKycLimitTitle.
     */
    @NonNull
    public final DashTextView tvAvailableTitle;

    @NonNull
    public final TextView tvDepositWarn;

    @NonNull
    public final TextView tvFiatEquivalent;

    @NonNull
    public final DashTextView tvKycLimitTitle;

    @NonNull
    public final TextView tvKycLimitValue;

    @NonNull
    public final TextView tvLockedAssetsValue;

    @NonNull
    public final TextView tvNoteLength;

    @NonNull
    public final TextView tvWithdrawNote;

    @NonNull
    public final TextView tvWithdrawNoteTitle;

    /**
     * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager, so
     * whoever uses the binding must supply them before the list can show items.
     */
    @NonNull
    public final RecyclerView walletsRecyclerView;

    /**
     * Holds a binding object of another generated type rather than a View; the included views are
     * reached through it, and its root is the view found under R.id.whitelistState.
     */
    @NonNull
    public final LayoutWithdrawAddressSecurityStateBinding whitelistState;

    /**
     * Called only from bind once every lookup has succeeded, so none of the thirty-seven public
     * fields is null in a built instance and none is ever reassigned.
     */
    private LayoutWithdrawInternalContentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnAddressManage, @NonNull TextView btnAmountAll,
            @NonNull ImageView btnClearAddress, @NonNull RoundTextView btnEmail,
            @NonNull TextView btnLimitSettings, @NonNull ImageView btnSelectAddress,
            @NonNull LinearLayout btnSendNote, @NonNull RoundTextView btnUid,
            @NonNull WithdrawEditText edtAddress, @NonNull EditText edtAmount,
            @NonNull TextInputEditText edtSendNote, @NonNull ImageView ivNoteArrow,
            @NonNull ImageView ivWalletArrow, @NonNull LinearLayout layoutAvailableBalance,
            @NonNull RoundLinearLayout layoutDepositWarn, @NonNull RoundLinearLayout layoutEdtAmount,
            @NonNull LinearLayout layoutKycLimit, @NonNull LinearLayout layoutLockedAssets,
            @NonNull LinearLayout layoutSendNote, @NonNull LinearLayout layoutWalletDetail,
            @NonNull AppCompatTextView tvAddressTitle, @NonNull TextView tvAddressWarn,
            @NonNull TextView tvAmountCurrency, @NonNull TextView tvAmountWarn,
            @NonNull TextView tvAvailableBalanceCurrency, @NonNull TextView tvAvailableBalanceValue,
            @NonNull DashTextView tvAvailableTitle, @NonNull TextView tvDepositWarn,
            @NonNull TextView tvFiatEquivalent, @NonNull DashTextView tvKycLimitTitle,
            @NonNull TextView tvKycLimitValue, @NonNull TextView tvLockedAssetsValue,
            @NonNull TextView tvNoteLength, @NonNull TextView tvWithdrawNote,
            @NonNull TextView tvWithdrawNoteTitle, @NonNull RecyclerView walletsRecyclerView,
            @NonNull LayoutWithdrawAddressSecurityStateBinding whitelistState) {
        this.rootView = rootView;
        this.btnAddressManage = btnAddressManage;
        this.btnAmountAll = btnAmountAll;
        this.btnClearAddress = btnClearAddress;
        this.btnEmail = btnEmail;
        this.btnLimitSettings = btnLimitSettings;
        this.btnSelectAddress = btnSelectAddress;
        this.btnSendNote = btnSendNote;
        this.btnUid = btnUid;
        this.edtAddress = edtAddress;
        this.edtAmount = edtAmount;
        this.edtSendNote = edtSendNote;
        this.ivNoteArrow = ivNoteArrow;
        this.ivWalletArrow = ivWalletArrow;
        this.layoutAvailableBalance = layoutAvailableBalance;
        this.layoutDepositWarn = layoutDepositWarn;
        this.layoutEdtAmount = layoutEdtAmount;
        this.layoutKycLimit = layoutKycLimit;
        this.layoutLockedAssets = layoutLockedAssets;
        this.layoutSendNote = layoutSendNote;
        this.layoutWalletDetail = layoutWalletDetail;
        this.tvAddressTitle = tvAddressTitle;
        this.tvAddressWarn = tvAddressWarn;
        this.tvAmountCurrency = tvAmountCurrency;
        this.tvAmountWarn = tvAmountWarn;
        this.tvAvailableBalanceCurrency = tvAvailableBalanceCurrency;
        this.tvAvailableBalanceValue = tvAvailableBalanceValue;
        this.tvAvailableTitle = tvAvailableTitle;
        this.tvDepositWarn = tvDepositWarn;
        this.tvFiatEquivalent = tvFiatEquivalent;
        this.tvKycLimitTitle = tvKycLimitTitle;
        this.tvKycLimitValue = tvKycLimitValue;
        this.tvLockedAssetsValue = tvLockedAssetsValue;
        this.tvNoteLength = tvNoteLength;
        this.tvWithdrawNote = tvWithdrawNote;
        this.tvWithdrawNoteTitle = tvWithdrawNoteTitle;
        this.walletsRecyclerView = walletsRecyclerView;
        this.whitelistState = whitelistState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view object that was passed to bind.
        return rootView;
    }

    @NonNull
    public static LayoutWithdrawInternalContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML do not become
        // layout params for any container; prefer the three-argument overload when the parent is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWithdrawInternalContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets the inflater create layout params
        // suited to that parent while still returning the inflated root, which is what bind needs;
        // with attachToRoot true inflate would return the parent instead.
        View root = inflater.inflate(R.layout.layout_withdraw_internal_content, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWithdrawInternalContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is updated before each lookup, so when a break leaves this labeled block it still
        // holds the id of the view that was not found. Lookups run in alphabetical order of field
        // name, not layout order: if both btnUid and tvAmountWarn were missing, btnUid would be
        // the one reported, because it is checked first.
        missingId: {
            id = R.id.btnAddressManage;
            // findChildViewById searches the descendants of rootView, not the root itself, and
            // returns null when nothing carries the id; it is generic, so the declared type of the
            // variable decides the cast.
            AppCompatTextView btnAddressManage = ViewBindings.findChildViewById(rootView, id);
            if (btnAddressManage == null) {
                break missingId;
            }

            id = R.id.btnAmountAll;
            TextView btnAmountAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountAll == null) {
                break missingId;
            }

            id = R.id.btnClearAddress;
            ImageView btnClearAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnClearAddress == null) {
                break missingId;
            }

            id = R.id.btnEmail;
            RoundTextView btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btnLimitSettings;
            TextView btnLimitSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnLimitSettings == null) {
                break missingId;
            }

            id = R.id.btnSelectAddress;
            ImageView btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAddress == null) {
                break missingId;
            }

            id = R.id.btnSendNote;
            // Declared as LinearLayout even though the field name starts with btn; the assignment
            // only succeeds if the layout really uses a LinearLayout, or a subclass of it, under
            // this id.
            LinearLayout btnSendNote = ViewBindings.findChildViewById(rootView, id);
            if (btnSendNote == null) {
                break missingId;
            }

            id = R.id.btnUid;
            RoundTextView btnUid = ViewBindings.findChildViewById(rootView, id);
            if (btnUid == null) {
                break missingId;
            }

            id = R.id.edtAddress;
            // The generic lookup performs the cast at this assignment, so a view of another class
            // under R.id.edtAddress fails here with ClassCastException, not with the missing-view
            // exception below.
            WithdrawEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress == null) {
                break missingId;
            }

            id = R.id.edtAmount;
            EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.edtSendNote;
            TextInputEditText edtSendNote = ViewBindings.findChildViewById(rootView, id);
            if (edtSendNote == null) {
                break missingId;
            }

            id = R.id.ivNoteArrow;
            ImageView ivNoteArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoteArrow == null) {
                break missingId;
            }

            id = R.id.ivWalletArrow;
            ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivWalletArrow == null) {
                break missingId;
            }

            id = R.id.layoutAvailableBalance;
            LinearLayout layoutAvailableBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvailableBalance == null) {
                break missingId;
            }

            id = R.id.layoutDepositWarn;
            RoundLinearLayout layoutDepositWarn = ViewBindings.findChildViewById(rootView, id);
            if (layoutDepositWarn == null) {
                break missingId;
            }

            id = R.id.layoutEdtAmount;
            RoundLinearLayout layoutEdtAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdtAmount == null) {
                break missingId;
            }

            id = R.id.layoutKycLimit;
            LinearLayout layoutKycLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutKycLimit == null) {
                break missingId;
            }

            id = R.id.layoutLockedAssets;
            LinearLayout layoutLockedAssets = ViewBindings.findChildViewById(rootView, id);
            if (layoutLockedAssets == null) {
                break missingId;
            }

            id = R.id.layoutSendNote;
            LinearLayout layoutSendNote = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendNote == null) {
                break missingId;
            }

            id = R.id.layoutWalletDetail;
            LinearLayout layoutWalletDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutWalletDetail == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvAddressWarn;
            TextView tvAddressWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressWarn == null) {
                break missingId;
            }

            id = R.id.tvAmountCurrency;
            TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountCurrency == null) {
                break missingId;
            }

            id = R.id.tvAmountWarn;
            TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountWarn == null) {
                break missingId;
            }

            id = R.id.tvAvailableBalanceCurrency;
            TextView tvAvailableBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableBalanceCurrency == null) {
                break missingId;
            }

            id = R.id.tvAvailableBalanceValue;
            TextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableBalanceValue == null) {
                break missingId;
            }

            id = R.id.tvAvailableTitle;
            DashTextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableTitle == null) {
                break missingId;
            }

            id = R.id.tvDepositWarn;
            TextView tvDepositWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositWarn == null) {
                break missingId;
            }

            id = R.id.tvFiatEquivalent;
            TextView tvFiatEquivalent = ViewBindings.findChildViewById(rootView, id);
            if (tvFiatEquivalent == null) {
                break missingId;
            }

            id = R.id.tvKycLimitTitle;
            DashTextView tvKycLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvKycLimitTitle == null) {
                break missingId;
            }

            id = R.id.tvKycLimitValue;
            TextView tvKycLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (tvKycLimitValue == null) {
                break missingId;
            }

            id = R.id.tvLockedAssetsValue;
            TextView tvLockedAssetsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedAssetsValue == null) {
                break missingId;
            }

            id = R.id.tvNoteLength;
            TextView tvNoteLength = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteLength == null) {
                break missingId;
            }

            id = R.id.tvWithdrawNote;
            TextView tvWithdrawNote = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawNote == null) {
                break missingId;
            }

            id = R.id.tvWithdrawNoteTitle;
            TextView tvWithdrawNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawNoteTitle == null) {
                break missingId;
            }

            id = R.id.walletsRecyclerView;
            // A RecyclerView found here has no adapter yet; this method only locates it.
            RecyclerView walletsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (walletsRecyclerView == null) {
                break missingId;
            }

            id = R.id.whitelistState;
            // Looked up as a plain View because it is only the root of an included sub-layout; its
            // own typed wrapper is built on the next line.
            View whitelistState = ViewBindings.findChildViewById(rootView, id);
            if (whitelistState == null) {
                break missingId;
            }
            // The included root is handed to the nested type's bind, and only the result is
            // stored; that call is outside the labeled block's checks, and nothing here catches
            // what it throws, so any failure inside it propagates out of this bind unchanged.
            LayoutWithdrawAddressSecurityStateBinding binding_whitelistState = LayoutWithdrawAddressSecurityStateBinding.bind(whitelistState);

            // Reached only when all thirty-seven lookups succeeded, including the nested bind; the
            // arguments must stay in the constructor's order, because most share the type TextView
            // or LinearLayout and a swap would still compile.
            return new LayoutWithdrawInternalContentBinding((LinearLayout) rootView,
                    btnAddressManage, btnAmountAll, btnClearAddress, btnEmail, btnLimitSettings,
                    btnSelectAddress, btnSendNote, btnUid, edtAddress, edtAmount, edtSendNote,
                    ivNoteArrow, ivWalletArrow, layoutAvailableBalance, layoutDepositWarn,
                    layoutEdtAmount, layoutKycLimit, layoutLockedAssets, layoutSendNote,
                    layoutWalletDetail, tvAddressTitle, tvAddressWarn, tvAmountCurrency,
                    tvAmountWarn, tvAvailableBalanceCurrency, tvAvailableBalanceValue,
                    tvAvailableTitle, tvDepositWarn, tvFiatEquivalent, tvKycLimitTitle,
                    tvKycLimitValue, tvLockedAssetsValue, tvNoteLength, tvWithdrawNote,
                    tvWithdrawNoteTitle, walletsRecyclerView, binding_whitelistState);
        }
        // getResourceName converts the numeric id into its full resource name for the message; the
        // exception is a NullPointerException even though the cause is a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
