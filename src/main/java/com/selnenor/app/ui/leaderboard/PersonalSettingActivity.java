/*
 * A screen that edits the user's leaderboard preferences: the nickname and the avatar, while
 * showPosition and showBalance are sent back unchanged. Initial data comes from the "personalData"
 * intent extra or, when that is absent, from a request to the preferences endpoint. The avatar
 * choices are loaded separately into avatars. The avatar picker and the nickname dialog change
 * kolInfo in place and then call pushPreferences, which sends all four fields and replaces kolInfo
 * with the reply. Leaving through the back image or the back key returns the current kolInfo under
 * the same "personalData" key with RESULT_OK.
 */
package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.databinding.ActivityPersonalSetBinding;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.KolSetInfoModel;
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout;
import com.walletconnect.ax1;
import com.walletconnect.bg5;
import app.util.JsonUtil;
import com.walletconnect.cg5;
import com.walletconnect.eg3;
import com.walletconnect.j9d;
import com.walletconnect.m79;
import com.walletconnect.np1;
import com.walletconnect.u49;
import app.log.Toast2;
import com.walletconnect.ya0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class PersonalSettingActivity extends BaseActivity implements View.OnClickListener {

    public ActivityPersonalSetBinding binding;

    /**
     * This is the one shared copy of the preferences. It is set from the intent, the fetch or the
     * push reply, and it stays null until one of those finishes. The click handlers do nothing
     * while it is null.
     */
    public KolSetInfoModel kolInfo;
    /**
     * Stays null until loadAvatars succeeds. The avatar row ignores taps while this is null or
     * empty.
     */
    public List<String> avatars;
    /**
     * Built on the first avatar tap with the avatar current at that moment, then reused on later
     * taps.
     */
    public np1 avatarDialog;
    public NickNameDialog nickDialog;

    /**
     * Tracing starts before super.onCreate and ends once the requests have been dispatched. The
     * measured span therefore covers inflation and setup but not the network replies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindClickListeners();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Shows loading, then on success fills kolInfo and the nickname label. Success and error both
     * dismiss the loading dialog.
     */
    private void fetchPreferences() {
        showLoading();
        u49.d(eg3.f("selnenor-lb/user/preferences"), new ax1<KolSetInfoModel>() {
            @Override
            public KolSetInfoModel d(String ret) {
                return JsonUtil.fromJson(ret, KolSetInfoModel.class);
            }

            @Override
            public void c(SelnenorException exception) {
                Toast2.error(exception.errorMsg);
                dismissLoading();
            }

            @Override
            public void onSuccess(KolSetInfoModel data, int code) {
                kolInfo = data;
                binding.tvNickname.setText(data.nickName);
                // The image source comes from the user info returned by j9d.a().getUserInfo(), not
                // from the fetched preferences.
                cg5.i(PersonalSettingActivity.this, binding.idPrefHintImg, bg5.a(j9d.a().getUserInfo().d));

                dismissLoading();
            }
        });
    }

    /**
     * The intent extra takes priority. With it the screen renders without a request; without it
     * fetchPreferences runs. The avatar list is requested in both cases.
     */
    private void initData() {
        KolSetInfoModel set = (KolSetInfoModel) getIntent().getSerializableExtra("personalData");
        if (set == null) {
            fetchPreferences();
        } else {
            kolInfo = set;
            binding.tvNickname.setText(kolInfo.nickName);
            cg5.i(PersonalSettingActivity.this, binding.idPrefHintImg, bg5.a(j9d.a().getUserInfo().d));
        }

        m79.g(this);
        loadAvatars();
    }

    private void bindClickListeners() {
        binding.llCopyChooseHead.setOnClickListener(this);
        binding.llNickLayout.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
    }

    /**
     * Sends all four fields taken from kolInfo, so callers must update kolInfo first and kolInfo
     * must be non-null. The dialog and avatar paths check this through their guards.
     */
    private void pushPreferences() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", kolInfo.avatar);
        map.put("nickName", kolInfo.nickName);
        map.put("showPosition", kolInfo.showPosition);
        map.put("showBalance", kolInfo.showBalance);
        u49.i(eg3.f("selnenor-lb/user/preferences"), map, new ax1<KolSetInfoModel>() {
            @Override
            public KolSetInfoModel d(String ret) {
                return JsonUtil.fromJson(ret, KolSetInfoModel.class);
            }

            @Override
            public void c(SelnenorException exception) {
                Toast2.error(exception.errorMsg);
                dismissLoading();
            }

            @Override
            public void onSuccess(KolSetInfoModel data, int code) {
                // The server reply replaces the local copy, so any value that differs from what
                // was sent is overwritten by the reply.
                kolInfo = data;
                binding.tvNickname.setText(data.nickName);
                cg5.i(binding.idPrefHintImg.getContext(), binding.idPrefHintImg, bg5.a(j9d.a().getUserInfo().d));
                dismissLoading();
            }
        });
    }

    /**
     * No loading dialog is shown and errors are ignored. A failed load leaves avatars null, and
     * the avatar row stays inert.
     */
    public final void loadAvatars() {
        u49.d(eg3.f("selnenor-user/users/avatars"), new ax1<List<String>>() {
            @Override
            public List<String> d(String ret) {
                // Each element of "rows" is read as a string, so ["a.png","b.png"] gives two
                // entries. A missing array or bad JSON gives an empty list, which the avatar click
                // treats as nothing to show.
                ArrayList<String> dataList = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(ret);
                    JSONArray rows = obj.optJSONArray("rows");
                    if (null != rows) {
                        for (int i = 0; i < rows.length(); i++) {
                            String avatar = rows.optString(i);
                            dataList.add(avatar);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return dataList;
            }

            @Override
            public void c(SelnenorException exception) {

            }

            @Override
            public void onSuccess(List<String> data, int code) {
                avatars = data;
            }
        });
    }

    /**
     * Nothing opens until kolInfo exists, and repeated taps while a dialog is showing do not open
     * duplicates.
     */
    public final void showNickDialog() {
        if (kolInfo == null || (nickDialog != null && nickDialog.isShowing())) {
            return;
        }
        nickDialog = new NickNameDialog(this, kolInfo.nickName);
        nickDialog.show();
    }

    @NBSInstrumented
    public class NickNameDialog extends ya0 {

        public String nickname;

        public NickNameDialog(Context context, String nickname) {
            super(context);
            this.nickname = nickname;
        }

        @Override
        public int c() {
            return R.layout.dialog_change_nickname;
        }

        @Override
        public void d(View view) {
            SelnenorTextInputLayout inputLayout = view.findViewById(R.id.input_layout);
            // A null nickname shows as empty input.
            inputLayout.setText(nickname == null ? "" : nickname);
            View btnConfirm = view.findViewById(R.id.btn_confirm);
            View btnCancel = view.findViewById(R.id.btn_cancel);

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    String name = inputLayout.getText();
                    // Empty input keeps the dialog open and shows an error. The exit hook is
                    // called before returning so that each enter hook is paired with one exit.
                    if (TextUtils.isEmpty(name)) {
                        Toast2.error(R.string.startupPleaseinputnickname);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    dismiss();
                    // kolInfo changes before the request is sent. If the push fails, the new name
                    // stays in kolInfo and is still returned on exit.
                    kolInfo.nickName = name;
                    pushPreferences();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Every path, including the early returns, calls onClickEventExit exactly once.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.ll_copy_choose_head) {
            if (avatars == null || avatars.isEmpty() || kolInfo == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (avatarDialog == null) {
                // The picker callback updates kolInfo.avatar and pushes at once, so each selection
                // is its own request.
                avatarDialog = new np1(this, kolInfo.avatar, avatars, new np1.a() {
                    @Override
                    public void a(String avatar) {
                        kolInfo.avatar = avatar;
                        pushPreferences();
                    }
                });
            }
            avatarDialog.show();

        } else if (v.getId() == R.id.ll_nick_layout) {
            showNickDialog();

        } else if (v.getId() == R.id.img_back) {
            // The launching intent is reused as the result, with personalData overwritten by the
            // current kolInfo, which may be null if no data ever loaded.
            Intent intent = getIntent();
            if (null == intent) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            intent.putExtra("personalData", kolInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is handled, so auto-repeats fall through to the default
        // handling. The handled press is consumed even when there is no intent.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = getIntent();
            if (null == intent) {
                return true;
            }
            intent.putExtra("personalData", kolInfo);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to the gesture instrumentation before normal dispatch, and the
        // dispatch result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // State is recorded before super.onStart so that the start is registered even if the
        // superclass call is slow.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
