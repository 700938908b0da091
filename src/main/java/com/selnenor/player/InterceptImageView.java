/*
 * An image view that lets a registered interceptor veto clicks. Each non-null listener passed to
 * setOnClickListener is wrapped. At click time the wrapper asks the interceptor whether to pass
 * the click on.
 */
package com.selnenor.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 可拦截点击事件的ImageView
 */
public class InterceptImageView extends AppCompatImageView {

    public InterceptImageView(Context context) {
        super(context);
    }

    public InterceptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ClickInterceptor {
        boolean onClickIntercept();
    }

    /**
     * Read on every click, so it can be set or replaced either before or after the click listener.
     */
    public InterceptImageView.ClickInterceptor interceptor;

    public void setOnClickIntercept(InterceptImageView.ClickInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        if (listener == null) {
            // Null is passed through unwrapped, so clearing the listener works as it does on a
            // plain view.
            super.setOnClickListener((OnClickListener) null);
        } else {
            super.setOnClickListener(new InterceptImageView.InterceptClickListener(listener));
        }
    }

    public class InterceptClickListener implements OnClickListener {

        public OnClickListener mWrappedListener;

        public InterceptClickListener(OnClickListener listener) {
            this.mWrappedListener = listener;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The wrapped listener runs when no interceptor is set or the interceptor returns
            // false; a true result swallows the click.
            if (interceptor == null || !interceptor.onClickIntercept()) {
                mWrappedListener.onClick(v);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
