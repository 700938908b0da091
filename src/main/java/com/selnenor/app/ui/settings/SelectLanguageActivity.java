/*
 * Lists the app's available languages with a check mark on the current one and applies a tapped
 * language. initRecyclerView fills LanguageAdapter from LanguageUtils.getAvailableLanguages; each
 * bind compares the item's locale language with getAppLanguage to show or hide the mark. A tap
 * calls setLanguage, which clears PrivacyLanguageManager, and only when
 * LanguageUtils.setAppLanguage reports success restarts the main tab screen and notifies the other
 * managers.
 */
package com.selnenor.app.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.manager.operation.OperationManager;
import com.selnenor.app.third.firebase.FirebaseReporter;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import app.referral.PrivacyLanguageManager;
import app.setting.LanguageUtils;
import com.selnenor.app.core.config.CoinInfoConfig;
import app.biometric2.BiometricAuthManager;
import decoration.DebouncedClickListener;

@NBSInstrumented
public class SelectLanguageActivity extends BaseActivity {

    /**
     * A single adapter receives the whole list once; nothing here reloads it after a language
     * change.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        LanguageAdapter adapter = new LanguageAdapter(this);
        adapter.setData(LanguageUtils.getAvailableLanguages());

        recyclerView.setAdapter(adapter);
    }

   /**
    * The clear happens before setAppLanguage and whatever its result; when that returns false
    * nothing else runs and the user stays on this screen.
    */
   public final void setLanguage(String language) {
        PrivacyLanguageManager.INSTANCE.clear();
        boolean result = LanguageUtils.setAppLanguage(language);
        if (result) {

            // Operation data is told of the change before the main tab screen is restarted, then
            // the coin config update is forced with true, and biometric and push-token reporting
            // follow.
            OperationManager.getInstance().onLanguageChanged();

            MainTabActivity.startNew(this);
            CoinInfoConfig.getInstance().checkUpdate(true);

            BiometricAuthManager.getInstance().onLanguageChange();
            FirebaseReporter.getInstance().reportFirebasePushToken();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        initRecyclerView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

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
     * Inner class so a tapped item can call the activity's setLanguage.
     */
    public class LanguageAdapter extends BaseRecyclerAdapter<LanguageUtils.LanguageInfo> {

        public LanguageAdapter(Context context) {
            super(context, R.layout.layout_languate_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, final LanguageUtils.LanguageInfo info) {
            TextView nameTxv = holder.findViewById(R.id.tv_name);
            ImageView checkedView = holder.findViewById(R.id.img_checked);

            nameTxv.setText(info.name);
            // Read on each bind, so rows bound after a change show the new selection.
            String curLanguageCode = LanguageUtils.getAppLanguage();
            // Only the language part of each locale is compared, ignoring case, e.g. "EN" matches
            // "en"; two entries with the same language but different regions would both be
            // checked.
            checkedView.setVisibility(info.locale.getLanguage().equalsIgnoreCase(curLanguageCode) ? View.VISIBLE : View.GONE);

            // A new listener per bind captures this row's info, so a recycled holder acts on the
            // item it currently shows.
            holder.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    setLanguage(info.locale.getLanguage());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
