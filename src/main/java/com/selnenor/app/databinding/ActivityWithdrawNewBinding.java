/*
 * Wraps the view tree of the withdrawal screen layout: banner and header buttons, internal and
 * outside send tabs with their indicators, currency selection, fee and receive text, notes, and
 * two custom panels for internal and outside withdrawal. Either inflate overload inflates the
 * layout and passes the root to bind. bind can also be called directly on an inflated tree. It
 * resolves all twenty-seven required children by ID in a fixed order and builds the instance
 * through the private constructor. If any child is missing, bind throws NullPointerException
 * naming that ID's resource instead of returning a partly filled binding.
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
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawInsideView;
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawOutsideView;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once by the constructor, so a binding keeps referring to the
 * views found when bind ran. Nothing in this class queries the tree again afterwards.
 */
public final class ActivityWithdrawNewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the caller's view to LinearLayout only after all child
     * lookups succeed, so a layout with a different top element type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnCloseBanner;

    @NonNull
    public final ImageView btnFaq;

    @NonNull
    public final ImageView btnHistory;

    @NonNull
    public final TextView btnInternalSend;

    @NonNull
    public final TextView btnOutsideSend;

    @NonNull
    public final MaterialButton btnWithdraw;

    @NonNull
    public final ImageView imgCurrency;

    @NonNull
    public final TextView indicatorInternalSend;

    /**
     * Declared as plain View, so bind applies no cast and any view type under
     * indicator_outside_send is accepted. Its internal counterpart, by contrast, must be a
     * TextView.
     */
    @NonNull
    public final View indicatorOutsideSend;

    @NonNull
    public final LinearLayout layoutDepositWarn;

    @NonNull
    public final LinearLayout layoutFeesValue;

    @NonNull
    public final LinearLayout layoutKycGuide;

    @NonNull
    public final LinearLayout layoutOutsideInsideChange;

    /**
     * The cast in bind requires the view with this ID to be a RoundLinearLayout or a subclass of
     * it; a plain LinearLayout there would throw ClassCastException.
     */
    @NonNull
    public final RoundLinearLayout layoutSelectCurrency;

    @NonNull
    public final LinearLayout layoutTopBanner;

    @NonNull
    public final TextView tvBottomFee;

    @NonNull
    public final TextView tvBottomReceive;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvCurrencyName;

    @NonNull
    public final TextView tvDepositWarn;

    @NonNull
    public final TextView tvFeesNote;

    @NonNull
    public final TextView tvTagNote;

    @NonNull
    public final TextView tvTopBanner;

    @NonNull
    public final TextView tvWithdrawNote;

    @NonNull
    public final TextView tvWithdrawNoteTitle;

    /**
     * The two withdraw panels are custom view classes found by ID like ordinary widgets. They are
     * not included-layout bindings, so their inner children are not reachable through this class.
     */
    @NonNull
    public final WithdrawInsideView withdrawInsideUi;

    @NonNull
    public final WithdrawOutsideView withdrawOutsideUi;

    /**
     * The only caller is bind, which passes the views in field declaration order. Arguments are
     * matched purely by position, so adding or reordering a field means changing this signature
     * and the call in bind together.
     */
    private ActivityWithdrawNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCloseBanner,
            @NonNull ImageView btnFaq, @NonNull ImageView btnHistory, @NonNull TextView btnInternalSend,
            @NonNull TextView btnOutsideSend, @NonNull MaterialButton btnWithdraw, @NonNull ImageView imgCurrency,
            @NonNull TextView indicatorInternalSend, @NonNull View indicatorOutsideSend,
            @NonNull LinearLayout layoutDepositWarn, @NonNull LinearLayout layoutFeesValue,
            @NonNull LinearLayout layoutKycGuide, @NonNull LinearLayout layoutOutsideInsideChange,
            @NonNull RoundLinearLayout layoutSelectCurrency, @NonNull LinearLayout layoutTopBanner,
            @NonNull TextView tvBottomFee, @NonNull TextView tvBottomReceive, @NonNull TextView tvCurrency,
            @NonNull TextView tvCurrencyName, @NonNull TextView tvDepositWarn, @NonNull TextView tvFeesNote,
            @NonNull TextView tvTagNote, @NonNull TextView tvTopBanner, @NonNull TextView tvWithdrawNote,
            @NonNull TextView tvWithdrawNoteTitle, @NonNull WithdrawInsideView withdrawInsideUi,
            @NonNull WithdrawOutsideView withdrawOutsideUi) {
        this.rootView = rootView;
        this.btnCloseBanner = btnCloseBanner;
        this.btnFaq = btnFaq;
        this.btnHistory = btnHistory;
        this.btnInternalSend = btnInternalSend;
        this.btnOutsideSend = btnOutsideSend;
        this.btnWithdraw = btnWithdraw;
        this.imgCurrency = imgCurrency;
        this.indicatorInternalSend = indicatorInternalSend;
        this.indicatorOutsideSend = indicatorOutsideSend;
        this.layoutDepositWarn = layoutDepositWarn;
        this.layoutFeesValue = layoutFeesValue;
        this.layoutKycGuide = layoutKycGuide;
        this.layoutOutsideInsideChange = layoutOutsideInsideChange;
        this.layoutSelectCurrency = layoutSelectCurrency;
        this.layoutTopBanner = layoutTopBanner;
        this.tvBottomFee = tvBottomFee;
        this.tvBottomReceive = tvBottomReceive;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyName = tvCurrencyName;
        this.tvDepositWarn = tvDepositWarn;
        this.tvFeesNote = tvFeesNote;
        this.tvTagNote = tvTagNote;
        this.tvTopBanner = tvTopBanner;
        this.tvWithdrawNote = tvWithdrawNote;
        this.tvWithdrawNoteTitle = tvWithdrawNoteTitle;
        this.withdrawInsideUi = withdrawInsideUi;
        this.withdrawOutsideUi = withdrawOutsideUi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout parameters from the layout file are not
        // converted for any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The parent only supplies layout
        // parameters, and attaching happens in the next step through addView, which throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_withdraw_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether the root was attached or not, the same bind path resolves the children, so both
        // inflate overloads and direct bind calls enforce the same required-ID checks.
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawNewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for every failed lookup: each break skips the
        // remaining lookups and the construction, landing on the error code after the block.
        missingId:
        {
            // Before each lookup, id is overwritten with the ID about to be searched, so after a
            // break it names the failing view. The order of these steps decides which ID is
            // reported when several are missing; a layout lacking both btn_faq and tv_tag_note
            // reports btn_faq.
            id = R.id.btn_close_banner;
            ImageView btnCloseBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseBanner == null) {
                break missingId;
            }

            id = R.id.btn_faq;
            ImageView btnFaq = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnFaq == null) {
                break missingId;
            }

            id = R.id.btn_history;
            ImageView btnHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.btn_internal_send;
            TextView btnInternalSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnInternalSend == null) {
                break missingId;
            }

            id = R.id.btn_outside_send;
            TextView btnOutsideSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOutsideSend == null) {
                break missingId;
            }

            // Casts assume the view's runtime type. If btn_withdraw resolves to a view that is not
            // a MaterialButton, a ClassCastException is thrown here rather than the missing-ID
            // error below.
            id = R.id.btn_withdraw;
            MaterialButton btnWithdraw = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.img_currency;
            ImageView imgCurrency = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCurrency == null) {
                break missingId;
            }

            id = R.id.indicator_internal_send;
            TextView indicatorInternalSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorInternalSend == null) {
                break missingId;
            }

            id = R.id.indicator_outside_send;
            View indicatorOutsideSend = ViewBindings.findChildViewById(rootView, id);
            if (indicatorOutsideSend == null) {
                break missingId;
            }

            id = R.id.layout_deposit_warn;
            LinearLayout layoutDepositWarn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDepositWarn == null) {
                break missingId;
            }

            id = R.id.layoutFeesValue;
            LinearLayout layoutFeesValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFeesValue == null) {
                break missingId;
            }

            id = R.id.layout_kyc_guide;
            LinearLayout layoutKycGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutKycGuide == null) {
                break missingId;
            }

            id = R.id.layout_outside_inside_change;
            LinearLayout layoutOutsideInsideChange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOutsideInsideChange == null) {
                break missingId;
            }

            id = R.id.layout_select_currency;
            RoundLinearLayout layoutSelectCurrency =
                    (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectCurrency == null) {
                break missingId;
            }

            id = R.id.layout_top_banner;
            LinearLayout layoutTopBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBanner == null) {
                break missingId;
            }

            id = R.id.tvBottomFee;
            TextView tvBottomFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomFee == null) {
                break missingId;
            }

            id = R.id.tvBottomReceive;
            TextView tvBottomReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomReceive == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_currency_name;
            TextView tvCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyName == null) {
                break missingId;
            }

            id = R.id.tv_deposit_warn;
            TextView tvDepositWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDepositWarn == null) {
                break missingId;
            }

            id = R.id.tv_fees_note;
            TextView tvFeesNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeesNote == null) {
                break missingId;
            }

            id = R.id.tv_tag_note;
            TextView tvTagNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTagNote == null) {
                break missingId;
            }

            id = R.id.tv_top_banner;
            TextView tvTopBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopBanner == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_note;
            TextView tvWithdrawNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawNote == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_note_title;
            TextView tvWithdrawNoteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawNoteTitle == null) {
                break missingId;
            }

            // Like every other lookup, a null here abandons the whole binding even though all
            // earlier views were found; no partial result escapes the block.
            id = R.id.withdraw_inside_ui;
            WithdrawInsideView withdrawInsideUi = (WithdrawInsideView) ViewBindings.findChildViewById(rootView, id);
            if (withdrawInsideUi == null) {
                break missingId;
            }

            id = R.id.withdraw_outside_ui;
            WithdrawOutsideView withdrawOutsideUi =
                    (WithdrawOutsideView) ViewBindings.findChildViewById(rootView, id);
            if (withdrawOutsideUi == null) {
                break missingId;
            }

            // Only reached when all twenty-seven lookups returned non-null, which is what backs
            // the NonNull annotation on every field.
            return new ActivityWithdrawNewBinding((LinearLayout) rootView, btnCloseBanner, btnFaq, btnHistory,
                    btnInternalSend, btnOutsideSend, btnWithdraw, imgCurrency, indicatorInternalSend,
                    indicatorOutsideSend, layoutDepositWarn, layoutFeesValue, layoutKycGuide,
                    layoutOutsideInsideChange, layoutSelectCurrency, layoutTopBanner, tvBottomFee, tvBottomReceive,
                    tvCurrency, tvCurrencyName, tvDepositWarn, tvFeesNote, tvTagNote, tvTopBanner, tvWithdrawNote,
                    tvWithdrawNoteTitle, withdrawInsideUi, withdrawOutsideUi);
        }
        // getResourceName turns the saved numeric ID into its full resource name for the message,
        // so the thrown NullPointerException tells which required view the inflated tree lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
