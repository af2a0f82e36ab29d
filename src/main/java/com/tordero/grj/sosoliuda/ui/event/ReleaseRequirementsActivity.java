/*
 * Collects an advert's fields from the form and from three child screens, then sends them either
 * as a new advert or as an edit of an existing one. All state gathers in mRequest: initData copies
 * an edited advert into it, the "classification" EventBus callback and onActivityResult add
 * category, location and service time, and submit copies the text fields in last. Whether
 * mEditBean is null decides which request is sent and what happens after success. Submission needs
 * a title and a latitude, so a new advert cannot be sent until a location is picked, while an edit
 * starts with its stored coordinates.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ClassificationBean;
import com.tordero.grj.sosoliuda.model.bean.MapadvertBean;
import com.tordero.grj.sosoliuda.model.bean.MapadvertRequest;
import com.tordero.grj.sosoliuda.model.bean.PulishinfoBean;
import com.tordero.grj.sosoliuda.model.bean.ServiceTimeResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.model.util.TransformUtils;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

/**
 * 描述：发布需求（地图广告）界面。新发布成功后以结果码2002带"MapadvertRequest"返回；
 * 从发布列表修改时（type 0 审核不通过，1 已审核）提交修改并通知列表"release_list"刷新。
 */
public class ReleaseRequirementsActivity extends SosoBaseActivity implements View.OnClickListener {
    /**
     * Both keys are written by actionStart, but only BEAN is read back in this screen.
     */
    private static final String BEAN = "bean";
    private static final String TYPE = "type";

    EditText etTitle;
    EditText etDetail;
    EditText etOriginalPrice;
    EditText etSellPrice;
    EditText etPhone;
    TextView tvLocation;
    TextView tvServiceTime;
    TextView tvClassification;

