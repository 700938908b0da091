/*
 * A bottom-sheet dialog for the floating window's transparency, shown on a percentage seek bar.
 * Moving the bar records the percent in the dialog and previews it live through
 * MarketZalmeNo.updateTransparency. Cancelling, including through the close button, sends the
 * percent to the server, and on success stores it in attributeMap. Dismissing asks WidgetManager
 * to refresh its settings.
 */
package app.zalmeno;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.log.Toast2;
import app.net.callback.ResultCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.alert.PriceAlertManager;
import com.selnenor.app.manager.alert.PriceAlertManager.BizType;
import com.selnenor.app.manager.alert.PriceAlertManager.EnumAttribute;
import com.selnenor.app.ui.desktopwidget.WidgetManager;
import com.selnenor.app.ui.widget.PercentSeekbar;

public class TransparencyDialog extends BaseBottomSheetDialog {
    public PercentSeekbar seekBar;

    public static TransparencyDialog createDialog(Context context) {
        return new TransparencyDialog(context);
    }

    public TransparencyDialog(Context context) {
        super(context);
        // Starts from the stored percentage, or 50 when none has been loaded.
        int transparencyType = MarketZalmeNo.getInstance().attributeMap.get(EnumAttribute.TRANSPARENCY.ordinal()) != null?
        MarketZalmeNo.getInstance().attributeMap.get(EnumAttribute.TRANSPARENCY.ordinal()): 50;
        transparency = transparencyType;
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Only cancel saves. The value is read when cancel fires, so it is the last
                // position of the seek bar.
                PriceAlertManager.getInstance().modifyPreference(BizType.FLOATWIN,
                        EnumAttribute.TRANSPARENCY,
                        getTransparency(TransparencyDialog.this), new ResultCallback<String>() {
                            @Override
                            public void onError(SelnenorException selnenorException) {
                                Toast2.error(selnenorException.errorMsg);
                            }

                            @Override
                            public void onSuccess(String result) {
                                // attributeMap is updated only after the server accepts the value,
                                // so a failed save keeps the old entry.
                                MarketZalmeNo.getInstance().attributeMap.put(EnumAttribute.TRANSPARENCY.ordinal(), getTransparency(TransparencyDialog.this));
                            }
                        });
            }
        });

    }


    /**
     * The current percentage. It is set in the constructor and by the seek bar, and read when
     * cancel saves it.
     */
    public int transparency;
    @Override
    public int getLayoutResId() {
        return R.layout.dialog_desktopwidget_setting_transparency;
    }

    @Override
    public void onCreateView(View view) {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The close button cancels rather than dismisses, so closing this way also saves
                // the value.
                cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        WidgetManager widgetManager = WidgetManager.getInstance(getContext());
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setValue(transparency);
        seekBar.setCallback(new PercentSeekbar.ValueChangedListener() {
            @Override
            public void onValueChanged(int value) {
                setTransparency(TransparencyDialog.this, value);
                // The window gets the percent scaled to 0–255, for example 100 gives 255 and 50
                // gives 127, while the dialog keeps the raw percent for saving.
                MarketZalmeNo.getInstance().updateTransparency(value*255/100);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whether it came from cancel or another path.
                widgetManager.updateWidgetSettings(2);
            }
        });
    }

    private static void setTransparency(TransparencyDialog dialog, int value) {
        dialog.transparency = value;
    }

    private static int getTransparency(TransparencyDialog dialog) {
        return dialog.transparency;
    }
}
