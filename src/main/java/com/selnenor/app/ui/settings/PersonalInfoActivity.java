/*
 * Shows the signed-in user's account details and lets the user copy values, rename, change the
 * avatar, switch sub-account and log out. onCreate registers the picture picker, then bindUserInfo
 * reads UserManager's current user and fills each row through bindItem, wiring its click handler;
 * each successful account switch reported by the view model runs bindUserInfo again. An avatar
 * change goes from pick-and-upload to changeAvtar to loadAvatar, and a nickname edit goes from
 * NicknameDialog to requestChangeNickname and back to bindNickname. Each of the three dialogs is
 * kept in a field so a second tap while it is showing does nothing, and the NBS calls bracket
 * lifecycle and click handlers.
 */
package com.selnenor.app.ui.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.user.AvatarManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.main.userjourney.UserJourneyManager;
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper;
import com.selnenor.app.ui.settings.subaccount.SubAccountListViewModel;
import com.selnenor.app.ui.settings.subaccount.SwitchAccountDialog;
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout;
import app.log.Toast2;
import app.report.ZalmeVikUrls;
import picker.PictureHelper;
import decoration.DebouncedClickListener;
import app.net.callback.ResultCallback;
import com.bumptech.glide.request.RequestListener;

@NBSInstrumented
public class PersonalInfoActivity extends BaseActivity {

    /**
     * Assigned in bindUserInfo; loadAvatar and its failure listener write into it, so no avatar
     * load may start before bindUserInfo has run.
     */
    public ImageView avatarView;

    /**
     * Created with the activity and handed to every SwitchAccountDialog; onCreate observes its
     * switch state, so one instance links the dialog's result back to this screen.
     */
    public final SubAccountListViewModel subAccountListViewModel = new SubAccountListViewModel();

    /**
     * Last sub-account dialog shown, kept only so showSubAccountDialog can refuse to open a second
     * one while it is visible.
     */
    public SwitchAccountDialog subAccountSwitchDialog;

    public NicknameDialog nicknameDialog;

    public LogoutDialog logoutDialog;

    /**
     * Set by bindUserInfo and read by bindNickname, which fails with a null view if it runs before
     * bindUserInfo.
     */
    public View nicknameLayout;

    public LinearLayout avatarItemLayout;

    private void onAccountTypeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showSubAccountDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Copies the text currently displayed in the row's tv_value, not userStateInfo.userId
     * directly, so it always matches what the user sees.
     */
    public final void onUidClick(View view, View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(view);
        ClipboardUtils.copyToClipBoard(this, getValueText(view));
        Toast2.success(R.string.Copied);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * userInfo is the object captured when bindUserInfo last ran, so the dialog is prefilled with
     * that object's nickName.
     */
    public final void onNicknameClick(UserStateInfo userInfo, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showNicknameDialog(userInfo.nickName);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onEmailClick(View view, View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(view);
        ClipboardUtils.copyToClipBoard(this, getValueText(view));
        Toast2.success(R.string.Copied);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onLogoutClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showLogoutDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs on create and again after every account switch, so it looks up the rows afresh and
     * replaces each listener; setOnClickListener overwrites rather than adds, so repeated calls
     * leave one handler per row.
     */
    private void bindUserInfo() {
        UserStateInfo userStateInfo = UserManager.getInstance().getUserInfo();

        View accountTypeView = findViewById(R.id.layout_account_type);
        // parentId 0 marks a main account; any other value, e.g. 42, selects the sub-account
        // label.
        String accountType = userStateInfo.parentId == 0 ? getString(R.string.subAccountMainAccount) : getString(R.string.subAccountSubAccount);
        bindItem(accountTypeView, getString(R.string.contractType), accountType, R.drawable.icon_setting_sub_account, false);
        accountTypeView.setOnClickListener(this::onAccountTypeClick);

        View uidView = findViewById(R.id.layout_uid);
        // The numeric id is shown as its decimal text, e.g. 1234 becomes "1234", which is also
        // what a tap copies.
        bindItem(uidView, "UID", String.valueOf(userStateInfo.userId), R.drawable.ic_common_copy, false);
        uidView.setOnClickListener(v -> onUidClick(uidView, v));

        nicknameLayout = findViewById(R.id.layout_nickname);
        bindNickname(userStateInfo.nickName);
        nicknameLayout.setOnClickListener(v -> onNicknameClick(userStateInfo, v));

        View emailView = findViewById(R.id.layout_email);
        bindItem(emailView, getString(R.string.loginEmail), userStateInfo.email, R.drawable.ic_common_copy, false);
        emailView.setOnClickListener(v -> onEmailClick(emailView, v));


        View logoutView = findViewById(R.id.btn_logout);
        logoutView.setOnClickListener(this::onLogoutClick);

        // Must be assigned before loadAvatar on the next step, because the Glide request targets
        // this field.
        avatarView = findViewById(R.id.iv_avatar);

        loadAvatar(userStateInfo.avatar);

        avatarItemLayout = findViewById(R.id.ll_item_avatar);

        // The avatar row uses DebouncedClickListener, so doClick rather than onClick carries the
        // action and the listener class decides when it fires.
        avatarItemLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                selectAvatarAndUpload2();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * First step of the avatar change: the picker and upload report a String on success, which is
     * passed on to changeAvatar; a failure only shows the error message.
     */
    public final void selectAvatarAndUpload2() {
        AvatarManager.getInstance().selectAvatarAndUpload(this, "user", new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
            }

            @Override
            public void onSuccess(String avatar) {
                changeAvatar(avatar);
            }

        });
    }

    /**
     * Second step: the value returned by changeAvtar's callback, not the argument, is what gets
     * loaded into the view.
     */
    private void changeAvatar(String avatar) {
        AvatarManager.getInstance().changeAvtar(this, avatar, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
            }

            @Override
            public void onSuccess(String avatar) {
                loadAvatar(avatar);
            }
        });
    }