    private PulishinfoBean.ActivityAdvertEntity mEditBean;//修改的广告，新发布时为null
    /**
     * Built up over the screen's life and sent by submit; after a successful new advert this same
     * object is handed back to the opener.
     */
    private MapadvertRequest mRequest = new MapadvertRequest();
    /**
     * Stays null until ServiceTimeActivity returns a choice; it is also sent back to that screen
     * so the earlier choice can be shown again.
     */
    private ServiceTimeResponse.SelectTimeBean mSelectTime;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_release_requirements);
        etTitle = (EditText) findViewById(R.id.et_requirement_title);
        etDetail = (EditText) findViewById(R.id.et_requirement_detail);
        etOriginalPrice = (EditText) findViewById(R.id.et_requirement_original_price);
        etSellPrice = (EditText) findViewById(R.id.et_requirement_sell_price);
        etPhone = (EditText) findViewById(R.id.et_requirement_phone);
        tvLocation = (TextView) findViewById(R.id.tv_requirement_location);
        tvServiceTime = (TextView) findViewById(R.id.tv_requirement_service_time);
        tvClassification = (TextView) findViewById(R.id.tv_requirement_classification);
        tvClassification.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvServiceTime.setOnClickListener(this);
        findViewById(R.id.btn_requirement_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        actionBar.setLeftViewText("发布需求");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only a "bean" extra puts the screen into edit mode; with no extras mEditBean stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mEditBean = (PulishinfoBean.ActivityAdvertEntity) getIntent().getExtras().getSerializable(BEAN);
        }
        if (mEditBean != null) {
            // The request holds every value as a string, so numbers are turned into text with +
            // "", e.g. id 12 becomes "12".
            mRequest.setAdvertId(mEditBean.getId() + "");
            mRequest.setImg(mEditBean.getPic());
            mRequest.setLatitude(mEditBean.getLatitude() + "");
            mRequest.setLongitude(mEditBean.getLongitude() + "");
            mRequest.setLocationNam(mEditBean.getLocation_name());
            mRequest.setOneClassification(mEditBean.getOne_classification() + "");
            mRequest.setTwoClassification(mEditBean.getTwo_classification() + "");
            mRequest.setFreight(mEditBean.getFreight());
            mRequest.setPostType(mEditBean.getPosttype() + "");
            etTitle.setText(mEditBean.getActivity_title());
            etDetail.setText(mEditBean.getDetail());
            etOriginalPrice.setText(mEditBean.getOriginal_price());
            etSellPrice.setText(mEditBean.getSell_price());
            etPhone.setText(mEditBean.getPublisher_phone());
            tvLocation.setText(mEditBean.getLocation_name());
            // Only the first-level classification name is shown, even when a second-level one is
            // stored in the request.
            tvClassification.setText(mEditBean.getOneclassificationname());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_requirement_classification:
                ClassificationActivity.actionStart(this);
                break;
            case R.id.tv_requirement_location:
                // Request code 2000 is paired with result code 2001 in onActivityResult.
                startActivityForResult(new Intent(this, LocationSeekActivity.class), 2000);
                break;
            case R.id.tv_requirement_service_time:
                Intent intent = new Intent(this, ServiceTimeActivity.class);
                intent.putExtra("selecttime", mSelectTime);
                // Request code 3000 expects RESULT_OK with a "selecttime" extra.
                startActivityForResult(intent, 3000);
                break;
            case R.id.btn_requirement_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils.toastShort("请输入标题");
            return;
        }
        // Location is checked through latitude alone, because every path that sets it also sets
        // longitude and the location name.
        if (TextUtils.isEmpty(mRequest.getLatitude())) {
            ToastUtils.toastShort("请选择位置");
            return;
        }
        mRequest.setActivityTitle(etTitle.getText().toString().trim());
        mRequest.setDetail(etDetail.getText().toString().trim());
        mRequest.setOriginalPrice(etOriginalPrice.getText().toString().trim());
        mRequest.setSellPrice(etSellPrice.getText().toString().trim());
        mRequest.setPublisherPhone(etPhone.getText().toString().trim());
        // 选了服务时间才需付款：counttime为所选的分钟数
        if (mSelectTime != null) {
            mRequest.isneedshowother = "1";
            mRequest.counttime = mSelectTime.minuteListBean.size() + "";
            // The whole selection goes to the server as JSON; for example, three chosen minutes
            // give counttime "3" next to it.
            mRequest.jsondata = new Gson().toJson(mSelectTime);
        } else {
            mRequest.isneedshowother = "0";
            // jsondata is not set in this branch.
            mRequest.counttime = "0";
        }
        // New adverts pass the whole request object to StringRequest; edits call the service
        // endpoint with each field in this fixed order, plus the MAPADVERT_EDIT action and the
        // default schedulers applied here.
        Observable<MapadvertBean> request = mEditBean == null ? StringRequest.getInstance().addMapadvert(mRequest)
                : SosoHttp.getInstance().getSosoService().editMapadvert(HttpHelp.MAPADVERT_EDIT, mRequest.getAdvertId(), mRequest.getImg(),
                mRequest.getActivityTitle(), mRequest.getDetail(), mRequest.getLatitude(), mRequest.getLongitude(),
                mRequest.getOneClassification(), mRequest.getTwoClassification(), mRequest.getOriginalPrice(), mRequest.getSellPrice(),
                mRequest.getFreight(), mRequest.getPostType(), mRequest.getPublisherPhone(), mRequest.getLocationNam(),
                mRequest.isneedshowother, mRequest.counttime, mRequest.jsondata).compose(TransformUtils.<MapadvertBean>defaultSchedulers());
        subscribe(request, new HttpSubscriber<MapadvertBean>(this, true) {
            @Override
            public void onNext(MapadvertBean bean) {
                // 只有number_result不为0才算成功
                if (bean == null || bean.getNumber_result_response() == null || bean.getNumber_result_response().getNumber_result() == 0) {
                    ToastUtils.toastSingle("发布失败，请稍后重试");
                    return;
                }
                if (mEditBean == null) {
                    Intent intent = new Intent();
                    intent.putExtra("MapadvertRequest", mRequest);
                    // The result is set before finish so that the opener receives it.
                    setResult(2002, intent);
                } else {
                    ToastUtils.toastSingle("修改成功");
                    // -1 is only the payload; subscribers pick up the event by the "release_list"
                    // tag.
                    EventBus.getDefault().post(-1, "release_list");
                }
                finish();
            }
        });
    }

    //分类页选中的分类：一级分类没有上级，二级分类的上级是它的一级分类
    @Subscriber(tag = "classification")
    private void classification(ClassificationBean.AdvertCategoriesEntity bean) {
        // A top-level category with id 3 gives one "3" and two "0"; a category with id 8 and
        // parent 3 gives one "3" and two "8".
        if (bean.getParentid() == 0) {
            mRequest.setOneClassification(bean.getId() + "");
            mRequest.setTwoClassification("0");
        } else {
            mRequest.setOneClassification(bean.getParentid() + "");
            mRequest.setTwoClassification(bean.getId() + "");
        }
        tvClassification.setText(bean.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2000 with result 2001 counts; backing out of the search keeps the earlier
        // location.
        if (requestCode == 2000 && resultCode == 2001) {
            PoiItem poiItem = data.getParcelableExtra("PoiItem");
            if (poiItem != null && poiItem.getLatLonPoint() != null) {
                // Stored as strings, like the values copied in edit mode.
                mRequest.setLatitude(poiItem.getLatLonPoint().getLatitude() + "");
                mRequest.setLongitude(poiItem.getLatLonPoint().getLongitude() + "");
                mRequest.setLocationNam(poiItem.getTitle());
                tvLocation.setText(poiItem.getTitle());
            }
        } else if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            mSelectTime = (ServiceTimeResponse.SelectTimeBean) data.getSerializableExtra("selecttime");
            // The label joins date, hour and minute count; for example, hour 9 with three minutes
            // reads "<date> 9时 3分钟".
            tvServiceTime.setText(mSelectTime.date + " " + mSelectTime.hour + "时 " + mSelectTime.minuteListBean.size() + "分钟");
        }
    }

    /**
     * type is put into the intent but is not read here; a null bean opens the screen for a new
     * advert.
     */
    public static void actionStart(Activity activity, PulishinfoBean.ActivityAdvertEntity bean, int type) {
        Intent intent = new Intent(activity, ReleaseRequirementsActivity.class);
        intent.putExtra(BEAN, bean);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }
}
