// Stand-in for the RongCloud kit's user cache (io.rong.imkit.userInfoCache): users, groups and group
// nicknames by id, as the app hands them in.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null) {
            users.put(info.getUserId(), info);
        }
    }

    /**
     * A user not yet handed in gives null here, whereas the kit's own cache also asks the app's
     * user info provider for it.
     */
    public synchronized UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    public synchronized void setGroupInfo(Group group) {
        if (group != null) {
            groups.put(group.getId(), group);
        }
    }

    public synchronized Group getGroupInfo(String groupId) {
        return groups.get(groupId);
    }

    public synchronized void setGroupUserInfo(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
    }
}
