/*
 * Shows a list of videos from one request and opens a player for a chosen video once storage and
 * phone-state permissions are granted. initData sets up a back button and calls loadData(false).
 * That call shows the loading state and runs getData, which requests page "1". When the response
 * holds a non-empty video list, the callback passes it to onDataSuccess. refreshInitData repeats
 * that first load.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.VideoItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.player.PlayerActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import kale.adapter.item.AdapterItem;

//视频
public class VideoListActivity extends RefreshListActivity<UserResponse.ActivityHomePageListResponseBean.ActivityVideosListBean.ActivityVideosBean> {
    @BindView(R.id.action_bar)
    ActionBar mActionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_videolist;
    }

    @Override
    protected void initData() {
        mActionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        mActionBar.setLeftViewText("视频");
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadData(false);
    }


    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // Only a fresh load fetches. With getMore true nothing is requested, so the list stays at
        // the first page.
        if (!getMore) {
            setLoading(1);
           getData();
        }
    }
    private void getData() {
        // The page is passed as the string "1".
        subscribe(StringRequest.getInstance().locationVideo(1 + ""), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {
                if (response.activity_home_page_list_response != null) {
                    // This runs whenever the top-level response object exists, even when the video
                    // list turns out to be empty.
                    loadingFv.delayShowContainer(true);
                    // Each nested level must be non-null and the list non-empty before the loading
                    // state is cleared and rows are added.
                    if (response.activity_home_page_list_response.activity_videos_list!=null&&response.activity_home_page_list_response.activity_videos_list.activity_videos!=null&&response.activity_home_page_list_response.activity_videos_list.activity_videos.size()>0) {
                        isLoading = false;
                        setLoading(0);
                        onDataSuccess(response.activity_home_page_list_response.activity_videos_list.activity_videos);
                    }
                }
            }
        });

    }

    public void toVideo(final UserResponse.ActivityHomePageListResponseBean.ActivityVideosListBean.ActivityVideosBean data) {
        // Both permissions are requested together. The player opens only from onGranted, while
        // onDenied just shows a toast.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).build(),new AcpListener() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                // The player screen receives the video id and title under these two keys.
                bundle.putString("PLAYER_ID",data.video_id);
                bundle.putString("PLAYER_TITLE",data.title);
                JumperUtils.JumpTo(VideoListActivity.this, PlayerActivity.class,bundle);
            }

            @Override
            public void onDenied(List<String> list) {
                ToastUtils.toastSingle("拒绝权限无法播放视频~");
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<UserResponse.ActivityHomePageListResponseBean.ActivityVideosListBean.ActivityVideosBean> initItem(Integer id) {
        // Every row uses the same item type, whatever the id.
        return new VideoItem(this);
    }
    public static void actionStart(Context context) {
        JumperUtils.JumpTo( context, VideoListActivity.class);
    }
}
