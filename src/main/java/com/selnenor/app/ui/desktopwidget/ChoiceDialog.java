/*
 * Bottom-sheet picker that lists title/value options and remembers the value the user tapped. A
 * caller builds it with createDialog, passing the options and the current value. onCreateView
 * fills a vertical list whose rows are colored by whether their value equals selectedValue.
 * Tapping a row stores that row's value in selectedValue and dismisses, while the cancel button
 * only dismisses. So getSelectValue, read in a dismiss listener, returns either the new choice or
 * the unchanged starting value.
 */
package com.selnenor.app.ui.desktopwidget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;

import com.selnenor.app.ui.desktopwidget.item.TitleValueItem;

import java.util.List;

public class ChoiceDialog extends BaseBottomSheetDialog {
	/**
	 * Set by createDialog before the dialog is shown; onCreateView hands it straight to the
	 * adapter.
	 */
	public List<TitleValueItem> options;
	public int selectedValue;

	public ChoiceDialog(Context context) {
		super(context);
	}

	public static ChoiceDialog createDialog(Context context,  List<TitleValueItem> options, int selectedValue){
		ChoiceDialog dialog = new ChoiceDialog(context);
		dialog.options = options;
		dialog.selectedValue = selectedValue;
		return dialog;
	}

	public int getSelectValue() {
		return this.selectedValue;
	}

	@Override
	public void onCreateView(@NonNull View contentView) {
		RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		BaseRecyclerAdapter<TitleValueItem> adapter = new OptionAdapter(mContext);
		adapter.setData(options);
		recyclerView.setAdapter(adapter);
		contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_desktopwidget_setting_list;
	}


	public class OptionAdapter extends BaseRecyclerAdapter<TitleValueItem>{
		public OptionAdapter(Context context) {
			super(context, R.layout.dialog_desktopwidget_setting_list_item);
		}

		@Override
		public void onBindDefViewHolder(BaseViewHolder2 holder, TitleValueItem item) {
			TextView title = holder.findViewById(R.id.tv_title);
			title.setText(item.title);
			// Rows are highlighted by value, not by position: with selectedValue 3, only the row
			// whose item.value is 3 gets the main color.
			title.setTextColor(mContext.getResources().getColor(item.value == selectedValue ? R.color.main : R.color.text_h1));
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					// Written before dismiss so that a dismiss listener sees the tapped value.
					selectedValue = item.value;
					dismiss();
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
	}

}
