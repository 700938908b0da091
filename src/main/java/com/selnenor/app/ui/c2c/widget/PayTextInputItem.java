/*
 * Builds one text field of a payment method form from a pay item. The label gets a leading
 * asterisk when the field is required, and detail mode prefills the stored value. The root view is
 * tagged with this item so its text can be read back through getInputStr.
 */
package com.selnenor.app.ui.c2c.widget;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;

/**
 * Text input item
 */
public class PayTextInputItem {
    public View root;
    public TextView tipView;
    public EditText editText;

    public PayTextInputItem(Context context, UserPayMethodData.PayItem payItem, boolean isDetail,boolean isInputText) {
        this.root = View.inflate(context, R.layout.pay_input_txt_item, null);
        this.tipView = this.root.findViewById(R.id.tip_name);
        this.editText = this.root.findViewById(R.id.edit_txt);
        if (!payItem.optional) {
            this.tipView.setText("*" + payItem.name);
        } else {
            this.tipView.setText(payItem.name);
        }
        if (isDetail) {
            this.editText.setText(payItem.value);
        }
        // A length of zero or less leaves input unlimited; a positive length such as 30 caps typed
        // and pasted text at 30 characters. setFilters replaces any filters from the layout.
        if (payItem.length > 0) {
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(payItem.length)});
        }
        if (isInputText){
            // For long text input, the field height is set to 200 dp on its existing layout
            // params.
            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(200.0F);
        }
        this.editText.setHint(payItem.placeholder);
        this.root.setTag(this);
    }

    public String getInputStr() {
        return editText.getText().toString();
    }

    public View getRoot() {
        return root;
    }
}
