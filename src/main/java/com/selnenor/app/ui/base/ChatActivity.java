/*
 * Chat screen that hosts an AdaEmbedView and configures it from two user-data requests. onCreate
 * inflates the layout, finds the embed view and calls loadUserData. loadUserData fetches the HNW
 * flag and the VIP level in parallel, and each response, success or error, ends in updateHnwUser
 * or updateVipLevel. Both store their value and call refreshChatEmbed, which builds the embed
 * settings only from the second call on. When the embed asks for a file, its callback is stored
 * and later fed by the image picker after any storage permission check. The lifecycle, touch and
 * key overrides wrap the superclass calls with NBS instrumentation hooks.
 */
package com.selnenor.app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.util.PreferencesHelper;
import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.trade.fee.UserVipLevel;
import com.selnenor.app.manager.trade.item.AssetThemeData;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.web.WebViewActivity;

import app.file.PermissionListener;
import app.file.PermissionUtils;
import app.file.PermissionRequest;
import app.log.Toast2;
import app.config.TradeConfig;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import app.net.callback.ResultCallback;
import app.net.callback.CommonResponseCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import support.ada.embed.widget.AdaEmbedView;

@Deprecated
@NBSInstrumented
public class ChatActivity extends BaseActivity {

    /**
     * Assigned in onCreate before loadUserData, because refreshChatEmbed uses it once responses
     * arrive.
     */
    public AdaEmbedView adaEmbedView;
    /**
     * Set when the embed asks for a file; imagePickerLauncher hands the picked Uri to it.
     */
    public AdaEmbedView.FilePickerCallback filePickerCallback;
    public UserVipLevel vipLevel;
    public boolean isHnwUser;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. GetContent yields null on cancel, and that null
     * is passed through to the callback as is.
     */
    public ActivityResultLauncher<String> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            Objects.toString(result);
            AdaEmbedView.FilePickerCallback callback = filePickerCallback;
            if (callback != null) {
                callback.onFileTaken(result);
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end hooks bracket all of onCreate, including the request start in
        // loadUserData.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_ada);

        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));

        adaEmbedView = findViewById(R.id.chat_container);

        loadUserData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        // A context that is not an Activity has no task to join, so the new activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Example: with nothing stored the default is 0, so for user 42 the history is deleted and 42
     * is saved; on the next visit by user 42 the ids match and the history is kept.
     */
    public final void clearHistoryIfUserChanged() {
        int userId = UserManager.getInstance().getUserInfo().userId;
        int prevUserId = PreferencesHelper.getInt("ADA_CHAT_ID", 0);
        if (prevUserId != userId) {
            adaEmbedView.deleteHistory();
            PreferencesHelper.saveInt("ADA_CHAT_ID", userId);
        }
    }

    public final void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Called once per loadUserData from the asset-theme request, with false on error.
     */
    public final void updateHnwUser(boolean isHnw) {
        isHnwUser = isHnw;
        refreshChatEmbed();
    }

    /**
     * Called once per loadUserData from the VIP request, with null on error.
     */
    public final void updateVipLevel(UserVipLevel level) {
        vipLevel = level;
        refreshChatEmbed();
    }

    /**
     * Counts calls to refreshChatEmbed; it is never reset.
     */
    public int initCount = 0;

    // Runs only once both the HNW flag and the VIP level have arrived.
    public final synchronized void refreshChatEmbed() {
        // Example: the first response raises the count to 1 and returns; the second raises it to 2
        // and builds the settings with both values. Any later call rebuilds them with the current
        // values.
        initCount++;
        if (initCount > 1) {
            // A non-HNW user gets a single-space tag, and a missing VIP level (error path) counts
            // as level 0.
            String kaTag = isHnwUser ? "KA" : " ";
            String email = UserManager.getInstance().getUserInfo().email;
            int vip = vipLevel != null ? vipLevel.effectiveLevel : 0;
            AdaEmbedView.MetaFields.Builder metaFields = new AdaEmbedView.MetaFields.Builder();
            List<String> tags = Arrays.asList(kaTag, TradeConfig.getVipName(vip));
            // The list's toString gives the field value in the form "[KA, <vip name>]".
            metaFields.setField("Tags", tags.toString());
            metaFields.setField("email", email);
            AdaEmbedView.Settings settings = new AdaEmbedView.Settings.Builder("selnenor-gen")
                    .language(LanguageUtils.getAppLanguage())
                    .metaFields(metaFields)
                    .build();

            // The meta fields go both straight onto the view and into the settings passed to
            // initialize.
            adaEmbedView.setMetaFields(metaFields);

            adaEmbedView.initialize(settings);
            // Every link the embed tries to open goes to WebViewActivity with an empty first
            // argument; returning true stops the embed's WebView from loading it itself, and a
            // request without a URL shows an error toast.
            adaEmbedView.setWebViewClient(new NBSWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (request != null && request.getUrl() != null) {
                        WebViewActivity.start(ChatActivity.this, "", request.getUrl().toString());
                    } else {
                        Toast2.error(getResources().getString(R.string.Errcode_39999));
                    }
                    return true;
                }
            });
            // Stores the embed's callback first, so the picker result started by
            // pickImageWithPermission can reach it.
            adaEmbedView.setFilePickerCallback(new Function1<AdaEmbedView.FilePickerCallback, Boolean>() {
                @Override
                public Boolean invoke(AdaEmbedView.FilePickerCallback callback) {
                    filePickerCallback = callback;
                    pickImageWithPermission();
                    return true;
                }
            });
            // Runs after initialize, so deleteHistory acts on the newly configured embed.
            clearHistoryIfUserChanged();
            String.format("Chat ---- Tags = %s", tags);
        }
    }


    public final void pickImageWithPermission() {
        final String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // From Android 13 the picker needs no storage permission; before that, both storage
        // permissions must already be granted to skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || PermissionUtils.isGrantedPermissions(this, Arrays.asList(permissions))) {
            imagePickerLauncher.launch("image/*");
        } else {
            // Asks for both storage permissions; on grant the picker opens, and on denial only an
            // error toast is shown.
            PermissionRequest.with(this)
                    .permission(permissions)
                    .request(new PermissionListener() {
                        @Override
                        public void onGranted() {
                            imagePickerLauncher.launch("image/*");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast2.error("please try again later");
                        }
                    });
        }
    }

    public final void loadUserData() {
        // The HNW flag is written into the cached UserStateInfo and saved before the embed is
        // updated.
        TradeManager.getInstance().getAssetThemeLayout(new ResultCallback<AssetThemeData>() {
            @Override
            public void onSuccess(AssetThemeData result) {
                UserStateInfo userStateInfo = UserManager.getInstance().getUserInfo();
                userStateInfo.isHnwUser = result.ka;
                UserManager.getInstance().saveUserStateInfo(userStateInfo);
                updateHnwUser(result.ka);
            }

            @Override
            public void onError(SelnenorException e) {
                updateHnwUser(false);
            }
        });

        int userId = UserManager.getInstance().getUserInfo().userId;
        Map<String, String> params = new HashMap<String, String>();
        // The user id is sent as its decimal string in the query parameters.
        params.put("userId", userId + "");
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/users/vip/profile"), params, new CommonResponseCallback<UserVipLevel>() {
            @Override
            public void onSuccess(UserVipLevel result, int code) {
                updateVipLevel(result);
            }

            @Override
            public UserVipLevel parseResponse(String response) {
                // The raw response body is parsed straight into UserVipLevel.
                return JsonUtil.fromJson(response, UserVipLevel.class);
            }

            @Override
            public void onError(SelnenorException error) {
                updateVipLevel(null);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to the instrumentation before normal dispatch.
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
        // Unlike the other lifecycle hooks, onStop reports a single event before calling super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
