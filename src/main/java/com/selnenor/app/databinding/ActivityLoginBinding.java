/*
 * Binds the login layout, whose LinearLayout root holds a biometric view, a bottom view and an
 * email view. bind looks up those three children by id and throws with the first missing id. The
 * root itself is exposed twice: privately for getRoot and publicly as rootView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.login.view.LoginBiometricView;
import com.selnenor.app.ui.login.view.LoginBottomView;
import com.selnenor.app.ui.login.view.LoginEmailView;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Backs getRoot. It holds the same object as the public rootView field; the trailing
     * underscore only keeps the two names apart.
     */
    @NonNull
    private final LinearLayout rootView_;

    /**
     * Public alias of the root, set from the same cast in bind, so code can use either this field
     * or getRoot().
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LoginBiometricView viewLoginBio;

    @NonNull
    public final LoginBottomView viewLoginBottom;

    @NonNull
    public final LoginEmailView viewLoginEmail;

    private ActivityLoginBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
            @NonNull LoginBiometricView viewLoginBio, @NonNull LoginBottomView viewLoginBottom,
            @NonNull LoginEmailView viewLoginEmail) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.viewLoginBio = viewLoginBio;
        this.viewLoginBottom = viewLoginBottom;
        this.viewLoginEmail = viewLoginEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, addView attaches the root afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException ahead of any missing-view error.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.view_login_bio;
            LoginBiometricView viewLoginBio = (LoginBiometricView) ViewBindings.findChildViewById(rootView, id);
            if (viewLoginBio == null) {
                break missingId;
            }

            id = R.id.view_login_bottom;
            LoginBottomView viewLoginBottom = (LoginBottomView) ViewBindings.findChildViewById(rootView, id);
            if (viewLoginBottom == null) {
                break missingId;
            }

            id = R.id.viewLoginEmail;
            LoginEmailView viewLoginEmail = (LoginEmailView) ViewBindings.findChildViewById(rootView, id);
            if (viewLoginEmail == null) {
                break missingId;
            }

            // rootLayout is passed for both root parameters, which is what makes rootView_ and
            // rootView the same view.
            return new ActivityLoginBinding(rootLayout, rootLayout, viewLoginBio, viewLoginBottom, viewLoginEmail);
        }
        // Without view_login_bottom, for example, id is R.id.view_login_bottom and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
