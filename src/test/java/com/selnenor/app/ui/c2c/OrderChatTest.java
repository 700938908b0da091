/*
 * Builds the channel model and order that C2CIMChannelActivity.start takes and starts the screen
 * from a throwaway host. It then rebuilds the recorded intent into a live activity and checks its
 * top bar title and back button. The model's orderId and the order's id are both 77, so the two
 * describe one order.
 */
package com.selnenor.app.ui.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.c2c.im.C2CIMChannelActivity;
import com.selnenor.app.ui.c2c.im.model.IMChannelModel;
import com.selnenor.app.ui.widget.CommonTopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Order chat: opened as IMManager opens it for a loaded channel, it names the counterparty; when
 * the chat server can't be reached it shows the empty state, whose back button leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChatTest {

    @Test
    public void unreachableChatShowsTheEmptyStateThatLeadsBack() {
        IMChannelModel model = new IMChannelModel();
        model.channelUrl = "order_channel_77";
        model.imUserId = "u1";
        model.orderId = 77;
        OrderInfo order = new OrderInfo();
        order.id = 77;
        // The viewer is the taker, so the counterparty is the maker, and the maker's nickname is
        // the title expected below.
        order.taker = true;
        order.makerNickName = "Maker77";

        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        C2CIMChannelActivity.start(host, model, order);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(C2CIMChannelActivity.class.getName(), intent.getComponent().getClassName());
        C2CIMChannelActivity chat = Robolectric.buildActivity(C2CIMChannelActivity.class, intent).setup().get();
        // Lets work posted during setup run before the views are read.
        ShadowLooper.idleMainLooper();

        assertTrue(chat.findViewById(R.id.topbar).isShown());
        TextView title = ((CommonTopBar) chat.findViewById(R.id.topbar)).getTitleTextView();
        assertEquals("Maker77", title.getText().toString());
        assertTrue(chat.findViewById(R.id.ic_back).isShown());

        // A click on the empty state's back button must finish the screen, not just hide the
        // state.
        chat.findViewById(R.id.ic_back).performClick();

        assertTrue(chat.isFinishing());
    }
}
