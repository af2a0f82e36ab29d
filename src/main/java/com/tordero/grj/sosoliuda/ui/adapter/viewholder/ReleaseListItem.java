/*
 * Binds one published advert record to a row of the release list. It fills the id, status, date,
 * image, title and prices, and shows only the action buttons that the audit and online state
 * allow. All optional action views are hidden first and then re-shown per case. Edit opens
 * ReleaseRequirementsActivity, and pay checks the service time with the server before opening
 * MapAdPayActivity. The location, delete, restore and whole-row clicks call back into the host
 * activity.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ClassificationBean;
import com.tordero.grj.sosoliuda.model.bean.PulishinfoBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.ReleaseListActivity;
import com.tordero.grj.sosoliuda.ui.event.ReleaseRequirementsActivity;
import com.tordero.grj.sosoliuda.ui.mall.MapAdPayActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class ReleaseListItem extends SimpleItem<PulishinfoBean.ActivityAdvertEntity> {
    @BindView(R.id.tv_release_item_id)
    TextView tvID;// 编号
    @BindView(R.id.tv_release_item_status)
    TextView tvStatus;// 审核状态
    @BindView(R.id.tv_release_item_huifu)
    TextView tvHuifu;// 恢复
    @BindView(R.id.tv_release_item_xiugai)
    TextView tvXiugai;// 修改
    @BindView(R.id.tv_release_item_pay)
    TextView tvPay;// 付款
    @BindView(R.id.tv_release_item_shanchu)
    TextView tvShanchu;
    @BindView(R.id.tv_release_item_time)
    TextView tvTime;// 日期
    @BindView(R.id.img_release_item)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.tv_release_item_yuanjia)
    TextView tvYuanjia;
    @BindView(R.id.tv_release_item_xianjia)
    TextView tvXianjia;
    @BindView(R.id.tv_release_item_title)
    TextView tvTitle;// 标题
    @BindView(R.id.tv_release_item_location)
    TextView tvLocation;
    @BindView(R.id.tv_release_item_del)
    TextView tvDel;
    @BindView(R.id.ll_release_item)
    AutoLinearLayout item;
    /**
     * The location, delete, restore and row clicks cast this to ReleaseListActivity, so passing
     * any other Activity makes those clicks throw ClassCastException.
     */
    private Activity mActivity;
    public ReleaseListItem(Activity mActivity) {
        super();
        this.mActivity = mActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_release_list;
    }

    @Override
    public void handleData(final PulishinfoBean.ActivityAdvertEntity bean, int position) {
        // A price whose text is the literal null is written back to the bean as 0.00. The change
        // stays on the record for later bindings, and the price check below then hides it.
        if (bean.getOriginal_price() !=null && "null".equals(bean.getOriginal_price().toString().trim())){ //价格为null
            bean.setOriginal_price("0.00");
        }

        if (bean.getSell_price() !=null && "null".equals(bean.getSell_price().toString().trim())){ //价格为null
            bean.setSell_price("0.00");
        }
        // The status switch below only turns views on, so each optional button starts hidden.
        // Without this, a row bound before would keep the buttons of its previous record.
        tvXiugai.setVisibility(View.GONE);
        tvLocation.setVisibility(View.GONE);
        tvShanchu.setVisibility(View.GONE);
        tvHuifu.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        // The pay listener is attached on every binding, whether or not the button ends up
        // visible. Clicks for which ToastUtils.isFastClick returns true are ignored.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToastUtils.isFastClick()) {
                    // Sends this advert's id and show_time_price to the server. A positive
                    // number_result opens MapAdPayActivity with that number as the only entry of
                    // the trade_id list; for example, 57 becomes ["57"].
                    StringRequest.getInstance().isShowPayAdvert(bean.getId()+"",bean.show_time_price).subscribe(new HttpSubscriber<ClassificationBean>(mActivity,true) {
                        @Override
                        public void onNext(ClassificationBean classificationBean) {
                            // A null response, a missing number_result_response and a result of
                            // zero or less all show the same expired-or-already-paid toast as a
                            // failed request.
                            if (classificationBean!=null&&classificationBean.number_result_response!=null){
                                if (classificationBean.number_result_response.number_result>0){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goodImg",bean.getPic());//商品图片
                                    bundle.putString("shopName",bean.getActivity_title());//商品名
                                    bundle.putString("money",bean.show_time_price);
                                    bundle.putString("shop_id",bean.getId()+"");
                                    ArrayList<String>list = new ArrayList<>();
                                    list.add(classificationBean.number_result_response.number_result+"");
                                    bundle.putStringArrayList("trade_id",list);
                                    JumperUtils.JumpTo(mActivity,MapAdPayActivity.class,bundle);
                                }else {
                                    ToastUtils.toastShort("服务时间已过期或服务时间已被支付，请修改服务时间");
                                }
                            }else {
                                ToastUtils.toastShort("服务时间已过期或服务时间已被支付，请修改服务时间");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Keeps the base subscriber's error handling, then shows the same
                            // toast as an unusable result.
                            super.onError(e);
                            ToastUtils.toastShort("服务时间已过期或服务时间已被支付，请修改服务时间");
                        }
                    });
                }
            }
        });
        tvID.setText("编号："+bean.getId());
        // auditstatus 0 is pending, 1 approved and 2 rejected. Any other value leaves tvStatus
        // with the text of an earlier binding.
        switch (bean.getAuditstatus()) {
            case 0:// 正在审核
                tvStatus.setText("正在审核");
                break;
            case 1://审核成功
                // Approved and online (isonline 1) shows location, edit and delete. Pay appears
                // only when is_need_show_other is "1" and pay_status is "0".
                if (bean.getIsonline() == 1) {//已上刊
                    tvStatus.setText("发布中");
                    //是否需要显示付款按钮
                    if ("1".equals(bean.is_need_show_other)){//pay_status : 是否支付广告.1 支付,0 未支付
                        if ("0".equals(bean.pay_status)){
                            tvPay.setVisibility(View.VISIBLE);
                        }else {
                            tvPay.setVisibility(View.GONE);
                        }

                    }else {
                        tvPay.setVisibility(View.GONE);
                    }
                    tvLocation.setVisibility(View.VISIBLE);
                    tvXiugai.setVisibility(View.VISIBLE);
                    tvShanchu.setVisibility(View.VISIBLE);
                    tvLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ToastUtils.isFastClick()) {
                                ((ReleaseListActivity)mActivity).editLocatio(bean);
                            }

                        }
                    });
                    // Edit passes mode 1 for a live or stopped advert; the rejected case below
                    // passes 0.
                    tvXiugai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ToastUtils.isFastClick()) {
                                ReleaseRequirementsActivity.actionStart(mActivity,bean,1);
                            }
                        }
                    });
                    tvShanchu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dialogShow codes used in this method: 0 for delete on a live advert,
                            // 1 for restore, and 2 for delete on a stopped advert.
                            if (!ToastUtils.isFastClick()) {
                                ((ReleaseListActivity)mActivity).dialogShow(0,bean.getId());
                            }
                        }
                    });
                } else  if (bean.getIsonline() == 0){//已终止。显示（删除、修改、恢复）
                    tvStatus.setText("已终止");
                    tvXiugai.setVisibility(View.VISIBLE);
                    tvHuifu.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvXiugai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ToastUtils.isFastClick()) {
                                ReleaseRequirementsActivity.actionStart(mActivity,bean,1);
                            }
                        }
                    });
                    tvHuifu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ToastUtils.isFastClick()) {
                                ((ReleaseListActivity)mActivity).dialogShow(1,bean.getId());
                            }
                        }
                    });
                    tvDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ToastUtils.isFastClick()) {
                                ((ReleaseListActivity) mActivity).dialogShow(2, bean.getId());
                            }
                        }
                    });
                }else {
                    // An approved advert whose isonline is neither 0 nor 1 shows no status text
                    // and no action buttons.
                    tvStatus.setText("");
                }
                break;
            case 2:
                tvStatus.setText("审核不通过");
                tvXiugai.setVisibility(View.VISIBLE);
                tvXiugai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ToastUtils.isFastClick()) {
                            ReleaseRequirementsActivity.actionStart(mActivity,bean,0);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // Both price views start hidden. Each is shown only for a non-null price other than 0.00;
        // for example, a sell price of 12.5 shows the advert_sell string followed by
        // StringUtils.getMOneyKeepTwo of 12.5.
        tvYuanjia.setVisibility(View.GONE);
        tvXianjia.setVisibility(View.GONE);
        // Every T in create_date is replaced by a space, so a date-T-time value is shown with a
        // space between date and time.
        tvTime.setText(bean.getCreate_date().replace("T"," "));
        FrescoUtils.loadImage(bean.getPic(), mSimpleDraweeView);
        tvTitle.setText(bean.getActivity_title());
        if (bean.getSell_price() != null && !"0.00".equals(bean.getSell_price().toString())) {
            if ("null".equals(bean.getSell_price().toString().trim())) {
                tvXianjia.setVisibility(View.GONE);
            } else {
                tvXianjia.setVisibility(View.VISIBLE);
                tvXianjia.setText(mActivity.getResources().getString(R.string.advert_sell) + StringUtils.getMOneyKeepTwo(bean.getSell_price()));
            }

        }
        if (bean.getOriginal_price() != null && !"0.00".equals(bean.getOriginal_price().toString())) {
            if ("null".equals(bean.getOriginal_price().toString().trim())) {
                tvYuanjia.setVisibility(View.GONE);
            } else {
                tvYuanjia.setVisibility(View.VISIBLE);
                tvYuanjia.setText(mActivity.getResources().getString(R.string.advert_original) + StringUtils.getMOneyKeepTwo(bean.getOriginal_price()));
            }

        }
        // The whole row opens the advert through ReleaseListActivity.toWebView with its id. Unlike
        // the buttons, this click is not filtered by isFastClick.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReleaseListActivity)mActivity).toWebView(bean.getId());
            }
        });
    }
}
