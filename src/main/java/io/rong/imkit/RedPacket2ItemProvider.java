/*
 * Fills in the red packet parts of JsonContentItemProvider. kind gives the list prefix and text
 * gives the remark, which the base's bindView and getContentSummary use. A row tap opens the
 * packet.
 */
package io.rong.imkit;

import android.view.View;

import com.tordero.grj.sosoliuda.ui.base.BaseActivity;
import com.tordero.grj.sosoliuda.utils.RedPacketUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;

/**
 * Renders red packet rows with the packet's remark; a tap opens the packet through
 * RedPacketUtils.getRedPacket.
 */
@ProviderTag(messageContent = RedPacket2Message.class)
public class RedPacket2ItemProvider extends JsonContentItemProvider {

    @Override
    protected String kind() {
        return "[红包]";
    }

    @Override
    protected String text(CardUserInfo info) {
        // Returns "" instead of null, as the base requires, so a packet without a remark shows as
        // just "[红包]" in the summary.
        return info.redPacketInfo == null || info.redPacketInfo.remarkStr == null ? "" : info.redPacketInfo.remarkStr;
    }

    @Override
    public void onItemClick(View view, int position, JsonContentMessage data, UIMessage message) {
        CardUserInfo info = info(data);
        // A message without redPacketInfo ignores the tap.
        if (info.redPacketInfo != null) {
            // The view's context must be both a BaseActivity and a DialogRedShowInterface, or a
            // cast throws ClassCastException.
            RedPacketUtils.getRedPacket(info.redPacketInfo, (BaseActivity) view.getContext(), (RedPacketUtils.DialogRedShowInterface) view.getContext());
        }
    }
}
