/*
 * Binds a list of circle-space topic posts into RecyclerView rows, each showing the author, text,
 * date, up to three images, one voice clip, like and comment counts, and up to three reply lines.
 * The owner passes the list and the viewer's user id to the constructor and can swap the list with
 * setData. It sets an operation listener to receive like, comment and delete taps, and calls
 * setOutid so the detail screen receives that id. onBindViewHolder reads one topic bean per
 * position and calls tvClickMethod to build each reply line with tappable user names, coloured by
 * the inner Clickable span.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.ui.friends.card.CircleSpaceGenDetailActivity;
import com.tordero.grj.sosoliuda.ui.friends.card.OnCircleSpaceOperationListener;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JsonStringUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CircleSpaceGenAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Receives like, comment and delete taps; set through setOnCircleSpaceOperationListener and
     * null until then.
     */
    private OnCircleSpaceOperationListener onCircleSpaceOperationListener;
    /**
     * Backing list, held by reference as passed in; changes made by the owner show only after
     * setData or a notify call.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> listReply;
    private String myUserId;//用户的id信息
    /**
     * Sent as "out_id" to the detail screen; null until setOutid is called.
     */
    private String outid;

    public CircleSpaceGenAdapter(Context context, List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> listReply,
                                 String myUserId) {
        this.context = context;
        this.myUserId = myUserId;
        this.listReply = listReply;
    }

    /**
     * Replaces the list and refreshes it. Position -1 redraws every row, and any other value
     * redraws only that row, so the caller passes -1 whenever items were added or removed.
     */
    public void setData(List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> listReply, int position) {
        this.listReply = listReply;
        if (position == -1) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    public void setOutid(String outid){
        this.outid = outid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached (false), because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_gen, parent, false);
        return new CircleSpaceGenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CircleSpaceGenViewHolder viewHolder = (CircleSpaceGenViewHolder) holder;
        // Binding runs only for a non-empty list and a non-null item at this position; otherwise
        // the recycled holder keeps whatever it showed before.
        if (listReply != null && listReply.size() > 0 && listReply.get(position) != null) {
            // The divider is hidden under the last row only. For example, with 4 topics position 3
            // hides it and positions 0 to 2 show it.
            if (position == listReply.size() - 1) {
                viewHolder.spaceDevider.setVisibility(View.GONE);
            } else {
                viewHolder.spaceDevider.setVisibility(View.VISIBLE);
            }
            final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean genBean = listReply.get(position);
            // Author id, kept for the reply lines; it stays null when the topic has no author.
            String userId = null;
            if (genBean.from_user != null) {
                CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean userBean = genBean.from_user;
                FrescoUtils.loadImage(userBean.avatar, viewHolder.spaceFrescoHead);
                viewHolder.spaceTvName.setText(userBean.real_name);
                userId = userBean.user_id;
                // myUserId must not be null here; the delete action shows only on the viewer's own
                // topics.
                if (myUserId.equals(userBean.user_id)) {
                    viewHolder.spaceTvDelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.spaceTvDelete.setVisibility(View.GONE);
                }
            } else {
                // Rows are recycled, so without an author the avatar, name and delete action are
                // cleared explicitly rather than left over from an earlier topic.
                viewHolder.spaceFrescoHead.setImageURI((Uri) null);
                viewHolder.spaceTvName.setText("");
                viewHolder.spaceTvDelete.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(genBean.content)) {
                viewHolder.spaceTvContent.setVisibility(View.GONE);
            } else {
                viewHolder.spaceTvContent.setVisibility(View.VISIBLE);
                viewHolder.spaceTvContent.setText(genBean.content);
            }
            // create_time must hold decimal digits that fit a long, or Long.parseLong throws and
            // the bind fails.
            viewHolder.spaceTvDate.setText(TimerUtils.getSimpleFormatedDateTime(Long.parseLong(genBean.create_time)));
            // A missing or empty comment total shows as 0.
            if (TextUtils.isEmpty(genBean.sub_total)) {
                viewHolder.spaceTvCommand.setText("0");
            } else {
                viewHolder.spaceTvCommand.setText(String.valueOf(genBean.sub_total));
            }
            // subs is dereferenced directly, so every topic must carry a non-null subs object;
            // only its sub list may be null or empty.
            if (genBean.subs.sub != null && genBean.subs.sub.size() > 0) {
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean> subBeans = genBean.subs.sub;
                viewHolder.spaceLlComment.setVisibility(View.VISIBLE);
                // The "all" link appears only when exactly three replies are present.
                if (subBeans.size() == 3) {
                    viewHolder.spaceTvAll.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.spaceTvAll.setVisibility(View.GONE);
                }
                if (subBeans.size() == 1) {
                    viewHolder.spaceTv1.setVisibility(View.VISIBLE);
                    viewHolder.spaceTv2.setVisibility(View.GONE);
                    viewHolder.spaceTv3.setVisibility(View.GONE);
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean = subBeans.get(0);
                    tvClickMethod(viewHolder.spaceTv1, subBean, userId);
                } else if (subBeans.size() == 2) {
                    viewHolder.spaceTv1.setVisibility(View.VISIBLE);
                    viewHolder.spaceTv2.setVisibility(View.VISIBLE);
                    viewHolder.spaceTv3.setVisibility(View.GONE);
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean1 = subBeans.get(0);
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean2 = subBeans.get(1);
                    tvClickMethod(viewHolder.spaceTv1, subBean1, userId);
                    tvClickMethod(viewHolder.spaceTv2, subBean2, userId);
                } else if (subBeans.size() > 2) {
                    viewHolder.spaceTv1.setVisibility(View.VISIBLE);
                    viewHolder.spaceTv2.setVisibility(View.VISIBLE);
                    viewHolder.spaceTv3.setVisibility(View.VISIBLE);
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean1 = subBeans.get(0);
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean2 = subBeans.get(1);
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean3 = subBeans.get(2);

                    tvClickMethod(viewHolder.spaceTv1, subBean1, userId);
                    tvClickMethod(viewHolder.spaceTv2, subBean2, userId);
                    tvClickMethod(viewHolder.spaceTv3, subBean3, userId);

                }
            } else {
                viewHolder.spaceLlComment.setVisibility(View.GONE);
            }
            // like_count is shown as given, with 0 for null or empty text; is_thumb_up then picks
            // which of the two icons to show.
            if (TextUtils.isEmpty(genBean.like_count)) {
                viewHolder.spaceTvLike.setText("0");
            } else {
                viewHolder.spaceTvLike.setText(genBean.like_count);
            }
            boolean is_thumb_up = genBean.is_thumb_up;
            if (is_thumb_up) {
                viewHolder.spaceIvLike.setImageResource(R.drawable.ldqnew3);
            } else {
                viewHolder.spaceIvLike.setImageResource(R.drawable.ldqnew2);
            }

            if (genBean.images == null || genBean.images.image == null || genBean.images.image.size() == 0) {
                viewHolder.spaceGrally.setVisibility(View.GONE);
            } else {
                viewHolder.spaceGrally.setVisibility(View.VISIBLE);
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> imgLists = genBean.images.image;
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> useImgLists = new ArrayList<>();
                // Only the first three images go into the grid, while the full list is passed
                // along as well. For example, five images give one row of three cells built from
                // indexes 0 to 2.
                if (imgLists.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        useImgLists.add(imgLists.get(i));
                    }
                } else {
                    useImgLists.addAll(imgLists);
                }
                // A new layout manager and image adapter are set on every bind, so a recycled row
                // does not keep another topic's pictures.
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                viewHolder.spaceGrally.setLayoutManager(manager);
                CircleSpaceImagsAdapter adapter = new CircleSpaceImagsAdapter(context, useImgLists, imgLists);
                viewHolder.spaceGrally.setAdapter(adapter);
            }

            if (genBean.files == null || genBean.files.file == null || genBean.files.file.size() == 0) {
                viewHolder.spaceLlVoice.setVisibility(View.GONE);
            } else {
                // Index of the first file whose file_type parses to 2, or -1 when none does. Each
                // file_type checked before the match must be an integer string, or parseInt
                // throws.
                int HAVE_VOICE = -1;
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean> files = genBean.files.file;
                for (int i = 0; i < files.size(); i++) {
                    int fileType = Integer.parseInt(files.get(i).file_type);
                    if (fileType == 2) {
                        HAVE_VOICE = i;
                        break;
                    }
                }
                // Only that first matching file becomes the voice clip; the other files are not
                // shown here.
                if (HAVE_VOICE != -1) {
                    final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean fileBean = files.get(HAVE_VOICE);
                    viewHolder.spaceLlVoice.setVisibility(View.VISIBLE);

                    // Cleared first so a recycled row does not show another clip's duration when
                    // this one has none.
                    viewHolder.spaceTvDuration.setText("");
                    try {
                        // Duration is read from the file_ext JSON. If it is empty or the JSON
                        // fails, the duration text is left empty.
                        String audio_duration = JsonStringUtil.getString(fileBean.file_ext, "audio_duration");
                        if (!TextUtils.isEmpty(audio_duration)) {
                            final String duration = DateUtil.formatTime2(Long.parseLong(audio_duration));
                            viewHolder.spaceTvDuration.setText(duration);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    viewHolder.spaceLlVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On each tap, resolves the clip through the app's proxy by file_uid
                            // and hands customPlay the voice icon view plus two drawables loaded
                            // from context resources.
                            VoicePlayerManager.getInstance().customPlay(
                                    SosoliudaApp.getProxy(context).getProxyUrl(fileBean.file_uid),
                                    viewHolder.spaceIvVoice,
                                    (AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_voice),
                                    context.getResources().getDrawable(R.drawable.icon_246_93));
                        }
                    });
                } else {
                    viewHolder.spaceLlVoice.setVisibility(View.GONE);
                }
            }

            // Each listener captures the position at bind time. setData with that position rebinds
            // the row, which replaces the captured index whenever the row is refreshed.
            viewHolder.spaceIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCircleSpaceOperationListener != null) {
                        onCircleSpaceOperationListener.onLike(position);
                    }
                }
            });

            viewHolder.spaceCommand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCircleSpaceOperationListener != null) {
                        // -1 marks a comment on the topic itself; the reply-line handlers below
                        // pass 0, 1 or 2 for the reply they stand for.
                        onCircleSpaceOperationListener.onComment(-1,position);
                    }
                }
            });

            // These three handlers call the listener without checking it, so
            // setOnCircleSpaceOperationListener must have run before any reply line is tapped.
            viewHolder.spaceTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCircleSpaceOperationListener.onComment(0,position);
                }
            });

            viewHolder.spaceTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCircleSpaceOperationListener.onComment(1,position);
                }
            });

            viewHolder.spaceTv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCircleSpaceOperationListener.onComment(2,position);
                }
            });

            viewHolder.spaceTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCircleSpaceOperationListener != null) {
                        onCircleSpaceOperationListener.onDelete(position);
                    }
                }
            });

            // The ids are copied into finals so the handler uses this topic's values. outid is
            // read at tap time instead, so a later setOutid still takes effect.
            final String id = genBean.id;
            final String topic_id = genBean.topic_id;
            final String user_id = genBean.user_id;
            viewHolder.spaceLlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ToastUtils.isFastClick reports as fast are dropped, so they open
                    // no further detail screen.
                    if (!ToastUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("reply_id", id);
                        bundle.putString("topic_id", topic_id);
                        bundle.putString("user_id", user_id);
                        bundle.putString("out_id", outid);
                        JumperUtils.JumpTo(context, CircleSpaceGenDetailActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching
     * ViewBinder class, and every one of them must exist in the layout.
     */
    static class CircleSpaceGenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_fresco_head)
        SimpleDraweeView spaceFrescoHead;
        @BindView(R.id.space_tv_name)
        TextView spaceTvName;
        @BindView(R.id.space_tv_date)
        TextView spaceTvDate;
        @BindView(R.id.space_tv_delete)
        TextView spaceTvDelete;
        @BindView(R.id.space_tv_content)
        TextView spaceTvContent;
        @BindView(R.id.space_iv_voice)
        ImageView spaceIvVoice;
        @BindView(R.id.space_tv_duration)
        TextView spaceTvDuration;
        @BindView(R.id.space_ll_voice)
        LinearLayout spaceLlVoice;
        @BindView(R.id.space_grally)
        NoScrollRecyclerView spaceGrally;
        @BindView(R.id.space_tv_1)
        TextView spaceTv1;
        @BindView(R.id.space_tv_2)
        TextView spaceTv2;
        @BindView(R.id.space_tv_3)
        TextView spaceTv3;
        @BindView(R.id.space_tv_all)
        TextView spaceTvAll;
        @BindView(R.id.space_ll_comment)
        LinearLayout spaceLlComment;
        @BindView(R.id.space_iv_like)
        ImageView spaceIvLike;
        @BindView(R.id.space_tv_like)
        TextView spaceTvLike;
        @BindView(R.id.space_command)
        ImageView spaceCommand;
        @BindView(R.id.space_tv_command)
        TextView spaceTvCommand;
        @BindView(R.id.space_ll_content)
        LinearLayout spaceLlContent;
        @BindView(R.id.space_devider)
        View spaceDevider;

        CircleSpaceGenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds one reply line with tappable names. When the reply is addressed to the topic author
     * (userId), it reads sender, colon, content, with the sender linked; otherwise it puts the
     * two-character reply word and the recipient between sender and colon, and links both names.
     * Each link opens OtherUserInfoActivity with that user's id, and to_user, from_user and their
     * names must be non-null.
     */
    private void tvClickMethod(TextView textView, final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean, String userId) {
        // With userId null (a topic without author), equals is false for any non-null to_user id,
        // so the longer form is used.
        if (subBean.to_user.user_id.equals(userId)) {
            SpannableString spanableInfo = new SpannableString(
                    subBean.from_user.real_name + ":" + subBean.content);
            // The span covers only the sender name; for example, sender "Ann" gives range 0 to 3,
            // which leaves the colon and the content unlinked.
            spanableInfo.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", subBean.from_user.user_id);
                    JumperUtils.JumpTo(context, OtherUserInfoActivity.class, bundle);
                }
            }), 0, subBean.from_user.real_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanableInfo);
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Worked ranges for sender "Ann" and recipient "Bo": the first span is 0 to 3, and the
            // second skips the two reply characters, so it runs from 5 to 7 over "Bo".
            SpannableString spanableInfo = new SpannableString(
                    subBean.from_user.real_name + "回复" + subBean.to_user.real_name + ":" + subBean.content);
            spanableInfo.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", subBean.from_user.user_id);
                    JumperUtils.JumpTo(context, OtherUserInfoActivity.class, bundle);
                }
            }), 0, subBean.from_user.real_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanableInfo);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            //二次点击
            spanableInfo.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", subBean.to_user.user_id);
                    JumperUtils.JumpTo(context, OtherUserInfoActivity.class, bundle);
                }
            }), subBean.from_user.real_name.length() + 2, subBean.to_user.real_name.length()
                    + subBean.from_user.real_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is set again after the second span is added, so the view shows both linked
            // names.
            textView.setText(spanableInfo);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which matches the guard in onBindViewHolder.
        return listReply != null ? listReply.size() : 0;
    }

    /**
     * An inner, non-static class, so updateDrawState can reach the adapter's context for the link
     * colour.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the names are drawn in this
            // colour without the default link underline.
            ds.setColor(context.getResources().getColor(R.color.c1a8be2));
        }
    }

    /**
     * Can be called before or after binding, because the click handlers read this field at tap
     * time.
     */
    public void setOnCircleSpaceOperationListener(OnCircleSpaceOperationListener onCircleSpaceOperationListener) {
        this.onCircleSpaceOperationListener = onCircleSpaceOperationListener;
    }

}
