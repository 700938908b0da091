/*
 * A placeholder view, inflated from a no-data layout, that switches between an empty-data state
 * and a connection-error state. emptyState records the current state, so each show call does work
 * only when the state changes.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

public class EmptyOrErrorView extends FrameLayout {

   /**
    * Starts as true, so showEmpty does nothing until showError has run, and the first empty
    * display relies on the inflated layout's own icon and text.
    */
   public boolean emptyState = true;
   public ImageView iconView;
   public TextView messageView;

   public EmptyOrErrorView(Context context) {
      super(context);
      init(context);
   }

   public EmptyOrErrorView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public EmptyOrErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   public final void init(Context context) {
      LayoutInflater.from(context).inflate(R.layout.layout_common_no_data_new, this, true);
      iconView = findViewById(R.id.img_no_data);
      messageView = findViewById(R.id.txt_no_data);
   }

   public void showEmpty() {
      if (emptyState) return;

      emptyState = true;
      iconView.setImageResource(R.drawable.svg_empty_data);
      messageView.setText(R.string.web3_no_data);
   }

   /**
    * The error text is resolved through StringUtil, while the empty text is set by resource id.
    */
   public void showError() {
      if (!emptyState) return;

      emptyState = false;
      iconView.setImageResource(R.drawable.ic_common_notice_warn);
      messageView.setText(StringUtil.getString(R.string.lending_connect_error));
   }
}
