/*
 * Handles a tap on a system notification delivered through the push SDK and routes the user to a
 * screen chosen from the notification's extra map. The `notification_type`, `notification_msg` and
 * `notification_result` entries are read from that map. The type picks one of four branches:
 * friend applications, gift details, agent-pay details, or a relaunch through the login launcher
 * entry. Every branch opens a screen and then calls `finish()`, so this activity only forwards and
 * never stays in the back stack.
 */
package com.tordero.grj.sosoliuda.ui.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.tordero.grj.sosoliuda.ui.gift.GiftDetailsActivity;
import com.tordero.grj.sosoliuda.ui.mall.AgentPayDetailActivity;
import com.tordero.grj.sosoliuda.ui.user.FriendsApplyActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("HuaWeiRegister", "PopupPushActivity!!!!!!!!!!!!!");
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
            // The logged extras let a tapped notification be traced to the branch it took below.
            LogUtils.e("HuaWeiRegister", "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extMap);
        String notification_type = "";
        String notification_msg = "";
        String notification_result = "";
        // The key checks search the map's string form, not its key set. Any key that is not found
        // leaves its variable as an empty string.
        String extraMap=extMap.toString();
        if (extraMap!=null&&extraMap.length()>0){
            if (extraMap.indexOf("notification_type")!=-1){
                notification_type = extMap.get("notification_type");
                LogUtils.e("notification_type",notification_type);
            }
            if (extraMap.indexOf("notification_msg")!=-1){
                notification_msg = extMap.get("notification_msg");
                LogUtils.e("notification_msg",notification_msg);
            }
            if (extraMap.indexOf("notification_result")!=-1){
                notification_result = extMap.get("notification_result");
                LogUtils.e("notification_result",notification_result);
            }
        }
        // The type must match exactly. An empty or unrecognised type falls through to the launcher
        // branch at the end.
        if (notification_type.equals("friendrequest")){
            LogUtils.e("chiq", "好友申请:"+notification_type+"--msg:" + notification_msg);
            Bundle bundle = new Bundle();
            bundle.putString("Notification", "Notification");
            JumperUtils.JumpTo(this, FriendsApplyActivity.class, bundle);
            finish();
        }else if (notification_type.equals("giftrequest")){
            LogUtils.e("chiq", "礼包推送:"+notification_type+"--msg:" + notification_msg+"--notification_result:" + notification_result);
            // `notification_result` goes straight to the gift details screen, together with 0 and
            // the "Notification" marker.
            GiftDetailsActivity.actionStart(this , notification_result, 0, "Notification");
            finish();
        }else if (notification_type.equals("paymentagencyrequest")){
            LogUtils.e("chiq", "代付推送:"+notification_type+"--msg:" + notification_msg+"--notification_result:" + notification_result);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMyfaqi", true);
            bundle.putString("df_id", "-1");
            // `notification_result` becomes `order_id`, while `df_id` is fixed at "-1" and
            // `isMyfaqi` is set to true.
            bundle.putString("order_id", notification_result);
            JumperUtils.JumpTo(this, AgentPayDetailActivity.class, bundle);
            finish();
        }else {
            // The MAIN action with the LAUNCHER category, plus NEW_TASK and RESET_TASK_IF_NEEDED,
            // makes this start act like a tap on the app icon. An existing task is brought forward
            // rather than stacked on.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            finish();
        }
    }

}
