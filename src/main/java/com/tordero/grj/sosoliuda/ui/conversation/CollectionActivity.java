/*
 * Shows the user's saved chat messages in a paged, refreshable list and lets the user open, send,
 * share or delete one. initData reads the launch extras and starts the first load; loadData and
 * setUrl fetch pages, turn each entry's stored content into a message object and hand the rows to
 * the inherited list and adapter. With type 1 a tap sends the tapped message into the conversation
 * given by targetId and conversationType and closes the screen; otherwise a tap opens
 * CollectionInfoActivity. A long press offers sending to friends or deleting, and a successful
 * delete posts a "delete_message" event that deleteMessage turns into removing row pro.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.Item_Collection;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FileUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StorageUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 类描述：分享--收藏
 */
public class CollectionActivity extends RefreshListActivity<RongyunResponse.GetCollectListResponseBean.CollectsBean.CollectBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Read from the "type" extra with default 0; only the value 1 makes a tap send into a
     * conversation, and any other value opens the detail screen.
     */
    private int type;//0为独立的，1为为分享出来的收藏
    /**
     * targetId, conversationType and title are read only when type is 1 and are used only on that
     * send path.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;
    private String title;

    /**
     * Total count reported by the server; it stays 0 until the first non-empty response arrives.
     */
    public int totalitem;

    /**
     * Created in initData and dismissed in onDestroy if it is still showing.
     */
    private UserDialog userDialog;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    /**
     * The type argument is not used: every row gets the same tap and long-press listeners, and
     * each listener finds its entry from the view tag.
     */
    @Override
    protected AdapterItem<RongyunResponse.GetCollectListResponseBean.CollectsBean.CollectBean> initItem(Integer type) {
        return new Item_Collection(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tag holds its list position as text; for example, tag "3" gives index 3
                // into the inherited list.
                final int index = Integer.parseInt(v.getTag().toString());
                if (CollectionActivity.this.type == 1) {
                    // Storage permission is requested before any cache file is written; on denial
                    // nothing is sent and only a toast appears.
                    Acp.getInstance(CollectionActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            // The listener runs for any button in the share dialog, which is
                            // always dismissed, but only the ok button goes on to send.
                            userDialog.showShareDialog(title, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    userDialog.dismiss();
                                    if (v.getId() == R.id.ok) {
                                        if (list.get(index).messageContent instanceof VoiceMessage) {
                                            FileUtils.gcAndFinalize();
                                            VoiceMessage voiceMessage = (VoiceMessage) list.get(index).messageContent;
                                            // A voice message with no URI is given a local file:
                                            // its base64 data is decoded into a new cache file,
                                            // and that file's URI is set on the message.
                                            if (EmptyUtils.isEmpty(voiceMessage.getUri())) {
                                                // The name uses the current milliseconds, and an
                                                // existing file of the same name is deleted first;
                                                // an IOException is only printed, and decoding is
                                                // still tried.
                                                File file = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis());
                                                try {
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                                boolean decoder = FileUtils.decoderBase64File(voiceMessage.getBase64(), file.getAbsolutePath());
                                                if (decoder) {
                                                    voiceMessage.setUri(Uri.fromFile(file));
                                                } else {
                                                    ToastUtils.toastSingle("发送失败");
                                                    return;
                                                }

                                            }
                                        } else if (list.get(index).messageContent instanceof ImageMessage) {
                                            FileUtils.gcAndFinalize();
                                            ImageMessage imageMessage = (ImageMessage) list.get(index).messageContent;
                                            // For images only the thumbnail URI is tested and
                                            // filled; the full image URI is left unchanged.
                                            if (EmptyUtils.isEmpty(imageMessage.getThumUri())) {
                                                File file = new File(StorageUtil.getCacheDir(), "img_" + System.currentTimeMillis());
                                                try {
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                                boolean decoder = FileUtils.decoderBase64File(imageMessage.getBase64(), file.getAbsolutePath());
                                                if (decoder) {
                                                    imageMessage.setThumUri(Uri.fromFile(file));

                                                } else {
                                                    ToastUtils.toastSingle("发送失败");
                                                    return;
                                                }
                                            }
                                        }
                                        // Content that is neither voice nor image is sent as it
                                        // is; after sending the screen closes.
                                        RongIMManager.getInstance().sendForMessage(targetId, list.get(index).messageContent, conversationType);
                                        finish();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastSingle("拒绝权限，无法发送");
                        }
                    });
                } else {
                    // pro is recorded here too, so a later "delete_message" event carrying true
                    // removes this row.
                    pro = index;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", list.get(index));
                    JumperUtils.JumpTo(CollectionActivity.this, CollectionInfoActivity.class, bundle);
                }
            }
        }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final int index = Integer.parseInt(v.getTag().toString());
                String[] items1 = new String[]{"发送给朋友", "删除"};

                // which is the position in items1: 0 sends to friends and 1 deletes.
                OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(CollectionActivity.this, items1);
                dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        switch (which) {
                            case 0://发送给朋友
                                Acp.getInstance(CollectionActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // The same preparation as the tap path, so voice and image
                                        // content has a local file URI before it is put into the
                                        // bundle.
                                        if (list.get(index).messageContent instanceof VoiceMessage) {
                                            FileUtils.gcAndFinalize();
                                            VoiceMessage voiceMessage = (VoiceMessage) list.get(index).messageContent;
                                            if (EmptyUtils.isEmpty(voiceMessage.getUri())) {
                                                File file = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis());
                                                try {
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                                boolean decoder = FileUtils.decoderBase64File(voiceMessage.getBase64(), file.getAbsolutePath());
                                                if (decoder) {
                                                    voiceMessage.setUri(Uri.fromFile(file));
                                                } else {
                                                    ToastUtils.toastSingle("发送失败");
                                                    return;
                                                }

                                            }
                                        } else if (list.get(index).messageContent instanceof ImageMessage) {
                                            FileUtils.gcAndFinalize();
                                            ImageMessage imageMessage = (ImageMessage) list.get(index).messageContent;
                                            if (EmptyUtils.isEmpty(imageMessage.getThumUri())) {
                                                File file = new File(StorageUtil.getCacheDir(), "img_" + System.currentTimeMillis());
                                                try {
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                                boolean decoder = FileUtils.decoderBase64File(imageMessage.getBase64(), file.getAbsolutePath());
                                                if (decoder) {
                                                    imageMessage.setThumUri(Uri.fromFile(file));

                                                } else {
                                                    ToastUtils.toastSingle("发送失败");
                                                    return;
                                                }
                                            }
                                        }


                                        // The content goes to SoSoShareActivity under "msg" with
                                        // AtyClazz set to 1; unlike the tap path, this screen
                                        // stays open.
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putParcelable("msg", list.get(index).messageContent);
                                        bundle2.putInt("AtyClazz", 1);
                                        JumperUtils.JumpTo(CollectionActivity.this, SoSoShareActivity.class, bundle2);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtils.toastSingle("拒绝权限，无法发送");
                                    }
                                });

                                break;
                            case 1://删除
                                // The row index is stored before the request, because the event
                                // handler learns only true or false and takes the row from pro.
                                pro = index;
                                unSubscribes();
                                subscribe(StringRequest.getInstance().rongcloudchatcollectDelete(list.get(index).id), new HttpSubscriber<RongyunResponse>() {
                                    @Override
                                    public void onNext(RongyunResponse o) {
                                        // Success needs a response whose number_result is above 0;
                                        // a null response, a missing block or 0 all give the
                                        // failure toast. The row is removed only through the
                                        // event, not here.
                                        if (o != null && o.number_result_response != null && o.number_result_response.number_result > 0) {
                                            EventBus.getDefault().post(true, "delete_message");
                                        } else {
                                            ToastUtils.toastSingle("删除失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.toastSingle("删除失败");
                                    }
                                });
                                break;
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the tap listener does not also fire
                // for the same gesture.
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        // -1 makes deleteMessage ignore any "delete_message" event that arrives before a row has
        // been chosen.
        pro=-1;
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);

        userDialog = new UserDialog(this);

        if (type == 1) {
            targetId = intent.getStringExtra("targetId");
            // The extra is upper-cased with Locale.US so the enum name does not depend on the
            // device language; "private", for example, becomes PRIVATE. A missing extra throws
            // NullPointerException, and an unknown name throws IllegalArgumentException.
            conversationType = Conversation.ConversationType.valueOf(intent.getStringExtra("conversationType").toUpperCase(Locale.US));
            title = intent.getStringExtra("title");
        }

        actionBar.addLeftTextView(R.string.rc_plugin_collection, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // Stops overlapping requests; isLoading is cleared in both setUrl callbacks and in the
        // no-more branch below.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        if (getMore) {
            // With totalitem 45, a count of 40 requests page mPage + 1, while a count of 45 stops
            // here. While totalitem is still 0, any count stops the request.
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                // No request is made on this branch, so the flag is cleared here or later loads
                // would be blocked.
                isLoading = false;
                return;
            }
            setUrl(mPage + 1);
        } else {
            setLoading(1);
            // A fresh load always starts again from page 1, whatever mPage was.
            setUrl(1);
        }
    }

    public void setUrl(final int Page) {
        subscribe(StringRequest.getInstance().rongcloudchatcollectList(Page), new HttpSubscriber<RongyunResponse>() {
            @Override
            public void onNext(RongyunResponse rongyunResponse) {
                isLoading = false;
                // Each level of the response must be non-null and the list must be non-empty;
                // anything else takes the else branch.
                if (rongyunResponse != null && rongyunResponse.get_collect_list_response != null && rongyunResponse.get_collect_list_response.collects != null && rongyunResponse.get_collect_list_response.collects.collect != null && rongyunResponse.get_collect_list_response.collects.collect.size() > 0) {
                    totalitem = rongyunResponse.get_collect_list_response.total_item;
                    // mPage moves forward only on a non-empty response, so if page 3 fails or
                    // comes back empty, the next getMore asks for page 3 again.
                    mPage = Page;
                    setLoading(0);
                    for (int i = 0; i < rongyunResponse.get_collect_list_response.collects.collect.size(); i++) {
                        RongyunResponse.GetCollectListResponseBean.CollectsBean.CollectBean collect = rongyunResponse.get_collect_list_response.collects.collect.get(i);
                        // Rebuilds the message object from the stored content and object name; the
                        // tap and long-press paths later read it through messageContent.
                        collect.messageContent = RongIMManager.getInstance().getMessageContent(collect.content, collect.object_name, "");
                    }
                    onDataSuccess(rongyunResponse.get_collect_list_response.collects.collect, 20);
                } else {
                    // If rows are already shown they are kept and only a toast appears; with no
                    // rows the loading state becomes 4.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    } else {
                        setLoading(4);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Cleared before the retry listener is set, so a retry through refreshInitData is
                // not blocked by the guard in loadData.
                isLoading = false;
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    @Override
    public void refreshInitData() {
        // Reloads from page 1 through loadData(false) after the base refresh has run.
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    /**
     * Set by the tap path and by the delete option, and read only by deleteMessage.
     */
    private int pro;//删除的下标

    /**
     * Removes row pro only when the event carries true and pro is 0 or more, then redraws the
     * whole list through the wrapped adapter.
     */
    @Subscriber(tag = "delete_message")
    public void deleteMessage(boolean del) {//删除消息
        if (del && pro > -1) {
            list.remove(pro);
            adapter.getWrappedAdapter().notifyDataSetChanged();
        }
    }


}
