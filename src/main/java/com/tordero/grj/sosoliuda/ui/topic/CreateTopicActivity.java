/*
 * Screen for composing a topic with a title, content and up to nine images. Tapping the add cell
 * opens the picture picker with the current selection preselected. Its result replaces selectList
 * and is shown in a four-column grid, and each picked file is sent for upload. A successful reply
 * stores the image URL and full progress on that item. Tapping a grid item previews it as an
 * image, video or audio, and the save button checks that the title and then the content are not
 * empty.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.GridImageDynamicAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.SosoEditText;
import com.tordero.grj.sosoliuda.utils.FullyGridLayoutManager;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CreateTopicActivity extends SosoBaseActivity {

    @BindView(R.id.recycle_view_imgs)
    RecyclerView recycleViewImgs;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.et_topic_title)
    SosoEditText etTopicTitle;

    @BindView(R.id.et_topic_content)
    SosoEditText etTopicContent;

    @BindView(R.id.tv_pic)
    TextView tvPic;

    @BindView(R.id.tv_add_tags)
    TextView tvAddTags;

    @BindView(R.id.tv_place)
    TextView tvPlace;

    @BindView(R.id.iv_is_all)
    ImageView ivIsAll;

    @BindView(R.id.tv_visible_people_num)
    TextView tvVisiblePeopleNum;

    @BindView(R.id.rl_select_visible_people)
    RelativeLayout rlSelectVisiblePeople;

    @BindView(R.id.recycle_view_visible_people)
    RecyclerView recycleViewVisiblePeople;

    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;

    @BindView(R.id.ll_no_friend)
    LinearLayout llNoFriend;

    @BindView(R.id.tv_create_topic)
    TextView tvCreateTopic;

    /**
     * Current picks, handed to the adapter by setList. The picker result replaces this list rather
     * than changing it in place, so the adapter is given the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper limit shared by the adapter and the picker.
     */
    private int maxSelectNum = 9;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_create_topic);
        actionBar.addLeftTextView(R.string.create_topic, R.drawable.back);
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Four columns per row for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycleViewImgs.setLayoutManager(manager);
        adapter = new GridImageDynamicAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycleViewImgs.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageDynamicAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Guards against an empty selection; position is used directly as an index into
                // selectList, so it has to lie within it.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo maps the item's picture type to a number; 1, 2 and 3 choose
                    // the preview, and any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CreateTopicActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CreateTopicActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CreateTopicActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // From Android M on, storage write access is granted at run time, so the picker's cache
        // directory is cleared only after the grant. On older versions it is granted at install
        // and cleared at once, and a denial leaves the cache in place and shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(this)
                    .request(
                            new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    PictureFileUtils.deleteCacheDirFile(CreateTopicActivity.this);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.toastSingle("读取内存权限被拒绝");
                                }
                            });
        } else {
            PictureFileUtils.deleteCacheDirFile(CreateTopicActivity.this);
        }
    }

    /**
     * Receives events posted with the "notify" tag and logs how many items are picked; the posted
     * value itself is not read.
     */
    @Subscriber(tag = "notify")
    public void notify(String position) {
        LogUtils.e("notify", selectList.size() + "");
    }

    /**
     * 设置图片上传进度
     *
     * @param position 图片索引
     * @param progress 进度
     */
    public void setprogress(int position, int progress) {
        // position must be a valid index into selectList; the whole grid is redrawn to show the
        // new progress.
        selectList.get(position).progress = progress;
        adapter.notifyDataSetChanged();
    }


    /**
     * Created in initData, and setprogress and the picker result both use it, so they need
     * initData to have run first.
     */
    private GridImageDynamicAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying the picker's request code is handled; any other result
        // leaves selectList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < selectList.size(); i++) {
                        // j fixes the index for the callback. The callback writes to the item that
                        // was uploaded, not to whatever the selectList field holds when the reply
                        // arrives.
                        final int j = i;
                        final LocalMedia uploaded = selectList.get(i);
                        // Starts one upload per picked item, each with its own subscriber bound to
                        // this activity, so replies can come back in any order.
                        ObjectRequest.getInstance().uploadTopicImg(this, i, new File(selectList.get(i).getPath()), new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                LogUtils.e("onNext", "position:" + j + ";" + s);
                                uploaded.imgUrl = s;
                                // 100 marks the upload of this item as finished.
                                uploaded.progress = 100;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Keeps the base subscriber's error handling and adds a log line;
                                // the item's imgUrl stays unset.
                                super.onError(e);
                                LogUtils.e("onError", "onError");
                            }
                        });
                    }
                    break;
            }
        }
    }

    private void saveData() {
        // The title is checked before the content, so with both empty only the title prompt
        // appears.
        if (etTopicTitle.getText().toString().isEmpty()) {
            ToastUtils.toastShort("请输入标题");
        } else if (etTopicContent.getText().toString().isEmpty()) {
            ToastUtils.toastShort("请输入内容");
        }
    }

    private void updateDate(String id) {
        if (etTopicTitle.getText().toString().isEmpty()) {
            ToastUtils.toastShort("请输入标题");
        } else if (etTopicContent.getText().toString().isEmpty()) {
            ToastUtils.toastShort("请输入内容");
        }
    }

    /**
     * 添加图片按钮监听
     */
    private GridImageDynamicAdapter.onAddPicClickListener onAddPicClickListener = new GridImageDynamicAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean awesomeMode = true;//模式 总开关
            if (awesomeMode) {
                // Opens the gallery for images only, with multi-select from 1 to maxSelectNum, a
                // camera entry, previews, compression and GIFs, and no cropping. The current
                // selectList is preselected, and the result comes back to onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(CreateTopicActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .compressMode(1)
                        .isGif(true)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        }
    };
}