    /**
     * The raw avatar value is mapped through ZalmeVikUrls.imageUrl before loading, and the result
     * is clipped to a circle.
     */
    public final void loadAvatar(String avatar) {
        Glide.with(this)
                .load(ZalmeVikUrls.imageUrl(avatar))
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    // Replaces the failed image with the circular_avatar placeholder; returning
                    // true tells Glide the failure is handled so it does not apply its own error
                    // handling to the target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        avatarView.setImageResource(R.drawable.circular_avatar);
                        return true;
                    }

                    // Returning false lets Glide put the loaded drawable into avatarView as usual.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .transform(new CircleCrop())
                .into(avatarView);
    }

    /**
     * Expects a row laid out with a tv_value TextView, as every row bound by bindItem has.
     */
    public final String getValueText(View view) {
        return ((TextView) view.findViewById(R.id.tv_value)).getText().toString();
    }

    /**
     * Every row layout must contain tv_title, tv_value and img_icon. An iconResId of 0 hides the
     * icon; changeValueFont makes the value bold in text_h1, though each call in this class passes
     * false.
     */
    public final void bindItem(View view, String title, String value, int iconResId, boolean changeValueFont) {
        TextView titleTxv = view.findViewById(R.id.tv_title);
        TextView valueTxv = view.findViewById(R.id.tv_value);
        ImageView iconView = view.findViewById(R.id.img_icon);

        titleTxv.setText(title);
        valueTxv.setText(value);

        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(View.GONE);
        }

        if (changeValueFont) {
            valueTxv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueTxv.setTextColor(getResources().getColor(R.color.text_h1));
        }
    }

    /**
     * Rebinds only the nickname row, reusing the row found by bindUserInfo; called again after a
     * successful rename with the server's nickname.
     */
    public final void bindNickname(String nickname) {
        bindItem(nicknameLayout, getString(R.string.InformationNickname), nickname, R.drawable.ic_common_edit, false);
    }

    public final void showSubAccountDialog() {
        // Guard against stacking: a visible dialog is left as is; a dismissed or never-created one
        // is replaced by a new instance.
        if (subAccountSwitchDialog != null && subAccountSwitchDialog.isShowing()) {
            return;
        }

        subAccountSwitchDialog = new SwitchAccountDialog(this, subAccountListViewModel);
        subAccountSwitchDialog.show();
    }

    public final void showNicknameDialog(String nickname) {
        if (nicknameDialog != null && nicknameDialog.isShowing()) {
            return;
        }

        nicknameDialog = new NicknameDialog(this, nickname);
        nicknameDialog.show();
    }

    public final void showLogoutDialog() {
        if (logoutDialog != null && logoutDialog.isShowing()) {
            return;
        }

        logoutDialog = new LogoutDialog(this);
        logoutDialog.show();
    }


    /**
     * Order matters: the picker must be registered before any avatar tap can reach it, and the
     * rows must be bound before the switch observer can rebind them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        PictureHelper.registerWithCrop(this);
        bindUserInfo();

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active; each switch shows a success toast and refreshes every row for the new user.
        subAccountListViewModel.getSwitchAccountState().observe(this, new Observer<UserStateInfo>() {
            @Override
            public void onChanged(UserStateInfo userStateInfo) {
                Toast2.success(R.string.c2c_successful);
                bindUserInfo();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Unregisters the picker registered in onCreate; then, if the user now current is not the main
     * account, posts a fresh empty UserJourneyWrapper so the journey data is reset after leaving
     * this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        PictureHelper.unRegister(this);

        if (!UserManager.getInstance().getUserInfo().isMainAccount()) {
            UserJourneyManager.INSTANCE.getUserJourneyData().postValue(new UserJourneyWrapper());
        }
    }

    /**
     * The NBS hooks in this and the following lifecycle overrides only report events, then defer
     * to the superclass unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }


    /**
     * Inner class, so it can call the enclosing activity's bindNickname once the rename succeeds.
     */
    public class NicknameDialog extends BaseBottomSheetDialog {

        public String nickname;

        public NicknameDialog(Context context, String nickname) {
            super(context);
            this.nickname = nickname;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_change_nickname;
        }

        @Override
        public void onCreateView(View contentView) {
            SelnenorTextInputLayout inputLayout = contentView.findViewById(R.id.input_layout);
            View confirmView = contentView.findViewById(R.id.btn_confirm);
            View cancelView = contentView.findViewById(R.id.btn_cancel);

            // Prefills the input with the nickname passed to the constructor, so confirming
            // without editing resubmits the same name.
            inputLayout.setText(nickname);

            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    String nickName = inputLayout.getText();
                    // An empty entry keeps the dialog open with an error toast; the exit hook is
                    // called before returning so the enter/exit pair stays balanced.
                    if (TextUtils.isEmpty(nickName)) {
                        Toast2.error(R.string.startupPleaseinputnickname);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // The dialog closes before the request starts, so on failure only the toast
                    // remains and the typed text is not kept.
                    dismiss();
                    requestChangeNickname(nickName);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        /**
         * A loading indicator covers the request and is cancelled in both callbacks; on success
         * the nickname returned by the server, not the typed one, is bound.
         */
        public final void requestChangeNickname(String nickName) {
            showLoadingDialog();

            UserManager.getInstance().requestChangeNickName(nickName, new ResultCallback<String>() {
                @Override
                public void onError(SelnenorException error) {
                    cancelLoadingDialog();
                    Toast2.error(error.errorMsg);
                }

                @Override
                public void onSuccess(String nickName) {
                    cancelLoadingDialog();
                    bindNickname(nickName);
                }
            });


        }

    }

    /**
     * Inner class so a successful logout can open the login screen and finish the enclosing
     * activity.
     */
    public class LogoutDialog extends BaseBottomSheetDialog {

        public LogoutDialog(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_logout_hint;
        }

        @Override
        public void onCreateView(View contentView) {
            contentView.findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    requestLogout3();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        /**
         * On success the login screen is opened with the argument 2 and this activity finishes; on
         * failure the user stays here with an error toast.
         */
        public final void requestLogout3() {
            showLoadingDialog();

            String email = UserManager.getInstance().getUserInfo().email;

            UserManager.getInstance().requestLogout(new ResultCallback<String>() {
                @Override
                public void onError(SelnenorException error) {
                    cancelLoadingDialog();
                    Toast2.error(error.errorMsg);
                }

                @Override
                public void onSuccess(String value) {
                    cancelLoadingDialog();
                    LoginActivity.startLogin(PersonalInfoActivity.this, 2);
                    finish();
                }
            });
        }
    }
}
