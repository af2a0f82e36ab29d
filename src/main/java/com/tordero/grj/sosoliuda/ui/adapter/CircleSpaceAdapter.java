/*
 * Turns a list of circle-space topic posts into RecyclerView rows and routes taps on a row to
 * other screens or to a listener. The owner calls setData to supply or refresh the list, and may
 * call setOtherData for group details and setOnCircleSpaceOperationListener for callbacks.
 * onBindViewHolder then fills each holder with the poster's avatar, name, sex and age, followed by
 * the text, post count, time, like and reply counts, up to three images, and a voice clip and
 * video if the post has them. Tapping the content opens the detail activity. Tapping like or a
 * pop-up menu entry reports the row position to the listener. The holder's fields are filled by
 * ButterKnife when it is constructed.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.ui.friends.CircleSpaceDetaiAFlActivity;
import com.tordero.grj.sosoliuda.ui.friends.card.OnCircleSpaceOperationListener;
import com.tordero.grj.sosoliuda.ui.view.CircleSpacePopWindow;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JsonStringUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleSpaceAdapter extends RecyclerView.Adapter {
    /**
     * Used only as the log tag for the pop-up menu callbacks.
     */
    private String TAG = "adapter==";
    private Gson gson;
    private Context context;
    /**
     * Replaced by reference in setData; while it is null, getItemCount reports zero rows.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list;
    /**
     * Compared with each poster's user_id to decide whether the menu is built for the owner. It
     * must not be null, because equals is called on it.
     */
    private String userId;
    private OnCircleSpaceOperationListener onCircleSpaceOperationListener;
    /**
     * outId, groupAvart and groupName come from setOtherData and are only passed on to the detail
     * screen.
     */
    private String outId;
    private String groupAvart;
    private String groupName;

    public CircleSpaceAdapter(Context context, String userId) {
        this.context = context;
        this.userId = userId;
        gson = new Gson();
    }

    /**
     * A position of -1 redraws every row. Any other value rebinds only that row; for example,
     * setData(list, 4) after a like redraws row 4 alone.
     */
    public void setData(List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list, int position) {
        this.list = list;
        if (position == -1)
            notifyDataSetChanged();
        else
            notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView without adding the row to it yet.
        View view = LayoutInflater.from(context).inflate(R.layout.item_test, parent, false);
        return new CircleSpaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates CircleSpaceViewHolder.
        final CircleSpaceViewHolder viewHolder = (CircleSpaceViewHolder) holder;
        // Stays false when there is no poster, so the pop-up menu is then built as if the post
        // belongs to someone else.
        boolean isMySelf = false;
        // If the entry is null or the list is empty, binding is skipped entirely and the recycled
        // views are left as they are.
        if (list != null && list.size() > 0 && list.get(position) != null) {
            // The divider is hidden only on the last row. With 5 items, row 4 hides it and rows 0
            // to 3 show it.
            if (position == list.size() - 1)
                viewHolder.space_devider.setVisibility(View.GONE);
            else
                viewHolder.space_devider.setVisibility(View.VISIBLE);
            final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = list.get(position);
            // Every field set in this branch is cleared in the else branch, so a recycled row
            // never shows an earlier poster.
            if (bean.from_user != null) {
                CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean userBean = bean.from_user;
                //小头像
                FrescoUtils.loadImage(userBean.avatar, viewHolder.spaceFrescoHead);
                //姓名
                viewHolder.spaceTvName.setText(userBean.real_name);
                //性别
                if ("男".equals(userBean.gender))
                    viewHolder.spaceIvSex.setImageResource(R.drawable.sex_man);
                else if ("女".equals(userBean.gender))
                    viewHolder.spaceIvSex.setImageResource(R.drawable.sex_female);
                else
                    viewHolder.spaceIvSex.setImageDrawable(null);
                //年龄
                viewHolder.spaceTvAge.setText(userBean.age);
                //是否是本人发布的
                isMySelf = userId.equals(userBean.user_id) ? true : false;
            } else {
                // The Uri cast picks the Uri overload of setImageURI for the null argument.
                viewHolder.spaceFrescoHead.setImageURI((Uri) null);
                viewHolder.spaceTvName.setText("");
                viewHolder.spaceIvSex.setImageDrawable(null);
                viewHolder.spaceTvAge.setText("");
            }
            //文字内容
            String content = bean.content.replace("\ufffc", "");
            viewHolder.spaceTvContent.setText(content);
            //帖子数量
            if (!TextUtils.isEmpty(bean.extend)) {
                JSONObject object;
                try {
                    object = new JSONObject(bean.extend);
                    Object total_item = object.get("total_item");
                    if (total_item != null) {
                        Integer count = -1;
                        if (total_item instanceof Integer) {
                            count = (Integer) total_item;
                        } else if (total_item instanceof String) {
                            count = Integer.parseInt((String) total_item);
                        }
                        if (count > 0) {
                            viewHolder.spaceLlTz.setVisibility(View.VISIBLE);
                            viewHolder.spaceTvTz.setText(count + "篇");
                        } else
                            viewHolder.spaceLlTz.setVisibility(View.GONE);
                    } else {
                        viewHolder.spaceLlTz.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A missing total_item key or malformed JSON ends up here, and the post-count
                    // row is hidden.
                    e.printStackTrace();
                    viewHolder.spaceLlTz.setVisibility(View.GONE);
                }
            } else {
                viewHolder.spaceLlTz.setVisibility(View.GONE);
            }
            //发布时间
            viewHolder.spaceTvData.setText(TimerUtils.getSimpleFormatedDateTime(Long.parseLong(bean.create_time)));
            //点赞数
            viewHolder.spaceTvLike.setText(bean.like_count);
            //回复数
            viewHolder.spaceTvCommand.setText(bean.reply_count);
            //是否点过赞
            boolean is_thumb_up = bean.is_thumb_up;
            // The icon is chosen again on every bind, so a recycled row never keeps the previous
            // post's like state.
            if (is_thumb_up) {
                viewHolder.spaceIvLike.setImageResource(R.drawable.ldqnew3);
            } else {
                viewHolder.spaceIvLike.setImageResource(R.drawable.ldqnew2);
            }
            //图片或表情加载
            CircleSpaceImagsAdapter adapter;
            // Shows at most the first three images in a three-column grid. The full list is also
            // passed to the image adapter; for example, 5 images give 3 cells plus all 5 entries.
            if (bean.images != null && bean.images.image != null && bean.images.image.size() != 0) {
                viewHolder.spaceGrally.setVisibility(View.VISIBLE);
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> imgLists = bean.images.image;
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> useImgLists = new ArrayList<>();
                if (imgLists.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        useImgLists.add(imgLists.get(i));
                    }
                } else {
                    useImgLists.addAll(imgLists);
                }

                // A new layout manager and adapter are attached on each bind, replacing those left
                // over from the row's previous post.
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                viewHolder.spaceGrally.setLayoutManager(manager);
                adapter = new CircleSpaceImagsAdapter(context, useImgLists, imgLists);
                viewHolder.spaceGrally.setAdapter(adapter);
            } else {
                viewHolder.spaceGrally.setVisibility(View.GONE);
            }
            //视频或语音加载
            if (bean.files != null && bean.files.file != null && bean.files.file.size() != 0) {
                // Each holds the index of the last file of its type, because later matches
                // overwrite earlier ones. For types [2, 3, 2], voice is index 2 and video is index
                // 1. file_type must parse as an int.
                int HAVE_VOICE = -1;
                int HAVE_VIDEO = -1;
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean> files = bean.files.file;
                for (int i = 0; i < files.size(); i++) {
                    CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean fileBean = files.get(i);
                    int file_type = Integer.parseInt(fileBean.file_type);
                    if (file_type == 2)
                        HAVE_VOICE = i;
                    if (file_type == 3)
                        HAVE_VIDEO = i;
                }
                if (HAVE_VOICE != -1) {
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean fileBean = files.get(HAVE_VOICE);
                    viewHolder.spaceLlVoice.setVisibility(View.VISIBLE);
                    //时长
                    viewHolder.spaceTvDuration.setText("");
                    try {
                        String audio_duration = JsonStringUtil.getString(fileBean.file_ext, "audio_duration");

                        if (!TextUtils.isEmpty(audio_duration)) {
                            String duration = DateUtil.formatTime2(Long.parseLong(audio_duration));
                            viewHolder.spaceTvDuration.setText(duration);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //点击监听
                    viewHolder.spaceLlVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VoicePlayerManager.getInstance().customPlay(SosoliudaApp.getProxy(context).getProxyUrl(fileBean.file_uid)

                                    , viewHolder.spaceIvVoice, (AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_voice), context.getResources().getDrawable(R.drawable.icon_246_93));
                        }
                    });
                } else {
                    viewHolder.spaceLlVoice.setVisibility(View.GONE);
                }
                if (HAVE_VIDEO != -1) {
                    viewHolder.spaceFVideo.setVisibility(View.VISIBLE);
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean videoBean = files.get(HAVE_VIDEO);
                    try {
                        // If file_ext cannot be parsed, neither the cover nor the click listener
                        // is set during this bind.
                        String cover_url = JsonStringUtil.getString(videoBean.file_ext, "cover_url");
                        FrescoUtils.loadImage(cover_url, viewHolder.spaceVideo);
                        viewHolder.spaceVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SnapVideoUtils.playVedio(context, "视频播放", videoBean.file_uid);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.spaceFVideo.setVisibility(View.GONE);
                }
            } else {
                viewHolder.spaceLlVoice.setVisibility(View.GONE);
                viewHolder.spaceFVideo.setVisibility(View.GONE);
            }

            // Copied into finals for the anonymous listeners. isMySelf itself is reassigned above,
            // so it cannot be captured directly.
            final String topic_id = bean.id;
            final boolean isMyselfCopy = isMySelf;
            final String userName = bean.from_user != null ? bean.from_user.real_name : null;
            //点击监听
            viewHolder.spaceLlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // outId, groupName and groupAvart are read when the tap happens, so a later
                    // setOtherData call still reaches the detail screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_id", topic_id);
                    bundle.putString("userName", userName);
                    bundle.putString("outId", outId);
                    bundle.putString("groupName", groupName);
                    bundle.putString("groupAvart", groupAvart);
                    JumperUtils.JumpTo(context, CircleSpaceDetaiAFlActivity.class, bundle);
                }
            });
            //点赞
            viewHolder.spaceIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position this row was bound at. Nothing happens if no listener
                    // has been set.
                    if (onCircleSpaceOperationListener != null) {
                        onCircleSpaceOperationListener.onLike(position);
                    }
                }
            });
            //更多操作(转发，编辑，删除，设置)
            viewHolder.spaceIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is told whether the viewer posted this topic. Each callback
                    // forwards this row's position to the listener, if one is set.
                    CircleSpacePopWindow popWindow = new CircleSpacePopWindow(context, isMyselfCopy, new CircleSpacePopWindow.OnPopWindowListener() {
                        @Override
                        public void onShare() {
                            Log.e(TAG, "onShare: onShare");
                            if (onCircleSpaceOperationListener != null) {
                                onCircleSpaceOperationListener.onShare(position);
                            }
                        }

                        @Override
                        public void onDelete() {
                            Log.e(TAG, "onShare: onDelete");
                            if (onCircleSpaceOperationListener != null) {
                                onCircleSpaceOperationListener.onDelete(position);
                            }
                        }

                        @Override
                        public void onEdit() {
                            Log.e(TAG, "onShare: onEdit");
                            if (onCircleSpaceOperationListener != null) {
                                onCircleSpaceOperationListener.onEdit(position);
                            }
                        }

                        @Override
                        public void onSetting() {
                            Log.e(TAG, "onShare: onSetting");
                            if (onCircleSpaceOperationListener != null) {
                                onCircleSpaceOperationListener.onSetting(position);
                            }
                        }
                    });
                    // The pop-up is anchored to the more icon that was tapped.
                    popWindow.show(viewHolder.spaceIvMore);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so the RecyclerView shows no rows until setData is called.
        return list == null ? 0 : list.size();
    }

    /**
     * This may be null, and then like and menu taps do nothing.
     */
    public void setOnCircleSpaceOperationListener(OnCircleSpaceOperationListener onCircleSpaceOperationListener) {
        this.onCircleSpaceOperationListener = onCircleSpaceOperationListener;
    }

    /**
     * The fields are package-private so the ViewBinder can assign and clear them directly.
     */
    static class CircleSpaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_fresco_head)
        SimpleDraweeView spaceFrescoHead;
        @BindView(R.id.space_tv_name)
        TextView spaceTvName;
        @BindView(R.id.space_iv_sex)
        ImageView spaceIvSex;
        @BindView(R.id.space_tv_age)
        TextView spaceTvAge;
        @BindView(R.id.space_iv_more)
        ImageView spaceIvMore;
        @BindView(R.id.space_iv_voice)
        ImageView spaceIvVoice;
        @BindView(R.id.space_tv_duration)
        TextView spaceTvDuration;
        @BindView(R.id.space_ll_voice)
        LinearLayout spaceLlVoice;
        @BindView(R.id.space_grally)
        NoScrollRecyclerView spaceGrally;
        @BindView(R.id.space_video)
        SimpleDraweeView spaceVideo;
        @BindView(R.id.space_tv_tz)
        TextView spaceTvTz;
        @BindView(R.id.space_ll_tz)
        LinearLayout spaceLlTz;
        @BindView(R.id.space_iv_like)
        ImageView spaceIvLike;
        @BindView(R.id.space_tv_like)
        TextView spaceTvLike;
        @BindView(R.id.space_command)
        ImageView spaceCommand;
        @BindView(R.id.space_tv_command)
        TextView spaceTvCommand;
        @BindView(R.id.space_tv_data)
        TextView spaceTvData;
        @BindView(R.id.space_devider)
        View space_devider;
        @BindView(R.id.space_tv_content)
        TextView spaceTvContent;
        @BindView(R.id.space_f_video)
        FrameLayout spaceFVideo;
        @BindView(R.id.space_ll_content)
        LinearLayout spaceLlContent;

        CircleSpaceViewHolder(View view) {
            super(view);
            // Fills the fields above from the row view. The Unbinder that is returned is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Nothing needs refreshing here, because these values are only read when a row's content is
     * tapped.
     */
    public void setOtherData(String outId, String groupName, String groupAvart) {
        this.outId = outId;
        this.groupAvart = groupAvart;
        this.groupName = groupName;
    }
}
