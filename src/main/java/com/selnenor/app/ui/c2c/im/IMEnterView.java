package com.selnenor.app.ui.c2c.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.selnenor.app.databinding.LayoutImEnterItemBinding;
import com.selnenor.app.manager.c2c.item.OrderInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.im.UnreadBadge;

/**
 * Chat entry of an order page: an icon with the unread badge of the order's chat channel. Tapping
 * it opens the order chat through IMManager; the badge follows the UnreadBadge events that
 * IMManager posts while the view is attached.
 */
public class IMEnterView extends FrameLayout {

    private final LayoutImEnterItemBinding binding;
    private OrderInfo orderInfo;

    public IMEnterView(Context context) {
        this(context, null);
    }

    public IMEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutImEnterItemBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> openIMChat());
        showUnreadCount(0);
    }

    /**
     * Binds the order and asks IMManager for its chat channel. A null order leaves the view idle.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        if (orderInfo != null) {
            IMManager.get().createChatChannel(orderInfo.id);
        }
    }

    /**
     * Takes a fresher copy of the order; the channel is requested again only for another order id.
     */
    public void updateOrderInfo(OrderInfo orderInfo) {
        setOrderInfo(orderInfo);
    }

    /**
     * Called from the host's onResume: reconnects and shows the count cached on the chat model.
     */
    public void onResume() {
        IMManager.get().resume();
        if (orderInfo != null && IMManager.get().getIMModel().orderId == orderInfo.id) {
            showUnreadCount(IMManager.get().getIMModel().unreadMsgCount);
        }
    }

    public void openIMChat() {
        if (orderInfo == null) {
            return;
        }
        IMManager.get().openChannel(getContext(), orderInfo);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadBadge(UnreadBadge badge) {
        showUnreadCount(badge.unReadCount);
    }

    private void showUnreadCount(int count) {
        UnreadBadge badge = new UnreadBadge(count);
        binding.tvCount.setText(badge.countStr);
        binding.tvCount.setVisibility(badge.unReadCount > 0 ? View.VISIBLE : View.GONE);
    }
}
