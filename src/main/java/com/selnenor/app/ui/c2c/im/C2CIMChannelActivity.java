package com.selnenor.app.ui.c2c.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selnenor.app.databinding.ActivityC2cImActivityBinding;
import com.selnenor.app.databinding.FragmentImEmptyBinding;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.im.model.IMChannelModel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.databinding.CustomSbViewChannelHeaderBinding;
import com.sendbird.uikit.fragments.ChannelFragment;

/**
 * Chat of one C2C order with its counterparty. The top bar names the counterparty; the order's
 * channel is fetched from the chat server and shown as a header with the order above the chat
 * kit's screen of its messages and input. When the channel can't be had, the empty state with its back button shows instead.
 */
public class C2CIMChannelActivity extends BaseActivity {

    private static final String KEY_IM_MODEL = "key_im_model";
    private static final String KEY_ORDER_INFO = "key_order_info";

    private ActivityC2cImActivityBinding binding;
    private IMChannelModel imModel;
    private OrderInfo orderInfo;
    private C2CGroupDelegate delegate;

    /**
     * Opens the chat of the order whose channel the model holds.
     */
    public static void start(Context context, IMChannelModel model, OrderInfo orderInfo) {
        Intent intent = new Intent(context, C2CIMChannelActivity.class);
        intent.putExtra(KEY_IM_MODEL, model);
        intent.putExtra(KEY_ORDER_INFO, orderInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityC2cImActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imModel = (IMChannelModel) getIntent().getSerializableExtra(KEY_IM_MODEL);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(KEY_ORDER_INFO);
        if (imModel == null || orderInfo == null) {
            finish();
            return;
        }
        binding.topbar.setTitle(orderInfo.getTraderNickName());
        binding.topbar.setOnBackClickListener(v -> finish());
        delegate = C2CGroupDelegate.Companion.provide(orderInfo, imModel.channelUrl, imModel.imUserId);

        SendbirdUIKit.connect((user, error) -> GroupChannel.getChannel(imModel.channelUrl, (channel, e) -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (e != null || channel == null) {
                showError();
            } else {
                showChannel(channel);
            }
        }));
    }

    /**
     * The order header above the chat kit's screen of the channel (its messages and input).
     */
    private void showChannel(GroupChannel channel) {
        binding.fragmentContainer.removeAllViews();
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        binding.fragmentContainer.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        CustomSbViewChannelHeaderBinding header = CustomSbViewChannelHeaderBinding.inflate(getLayoutInflater(), content, true);
        header.btnUnpin.setVisibility(View.GONE);
        header.btnView.setVisibility(View.GONE);
        header.tvContent.setText(orderInfo.side + " " + orderInfo.getFormatDigitalAmountStr() + " "
                + orderInfo.digitalCurrency + " / " + orderInfo.getFormatFiatAmountStr() + " "
                + orderInfo.fiatCurrency + "  #" + orderInfo.id);

        FrameLayout messages = new FrameLayout(this);
        messages.setId(View.generateViewId());
        content.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        getSupportFragmentManager().beginTransaction()
                .replace(messages.getId(), new ChannelFragment.Builder(channel.getUrl()).build()).commitAllowingStateLoss();
    }

    /**
     * The empty state of the chat; its back button leaves the screen.
     */
    private void showError() {
        binding.fragmentContainer.removeAllViews();
        FragmentImEmptyBinding empty = FragmentImEmptyBinding.inflate(getLayoutInflater(), binding.fragmentContainer, true);
        empty.icBack.setOnClickListener(v -> finish());
    }
}
