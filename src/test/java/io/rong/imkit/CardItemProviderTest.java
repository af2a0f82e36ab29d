/*
 * Each card is built as a CardUserInfo, turned to JSON and wrapped in its message type, then sent
 * through the chat client and read back as the newest message of conversation 6 before its
 * provider draws it. The assertions read the text views of the drawn row, so they check what
 * survives the encode and decode round trip as well as the provider's formatting.
 */
package io.rong.imkit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Gift and agent-pay cards as a conversation shows them: sent through the chat client (so read back
 * from what they encode to) and drawn by their item providers; a card missing its part falls back
 * to the placeholder name and ¥0.00.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardItemProviderTest {

    /**
     * The type is registered and the client connected before sending; getHistoryMessages with -1
     * and a count of 1 fetches only the newest message, so the row is bound to the decoded copy,
     * not to the card object built in the test.
     */
    private static View sentAndDrawn(IContainerItemProvider.MessageProvider<MessageContent> provider, MessageContent card) {
        RongIM.registerMessageType(card.getClass());
        RongIM.connect("5:token", null);
        RongIM.getInstance().sendMessage(Message.obtain("6", Conversation.ConversationType.PRIVATE, card), null, null, null);
        List<Message> history = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "6", -1, 1);
        UIMessage message = UIMessage.obtain(history.get(0));
        View row = provider.newView(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        provider.bindView(row, 0, message.getContent(), message);
        return row;
    }

    /**
     * The id must name a TextView in the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Unchecked cast so a provider typed for one card class can be handed the plain MessageContent
     * read back from history.
     */
    @SuppressWarnings("unchecked")
    private static IContainerItemProvider.MessageProvider<MessageContent> raw(IContainerItemProvider.MessageProvider<?> provider) {
        return (IContainerItemProvider.MessageProvider<MessageContent>) provider;
    }

    @Test
    public void giftAndAgentPayCardsShowNameAndPriceAfterTheCurrencySign() {
        CardUserInfo card = new CardUserInfo();
        card.giftInfo = new GiftInfo();
        card.giftInfo.name = "茶具礼包";
        card.giftInfo.price = "9.90";
        View gift = sentAndDrawn(raw(new GiftItemProvider()), GiftMessage.obtain(new Gson().toJson(card)));
        assertEquals("茶具礼包", text(gift, R.id.tv_gift_name));
        assertEquals("¥9.90", text(gift, R.id.tv_gift_price));

        card = new CardUserInfo();
        card.agentPayInfo = new AgentPayInfo();
        card.agentPayInfo.item_title = "跑鞋";
        card.agentPayInfo.money = "12.50";
        View pay = sentAndDrawn(raw(new AgentPayItemProvider()), AgentPayMessage.obtain(new Gson().toJson(card)));
        assertEquals("跑鞋", text(pay, R.id.item_df_content));
        assertEquals("¥12.50", text(pay, R.id.item_df_price));
    }

    @Test
    public void cardsWithoutTheirPartShowThePlaceholders() {
        CardUserInfo priceOnly = new CardUserInfo();
        priceOnly.giftInfo = new GiftInfo();
        priceOnly.giftInfo.price = "3";
        // With no name the row shows 商品名, and the price 3 is shown as given, not padded to 3.00.
        View gift = sentAndDrawn(raw(new GiftItemProvider()), GiftMessage.obtain(new Gson().toJson(priceOnly)));
        assertEquals("商品名", text(gift, R.id.tv_gift_name));
        assertEquals("¥3", text(gift, R.id.tv_gift_price));

        // An empty payload has neither part, giving the placeholder name and ¥0.00.
        View pay = sentAndDrawn(raw(new AgentPayItemProvider()), AgentPayMessage.obtain(""));
        assertEquals("商品名", text(pay, R.id.item_df_content));
        assertEquals("¥0.00", text(pay, R.id.item_df_price));
    }
}
