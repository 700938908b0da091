/*
 * Bottom sheet with a percent slider that edits the widget transparency setting live. onCreateView
 * seeds the slider from the shared widget settings and writes each change straight back into that
 * settings object. On dismissal, whether by the close icon or otherwise, it calls
 * updateWidgetSettings(2) on the manager.
 */
package com.selnenor.app.ui.desktopwidget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.PercentSeekbar;

public class TransparencyDialog extends BaseBottomSheetDialog {
	public PercentSeekbar seekBar;

	public TransparencyDialog(Context context) {
		super(context);
	}

	public static TransparencyDialog createDialog(Context context){
		return new TransparencyDialog(context);
	}

	/**
	 * Reads the slider, so it only works after onCreateView has assigned seekBar.
	 */
	public int getTransparencyValue() {
		return seekBar.getValue();
	}

	@Override
	public void onCreateView(View contentView) {
		findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		WidgetManager manager = WidgetManager.getInstance(getContext());
		seekBar = findViewById(R.id.seek_bar);
		seekBar.setValue(manager.getWidgetSettings().transparency);
		seekBar.setCallback(new PercentSeekbar.ValueChangedListener() {
			@Override
			public void onValueChanged(int value) {
				// Only the in-memory settings change here; applying them is left to the dismiss
				// listener.
				manager.getWidgetSettings().transparency = value;
			}
		});
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				manager.updateWidgetSettings(2);
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_desktopwidget_setting_transparency;
	}
}
