/*
 * Gson fills this container from a card message's JSON body. Each field holds one kind of card,
 * and each item provider reads the field for its own kind, such as agentPayInfo or giftInfo.
 */
package io.rong.imkit;

import java.io.Serializable;

public class CardUserInfo implements Serializable {
    public UserCard userinfor;
    public GoodsInfo mGoodsInfo;
    public RedPacketInfo redPacketInfo;
    public DynamicInfo dynamicInfo;
    public PostInfo postInfo;
    public StrollCircleInfo circleInfo;
    public WebUrlInfo webUrlInfo;
    public SubjectMsgInfo subjectInfo;
    public SnapVideoInfo mediaInfo;
    public Emoji2Info emoji2Info;
    public GroupBuyingInfo groupBuyingInfo;
    public XanaShareMsgInfo xanaInfo;
    public TrajectoryMapInfo mapInfo;
    public GiftInfo giftInfo;
    public AgentPayInfo agentPayInfo;
}
