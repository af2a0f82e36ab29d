/*
 * Screen for rating and commenting on each item of one order and submitting one evaluation per
 * item. initData reads trade_id and loads the order's items, each starting with description 5;
 * setXing, setContent and the picture flow write user input into those items. Adding a picture
 * runs through a photo dialog, a permission request, the camera or gallery, onActivityResult and
 * an upload, whose URL is appended to the comma-separated imgs of the item at pos. Submit sends
 * the items one by one in list order and closes the screen after the last succeeds.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.EvaluateGoodsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.taobao.accs.ACCSManager;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 评价商品
 */

public class EvaluateGoodsActivity extends RefreshListActivity<OrderGoods> {
    /**
     * pageNum and totalPage drive paging in loadData; totalPage is computed only from a response
     * that arrives while pageNum is 1.
     */
    private int pageNum = 1;// 订单列表数据页数
    private int totalPage;// 订单总页数
    /**
     * Reset on each fresh load and cleared once paging runs past totalPage; nothing else here
     * reads it.
     */
    private boolean firstTip = true;
    private String trade_id;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Index of the item whose picture is being added or removed; it is set on click and read later
     * in onActivityResult and uploadData, so it must still point at the same item when the upload
     * returns.
     */
    private int pos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_goods;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(EvaluateGoodsActivity.this);
    }

    @Override
    protected AdapterItem<OrderGoods> initItem(Integer type) {
        // One click listener serves every item; the clicked view's id picks between removing an
        // image and opening the picture chooser, and the view's tag carries the indexes.
        return new EvaluateGoodsItem(EvaluateGoodsActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_remove:
                        // The tag has the form itemIndex_imageIndex: 2_1 means item 2, image 1,
                        // and with imgs a,b,c the loop below rebuilds it as a,c, putting commas
                        // only between kept URLs.
                        String[] strings = view.getTag().toString().split("_");
                        pos = Integer.parseInt(strings[0]);
                        if (!TextUtils.isEmpty(list.get(pos).imgs)) {
                            String[] split = list.get(pos).imgs.split(",");
                            // A single-image value (no comma) is cleared here. For two or more
                            // URLs, the one at the image index after the underscore is removed.
                            if (split.length < 2) {
                                list.get(pos).imgs = "";
                            } else {
                                int index = Integer.parseInt(strings[1]);
                                StringBuilder sb = new StringBuilder();
                                for (int k = 0; k < split.length; k++) {
                                    if (k != index) {
                                        if (sb.length() > 0) {
                                            sb.append(",");
                                        }
                                        sb.append(split[k]);
                                    }
                                }
                                list.get(pos).imgs = sb.toString();
                            }
                        }
                        // The list is redrawn even when imgs was already empty.
                        adapter.getWrappedAdapter().notifyDataSetChanged();
                        break;
                    default:
                        // Any other clicked view carries only the item index in its tag.
                        pos = Integer.parseInt(view.getTag().toString());
                        final UserDialog photoDialog = new UserDialog(EvaluateGoodsActivity.this);
                        // The first listener takes a photo once storage and camera permissions are
                        // granted, the second picks from the gallery once read permission is
                        // granted; both dismiss the dialog first, and their results return through
                        // onActivityResult.
                        photoDialog.openSetImgDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoDialog.dismiss();
                                Acp.getInstance(EvaluateGoodsActivity.this)
                                        .request(new AcpOptions.Builder().setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                                .build(), new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                ImageCropUtils.openCameraImage(EvaluateGoodsActivity.this);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                ToastUtils.toastSingle("拒绝权限无法打开相机~");
                                            }
                                        });
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoDialog.dismiss();
                                Acp.getInstance(EvaluateGoodsActivity.this)
                                        .request(new AcpOptions.Builder().setPermissions("android.permission.READ_EXTERNAL_STORAGE").build(), new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                ImageCropUtils.openLocalImage(EvaluateGoodsActivity.this);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                ToastUtils.toastSingle("拒绝权限无法打开相册~");
                                            }
                                        });
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Pull-to-refresh is off, so a fresh load comes only from initData or the retry button.
        mRefreshView.setEnabled(false);
        mRefreshView.setPullToRefresh(false);
        actionBar.addLeftTextView(R.string.evaluate_goods, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.submit);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped by isFastClick; submission starts at item 0 and
                // orderEvaluate chains itself through the rest, and an empty list sends nothing.
                if (ToastUtils.isFastClick())
                    return;
                if (list != null && list.size() > 0) {
                    orderEvaluate(0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        trade_id = getIntent().getStringExtra("trade_id");
        loadData(false);
    }

    @Override
    public void loadData(boolean loadMore) {
        // loadMore advances pageNum and requests again only while it stays within totalPage,
        // otherwise isLoading is cleared and nothing is requested; a fresh load resets pageNum to
        // 1, which lets the next response recompute totalPage.
        super.loadData(loadMore);
        if (loadMore) {// 上拉加载
            pageNum++;
            if (pageNum <= totalPage) {// 更多数据
                isLoading = true;
                requestData();// 加载更多数据
            } else {// 没有更多数据
                if (firstTip) {
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            firstTip = true;
            pageNum = 1;// 新获取数据
            requestData();
        }
    }

    private void requestData() {
        // Only trade_id is sent with the request. The nested chain down to orders.order must all
        // be present for setLoading(0) and onDataSuccess; a missing link anywhere shows state 4
        // instead.
        subscribe(StringRequest.getInstance().getOrderDetailsById(trade_id), new HttpSubscriber<OrderResponse>() {
            @Override
            public void onNext(OrderResponse responseBean) {
                if (responseBean.get_trade_response != null && responseBean.get_trade_response.trade != null && responseBean.get_trade_response.trade.orders != null && responseBean.get_trade_response.trade.orders.order != null) {
                    setLoading(0);
                    if (pageNum == 1) {
                        // totalPage is total_item divided by 10, rounded up: 25 gives 2 + 1 = 3,
                        // 20 gives 2, and 0 gives 1; a negative count matches no branch and keeps
                        // the previous value.
                        int totalNum = responseBean.get_trade_response.total_item;// 数据总条数
                        int everyPageNum = 10;// 每页最多数据条数
                        int pageTotal = totalNum / everyPageNum;// 能分成的整页数
                        if (totalNum > 0 && totalNum % everyPageNum == 0) {// 正好刚好分完，没有多余的
                            totalPage = pageTotal;
                        } else if (totalNum == 0) {// 没有数据
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % everyPageNum != 0) {// 有多余的
                            totalPage = pageTotal + 1;
                        }
                    }
                    for (OrderGoods order : responseBean.get_trade_response.trade.orders.order) {
                        // Each received item starts with description 5, the value submitted unless
                        // setXing changes it.
                        order.description = 5;
                    }
                    onDataSuccess(responseBean.get_trade_response.trade.orders.order);
                } else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the error state's click handler retries with a fresh load.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(false);
                    }
                });
            }
        });
    }

    public void orderEvaluate(final int i) {
        // Item i is posted with the fixed value GOOD, its content, the ratingjson string formatted
        // with its description, and its imgs.
        subscribe(ObjectRequest.getInstance().orderEvaluate(list.get(i).id, "GOOD", list.get(i).content, ResourcesUtils.getString(R.string.ratingjson, list.get(i).description), list.get(i).imgs), new HttpSubscriber<PackResponse>(EvaluateGoodsActivity.this, true) {
            @Override
            public void onNext(PackResponse responseBeanPackResponse) {
                if (responseBeanPackResponse.bool_result_response != null && responseBeanPackResponse.bool_result_response.bool_result != null) {
                    switch (responseBeanPackResponse.bool_result_response.bool_result) {
                        // Success on item i starts item i+1, so items are sent strictly one after
                        // another; after the last, the evaluate_good event and a success toast
                        // follow. A false result or an error stops the chain at that item, with
                        // earlier items already sent.
                        case "true":
                            adapter.getWrappedAdapter().notifyDataSetChanged();
                            if (list != null && list.size() - 1 > i) {
                                orderEvaluate(i + 1);
                            } else {
                                // The evaluate subscriber below listens on this tag and finishes
                                // the activity; the false payload is not used.
                                EventBus.getDefault().post(false, "evaluate_good");
                                ToastUtils.toastShort("评价成功");
                            }
                            break;
                        case "false":
                            ToastUtils.toastShort("评价失败");
                            break;
                    }
                } else {
                    ToastUtils.toastShort("评价失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("评价失败");
            }
        });
    }

    /**
     * These setters write into the same items orderEvaluate reads, so values set here are what
     * gets submitted; position must be a valid index into list.
     */
    public void setXing(int position, int number) {
        list.get(position).description = number;
    }

    public void setContent(int position, String content) {
        list.get(position).content = content;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results and a cancelled camera shot are handled.
        if (resultCode == Activity.RESULT_OK || (requestCode == ImageCropUtils.GET_IMAGE_BY_CAMERA && resultCode == Activity.RESULT_CANCELED)) {
            switch (requestCode) {
                // A cancelled shot deletes the file made for the photo; otherwise a crop target
                // path is prepared and the photo file goes to getUploadAvatar1 with create.
                case ImageCropUtils.GET_IMAGE_BY_CAMERA://当用户拍照之后
                    if (resultCode == Activity.RESULT_CANCELED) {
                        ImageCropUtils.deleteImageUri(ACCSManager.mContext, ImageCropUtils.imageUriFromCamera);
                    } else {
                        ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(ACCSManager.mContext);
                        File mTmpFile = new File(ImageCropUtils.imageUriFromCamera.getPath());
                        ObjectRequest.getInstance().getUploadAvatar1(this, mTmpFile, "create");
                        Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.imageUriFromCamera);
                    }
                    break;
                case ImageCropUtils.GET_IMAGE_FROM_PHONE://当用户点击相册之后
                    if (resultCode == Activity.RESULT_CANCELED) {
                        // 用户点击了取消
                    } else {
                        ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(ACCSManager.mContext);
                        // The gallery pick is turned into a File and uploaded the same way as a
                        // camera photo.
                        File mTmpFile = ImageCropUtils.uri2File(data.getData(), this);
                        ObjectRequest.getInstance().getUploadAvatar1(this, mTmpFile, "create");
                    }
                    break;
                // A crop result uploads the file at cropImageUri and appends the returned URL to
                // item pos, adding a comma only when imgs already holds something; an empty URL
                // counts as failure.
                case Crop.REQUEST_CROP://剪裁图片返回
                    if (data != null) {
                        final File mTmpFile = new File(ImageCropUtils.cropImageUri.getPath());
                        ObjectRequest.getInstance().getUpload(mTmpFile, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String avatar) {
                                if (TextUtils.isEmpty(avatar)) {
                                    ToastUtils.toastSingle("添加图片失败，请重试");
                                } else {
                                    if (TextUtils.isEmpty(list.get(pos).imgs)) {
                                        list.get(pos).imgs = avatar;
                                    } else {
                                        list.get(pos).imgs += "," + avatar;
                                    }
                                    adapter.getWrappedAdapter().notifyDataSetChanged();
                                    LogUtils.e("REQUEST_CROP", avatar);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.toastSingle("添加图片失败，请重试");
                                LogUtils.e("REQUEST_CROP", "onError");
                            }
                        });
                        Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                    }
                    break;
            }
        }
    }

    /**
     * 图片上传结果，追加返回的第一张图片地址
     */
    @Subscriber(tag = "avatar_group")
    public void uploadData(String base) {
        if (base != null) {
            try {
                JSONArray jsonArray = new JSONObject(base).getJSONObject("file_result_response").getJSONObject("file_urls").getJSONArray("file_url");
                // Only the first entry of file_url is used: imgs a plus a new URL b gives a,b. A
                // missing key or empty array raises JSONException, which is reported with the
                // timeout toast.
                if (TextUtils.isEmpty(list.get(pos).imgs)) {
                    list.get(pos).imgs = jsonArray.getString(0);
                } else {
                    list.get(pos).imgs += "," + jsonArray.getString(0);
                }
                adapter.getWrappedAdapter().notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.toastShort("图片上传超时，请重试。");
            }
        } else {
            ToastUtils.toastShort("图片上传超时，请重试。");
        }
    }

    @Subscriber(tag = "evaluate_good")
    public void evaluate(boolean t) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down the focused view is checked against the event and the keyboard hidden
        // when EditTextUtil says so; the event is then dispatched as usual and never consumed
        // here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(EvaluateGoodsActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
