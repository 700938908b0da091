/*
 * Binds the layout_trade_input_edit layout to typed final fields, so callers can reach the trade
 * input box, its suffix label, the add and dec icons with their dividers, and the left and right
 * labels without repeated lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up each required child by ID and builds the instance, and it can also be called
 * directly on a tree inflated elsewhere. Once built, an instance holds only fixed references and
 * keeps no other state.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view, each set once in the private constructor, so instances
 * come only from bind after every lookup has succeeded.
 */
public final class LayoutTradeInputEditBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind also stores this same object in
     * inputRootView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTradeInput;

    @NonNull
    public final TextView editTradeInputSuffix;

    @NonNull
    public final FrameLayout idInputContainer;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot
     * return one LinearLayout.
     */
    @NonNull
    public final LinearLayout inputRootView;

    @NonNull
    public final View tradeNumAddDivider;

    @NonNull
    public final View tradeNumDecDivider;

    @NonNull
    public final TextView txtTradeLeft;

    @NonNull
    public final ImageView txtTradeNumAdd;

    @NonNull
    public final ImageView txtTradeNumDec;

    @NonNull
    public final TextView txtTradeRight;

    /**
     * Private so that only bind can create an instance, and only after it has checked that every
     * view exists.
     */
    private LayoutTradeInputEditBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTradeInput, @NonNull TextView editTradeInputSuffix,
            @NonNull FrameLayout idInputContainer, @NonNull LinearLayout inputRootView,
            @NonNull View tradeNumAddDivider, @NonNull View tradeNumDecDivider,
            @NonNull TextView txtTradeLeft, @NonNull ImageView txtTradeNumAdd,
            @NonNull ImageView txtTradeNumDec, @NonNull TextView txtTradeRight) {
        this.rootView = rootView;
        this.editTradeInput = editTradeInput;
        this.editTradeInputSuffix = editTradeInputSuffix;
        this.idInputContainer = idInputContainer;
        this.inputRootView = inputRootView;
        this.tradeNumAddDivider = tradeNumAddDivider;
        this.tradeNumDecDivider = tradeNumDecDivider;
        this.txtTradeLeft = txtTradeLeft;
        this.txtTradeNumAdd = txtTradeNumAdd;
        this.txtTradeNumDec = txtTradeNumDec;
        this.txtTradeRight = txtTradeRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and the
     * caller must attach it itself.
     */
    @NonNull
    public static LayoutTradeInputEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeInputEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, even when the caller asked to attach, so the
        // parent is used only to derive layout parameters for the root; the explicit addView below
        // does the attaching. When attachToParent is true, parent must not be null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_trade_input_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because it is cast without a check and a root of another
     * type throws ClassCastException.
     */
    @NonNull
    public static LayoutTradeInputEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the shared error code below, and id
        // is set before each lookup so that after a break it names the missing view. For example,
        // if the suffix TextView is absent, id still holds R.id.edit_trade_input_suffix when
        // control reaches the throw, and the input already found is discarded.
        missingId: {
            id = R.id.edit_trade_input;
            // ViewBindings.findChildViewById searches below the root and returns null rather than
            // throwing when no view has the ID.
            EditText editTradeInput = ViewBindings.findChildViewById(rootView, id);
            if (editTradeInput == null) {
                break missingId;
            }

            id = R.id.edit_trade_input_suffix;
            TextView editTradeInputSuffix = ViewBindings.findChildViewById(rootView, id);
            if (editTradeInputSuffix == null) {
                break missingId;
            }

            id = R.id.id_input_container;
            FrameLayout idInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (idInputContainer == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as the input root view, so no null check is
            // needed.
            LinearLayout inputRootView = (LinearLayout) rootView;

            id = R.id.trade_num_add_divider;
            View tradeNumAddDivider = ViewBindings.findChildViewById(rootView, id);
            if (tradeNumAddDivider == null) {
                break missingId;
            }

            id = R.id.trade_num_dec_divider;
            View tradeNumDecDivider = ViewBindings.findChildViewById(rootView, id);
            if (tradeNumDecDivider == null) {
                break missingId;
            }

            id = R.id.txt_trade_left;
            TextView txtTradeLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtTradeLeft == null) {
                break missingId;
            }

            id = R.id.txt_trade_num_add;
            ImageView txtTradeNumAdd = ViewBindings.findChildViewById(rootView, id);
            if (txtTradeNumAdd == null) {
                break missingId;
            }

            id = R.id.txt_trade_num_dec;
            ImageView txtTradeNumDec = ViewBindings.findChildViewById(rootView, id);
            if (txtTradeNumDec == null) {
                break missingId;
            }

            id = R.id.txt_trade_right;
            TextView txtTradeRight = ViewBindings.findChildViewById(rootView, id);
            if (txtTradeRight == null) {
                break missingId;
            }

            // Reached only when all nine lookups have succeeded.
            return new LayoutTradeInputEditBinding((LinearLayout) rootView, editTradeInput,
                    editTradeInputSuffix, idInputContainer, inputRootView, tradeNumAddDivider,
                    tradeNumDecDivider, txtTradeLeft, txtTradeNumAdd, txtTradeNumDec,
                    txtTradeRight);
        }
        // Turns the numeric ID into its full resource name, so the exception message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
