/*
 * Shows a paged chat history in a pull-to-refresh list. After storage permission is granted it
 * loads the first page for the "mid" extra. Pulling at the start or end asks for messages before
 * the first or after the last item's sent time. Each response is turned into UI messages, then
 * appended, prepended, or shown as an error. It also shows a red-packet dialog on request and
 * closes it when a "score" event arrives.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.Manifest;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.RedPacketUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.Observable;

public class ChatLogListActivity extends SosoBaseActivity implements RedPacketUtils.DialogRedShowInterface {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rc_list)
    AutoRefreshListView mList;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private MessageListAdapter adapter;
    private DialogRed dialogRed;
    /**
     * mid keys the first load, while touserid and channeltype key the paged loads. channeltype
     * also picks group or private conversation type.
     */
    private String mid,touserid;
    public String channeltype;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_chatloglist);
        actionBar.addLeftTextView(R.string.chatlog, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mid = getIntent().getStringExtra("mid");
        touserid = getIntent().getStringExtra("touserid");
         channeltype = getIntent().getStringExtra("channeltype");
        mList.requestDisallowInterceptTouchEvent(true);
        // BOTH enables refresh from the start and from the end, which call setUrl(1) and
        // setUrl(2).
        mList.setMode(AutoRefreshListView.Mode.BOTH);
        adapter = new MessageListAdapter(this);
        mList.setAdapter(adapter);
        mList.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {
                LogUtils.e("onRefreshFromStart","onRefreshFromStart");
                setUrl(1);
            }

            @Override
            public void onRefreshFromEnd() {
                LogUtils.e("onRefreshFromEnd","onRefreshFromEnd");
                setUrl(2);
            }
        });
        // Nothing loads until the permission is granted. Denial ends the screen with a toast.
        Acp.getInstance(ChatLogListActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        setUrl(0);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法加载");
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * Type 0 loads the first page by mid, type 1 loads older messages and type 2 loads newer ones.
     * Any other value leaves observable null.
     */
    private void setUrl(int type) {
        unSubscribes();
        Observable<RongyunResponse> observable = null;
        if (type ==0){
            observable =  StringRequest.getInstance().chatlogList(mid);
        }else if (type ==1){
            long msgid ;
            // The paging anchor is a sent-time timestamp, not a message id. An empty list sends 0.
            if (adapter.getCount() != 0) {
                msgid = adapter.getItem(0).getSentTime();
            }else {
                msgid = 0;
            }

            observable =  StringRequest.getInstance().chatlogList2(msgid, touserid,channeltype, "before");
        }else if (type == 2){
            long msgid;
         if (adapter.getCount() != 0) {
             msgid = adapter.getItem(adapter.getCount() - 1).getSentTime();
         }else {
             msgid =0;
         }
            observable =  StringRequest.getInstance().chatlogList2(msgid, touserid,channeltype, "after");
        }

        subscribe(observable, new HttpSubscriber<RongyunResponse>() {
            @Override
            public void onNext(RongyunResponse result) {
                // Prefers get_search_info_list_response and falls back to get_search_list_response
                // when it is absent.
                RongyunResponse.GetRealTimeMsgListResponseBean response = result.get_search_info_list_response;
                if (response == null) {
                    response = result.get_search_list_response;
                }
                // A null response, missing nesting or an empty message list all go to error(0).
                if (null != response && response.real_time_ims != null
                        && response.real_time_ims.real_time_im != null
                        && response.real_time_ims.real_time_im.size() > 0) {
                    loadingFv.delayShowContainer(true);
                    List<UIMessage> list = transformation(response.real_time_ims.real_time_im);
                    // transformation never returns null, so the count passed is always
                    // list.size().
                    mList.onRefreshComplete(list==null ?0:list.size(),20, false);
                    if (type == 0) {
                        // The first load appends, then scrolls to the middle. For example, 20
                        // messages put position 10 on screen.
                        adapter.addCollection(list);
                        adapter.notifyDataSetChanged();
                        mList.setSelection(list.size() / 2);
                    } else if (type == 1) {
                        // Inserting each item at index 0 reverses the batch. For example, [a, b,
                        // c] goes above the old items as c, b, a.
                        for (int i = 0; i < list.size(); i++) {
                            adapter.add(list.get(i), 0);
                        }
                        adapter.notifyDataSetChanged();
                        // Scrolling to list.size() puts the former first item back in view after
                        // the prepend.
                        mList.setSelection(list.size());
                    } else if (type == 2) {
                        // The first visible position is read before appending so the list stays
                        // near where the user was after the refresh.
                        int positon = mList.getFirstVisiblePosition();
                        adapter.addCollection(list);
                        adapter.notifyDataSetChanged();
                        mList.setSelection(positon + 1);
                    }
                } else {
                    error(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or parse failures pass 1 to error, while empty results pass 0.
                error(1);
            }
        });

}
    /**
     * 列表为空时显示错误页，否则结束刷新
     *
     * @param code 传给 onRefreshComplete 的数量
     */
    public void error(int code) {
        // The error page appears only when nothing has loaded yet. Its click shows progress and
        // retries the first load.
        if (adapter.getCount() <= 0) {
            loadingFv.setErrorShown(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingFv.setProgressShown(true);
                    setUrl(0);

                }
            });
        } else {
            // With items already shown, the error only ends the refresh spinner and keeps the
            // existing messages.
            mList.onRefreshComplete(code, code, false);
        }
    }

   public List<UIMessage> transformation(List<RongyunResponse.GetRealTimeMsgListResponseBean.RealTimeImsBean.RealTimeImBean> list){
       List<UIMessage> messages;
       // A null or empty input yields an empty list, never null.
       if (list!=null && list.size()>0){
           messages = new ArrayList<>();
           for (int i=0;i<list.size();i++){
               Message message = new Message();
               UIMessage uimessage;
               // A message is marked as sent when its sender matches the user_id stored in the app
               // cache, and as received otherwise.
               if (SosoliudaApp.getACache().getAsString("user_id").equals(list.get(i).fromuser_id)){
                   message.setMessageDirection(Message.MessageDirection.SEND);
               }else{
                   message.setMessageDirection(Message.MessageDirection.RECEIVE);
               }
               message.setUId(list.get(i).msg_uid);
               message.setMessageId(list.get(i).id);
               message.setContent(RongIMManager.getInstance().getMessageContent(list.get(i).content,list.get(i).object_name ,list.get(i).msg_uid));
               message.setTargetId(list.get(i).to_user_id);
               // Any channeltype other than "GROUP" maps to PRIVATE. A null channeltype throws
               // here.
               message.setConversationType(channeltype.equals("GROUP") ?Conversation.ConversationType.GROUP :Conversation.ConversationType.PRIVATE);
               // The sent time is set from msg_time_stamp, which setUrl later reads back as the
               // paging anchor.
               message.setSentTime(list.get(i).msg_time_stamp);
               message.setObjectName(list.get(i).object_name);
               message.setSentStatus(Message.SentStatus.RECEIVED);
               message.setReceivedTime(list.get(i).msg_time_stamp);
               message.setReceivedStatus(new Message.ReceivedStatus(2));
               message.setSenderUserId(list.get(i).fromuser_id);
               uimessage = UIMessage.obtain(message);
               messages.add(uimessage);
           }
       }else{
           messages = new ArrayList<>();
       }
       return messages;
    }
    /**
     * Handles events tagged "score" by closing the red-packet dialog if it is showing. The string
     * argument is ignored.
     */
    @Subscriber(tag = "score")
    public void setDismiss(String str) {
        if (dialogRed != null && dialogRed.isShowing()) {
            dialogRed.dismiss();
        }
    }

    @Override
    public void showRedDialog(UserResponse.GetRedEnvelopeInfoResponseBean get_red_envelope_info_response) {
        // Each call creates a new dialog and replaces the field, so setDismiss can only close the
        // latest one.
        dialogRed = new DialogRed(this, get_red_envelope_info_response);
        dialogRed.show();
    }
}
