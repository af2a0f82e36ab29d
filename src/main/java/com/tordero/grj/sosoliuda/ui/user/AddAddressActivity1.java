/*
 * Screen for adding a delivery address. The user types a recipient name, phone number and detailed
 * address, picks province, city, area and town through SetCityActivity, and can toggle a default
 * marker. The action bar's right text and the commit button both run addAddress, which validates
 * the input and sends the request. The order ID comes from the launching Bundle, which actionStart
 * fills and initData reads. On a success result the screen posts true on the EventBus tag
 * "refresh" and closes.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddGiftAddressBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 新增地址
 */

public class AddAddressActivity1 extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.set_address)
    TextView setAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.default_btn)
    ImageView defaultBtn;
    /**
     * These names are filled by onActivityResult and used only to build the displayed address
     * text. city is also the field addAddress checks to decide whether a region was chosen.
     */
    private String province;
    private String city;
    private String area;
    private String town;
    /**
     * These IDs stay 0 until a city result arrives. A result Bundle without an ID key also yields
     * 0 from getInt.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private int townId;
    /**
     * Flipped between 0 and 1 by default_btn, with the button image switched to match.
     */
    private int isDefault = 0;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.btn_commit)
    Button btn_commit;


    @Override
    protected void initUI() {
        setContentView(R.layout.add_address_main1);
        actionBar.addLeftTextView(R.string.add_address, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.finish);
        actionBar.setRightTextListener(new View.OnClickListener() {
            //完成按钮
            @Override
            public void onClick(View v) {
                addAddress();
            }
        });
        defaultBtn.setOnClickListener(this);
        setAddress.setOnClickListener(this);
        InputFilter[] nameFilter = {new TextContentFilter(24)};//名字限制12个汉字
        userName.setFilters(nameFilter);
        InputFilter[] addressFilter = {new TextContentFilter(120)};//地址限制60个汉字
        etDetailAddress.setFilters(addressFilter);
        // This works together with setSingleLine(false) and setHorizontallyScrolling(false) so
        // that a long address wraps onto new lines instead of scrolling sideways.
        etDetailAddress.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);//输入多行
        etDetailAddress.setSingleLine(false);
        etDetailAddress.setHorizontallyScrolling(false);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddress();
            }
        });
    }

    /**
     * Shared key for writing the order ID in actionStart and reading it in initData, so both must
     * use this same constant.
     */
    private static final String KEY = "orderid";
    /**
     * Stays "" when the Intent has no extras. If extras exist without this key, getString returns
     * null, and null is what gets sent.
     */
    private String OrderId = "";

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            OrderId = getIntent().getExtras().getString(KEY);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_address:
                //省市
                JumperUtils.JumpToForResult(this, SetCityActivity.class, 1);
                break;
            case R.id.default_btn:
                // Toggle example: starting from 0, one tap sets 1 with image shdz_b, and a second
                // tap returns to 0 with shdz_a.
                if (isDefault == 1) {
                    isDefault = 0;
                    defaultBtn.setImageResource(R.drawable.shdz_a);
                } else {
                    isDefault = 1;
                    defaultBtn.setImageResource(R.drawable.shdz_b);
                }
                break;
        }
    }

    private void addAddress() {
        String name = userName.getText().toString();
        String phone = userPhone.getText().toString();
        String address = etDetailAddress.getText().toString();

        // Checks run in order and only the first failure is shown. Only city is checked for the
        // region, so a missing province, area or town does not block submission.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.toastShort("收件人不能为空");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.toastShort("手机号不能为空");
            return;
        } else if (!CheckTextUtil.CheckPhoneNumber(phone)) {
            ToastUtils.toastShort("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(city)) {
            ToastUtils.toastShort("省市区不能为空");
            return;
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.toastShort("详细地址不能为空");
            return;
        }
        // IDs are sent as strings built by concatenation, for example cityId 12 becomes "12".
        subscribe(StringRequest.getInstance().addGiftAddress(OrderId, name, phone, address, provinceId + "", cityId + "", areaId + "", townId + ""), new HttpSubscriber<AddGiftAddressBean>(this) {
            @Override
            public void onNext(AddGiftAddressBean bean) {
                // Only number_result equal to 1 counts as success. A null bean or a missing
                // response falls through to the failure toast.
                if (bean != null && bean.getNumber_result_response() != null &&
                        bean.getNumber_result_response().getNumber_result() == 1) {
                    // Screens subscribed to the "refresh" tag get true so they can reload before
                    // this one closes.
                    EventBus.getDefault().post(true, "refresh");
                    finish();
                } else {
                    ToastUtils.toastShort("添加失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("添加失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: result of SetCityActivity
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            province = data.getExtras().getString("province");
            city = data.getExtras().getString("city");
            area = data.getExtras().getString("area");
            town = data.getExtras().getString("town");

            provinceId = data.getExtras().getInt("provinceid");
            cityId = data.getExtras().getInt("cityid");
            areaId = data.getExtras().getInt("areaid");
            townId = data.getExtras().getInt("townid");

            setAddress.setTextColor(getResources().getColor(R.color.c000000));
            // Empty or null parts become "" but their separators stay, so province "A", city "B",
            // area "C" and an empty town display as "A B C " with a trailing space.
            setAddress.setText((TextUtils.isEmpty(province) ? "" : province)
                    + " " + (TextUtils.isEmpty(city) ? "" : city)
                    + " " + (TextUtils.isEmpty(area) ? "" : area)
                    + " " + (TextUtils.isEmpty(town) ? "" : town));
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a new touch-down triggers the keyboard check. The event is still passed on to
        // super, so views receive every touch as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static launcher that puts the order ID under KEY, where initData expects to find it.
     */
    public static void actionStart(Context context, String id) {
        Bundle mBundle = new Bundle();
        mBundle.putString(KEY, id);
        JumperUtils.JumpTo(context, AddAddressActivity1.class, mBundle);
    }
}
