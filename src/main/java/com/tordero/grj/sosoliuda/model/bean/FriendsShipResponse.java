/*
 * Groups two independent parts in public fields. One is an invitation history whose InviteInfo
 * entries carry a target id, a state and the target's UserDetailResponse.User info. The other is a
 * user list of UserDetailResponse.User items with total_item and emptytype. Either part may stay
 * null when only the other is filled.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**好友关系
 */
public class FriendsShipResponse {
    public InvateListInfo get_invite_friends_list_response;
    public OtherUserInfo get_users_response;

    public static class OtherUserInfo {
        public int total_item;
        public int emptytype;
        public Users users;

        public static class Users{
            public List<UserDetailResponse.User> user;
        }
    }

    public static class InvateListInfo {
        public int total_item;
        public FriendsHistories invite_friend_histories;

        public static class FriendsHistories {
            public List<InviteInfo> invite_friend_history;
        }
    }

    public static class InviteInfo {
        public String id;
        public String target_user_id;
        public int state; //被邀请好友状态: 0 - 邀请中 ，1 - 接受过邀请 ，
        public UserDetailResponse.User target_user_info; //被邀请好友的信息,接受邀请时才有返回
    }


}
