/*
 * Lets the user enter a new delivery address and submit it. Region fields come back from
 * SetCityActivity through onActivityResult, and the default flag toggles when the icon is tapped.
 * The action bar's finish button runs addAddress, which validates the form, builds a parameter map
 * and posts it with ObjectRequest.saveAddress. On a true result it broadcasts an EventBus event
 * tagged updata_address and closes once the request completes. A false or missing result, or an
 * error, leaves the form open with a toast. Touches outside a focused field hide the keyboard.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AddAddressActivity extends SosoBaseActivity implements View.OnClickListener{

    @BindView(R.id.user_name) EditText userName;
    @BindView(R.id.user_phone) EditText userPhone;
    @BindView(R.id.set_address) TextView setAddress;
    @BindView(R.id.et_detail_address) EditText etDetailAddress;
    @BindView(R.id.default_btn) ImageView defaultBtn;
    @BindView(R.id.action_bar) ActionBar actionBar;

    /**
     * 1 marks the address as default and 0 does not; the value is sent as a string in the
     * isdefault parameter.
     */
    private int isDefault = 0;
    private String province,city,area,town;
    /**
     * Filled only by onActivityResult. Until then the names stay null and the ids stay 0, and
     * addAddress refuses to submit while city is empty.
     */
    private int provinceId,cityId,areaId,townId;

    @Override
    protected void initUI() {
        setContentView(R.layout.add_address_main);
        actionBar.addLeftTextView(R.string.add_address,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.finish);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddress();
            }
        });
        defaultBtn.setOnClickListener(this);
        setAddress.setOnClickListener(this);

        // Name and detail address get TextContentFilter limits of 24 and 120 respectively.
        InputFilter[] nameFilter = {new TextContentFilter(24)};
        userName.setFilters(nameFilter);
        InputFilter[] addressFilter = {new TextContentFilter(120)};
        etDetailAddress.setFilters(addressFilter);
        etDetailAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);//设置可以换行
        // Together with the multi-line input type, these let the detail address wrap onto several
        // lines instead of scrolling sideways.
        etDetailAddress.setSingleLine(false);
        etDetailAddress.setHorizontallyScrolling(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_address:
                // Request code 1 is the one onActivityResult matches to read the chosen region.
                JumperUtils.JumpToForResult(this, SetCityActivity.class,1);
                break;
            case R.id.default_btn:
                if (isDefault == 1){
                    isDefault = 0;
                    defaultBtn.setImageResource(R.drawable.shdz_a);
                }else {
                    isDefault = 1;
                    defaultBtn.setImageResource(R.drawable.shdz_b);
                }
                break;
        }
    }

    private void addAddress(){
        final String name = userName.getText().toString();
        String phone = userPhone.getText().toString();
        final String address = etDetailAddress.getText().toString();
        // Checks run in order, and the first failure shows its toast and stops; city is the only
        // field checked to confirm a region was picked.
        if (TextUtils.isEmpty(name)){
            ToastUtils.toastShort("收件人不能为空");
        }else if (TextUtils.isEmpty(phone)){
            ToastUtils.toastShort("手机号不能为空");
        }else if (!CheckTextUtil.CheckPhoneNumber(phone)){
            ToastUtils.toastShort("请输入正确的手机号");
        }else if (TextUtils.isEmpty(city)){
            ToastUtils.toastShort("省市区不能为空");
        }else if (TextUtils.isEmpty(address)){
            ToastUtils.toastShort("详细地址不能为空");
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("province",province);
            map.put("city",city);
            map.put("area",area);
            // Town may be absent, so it goes out as an empty string rather than null.
            map.put("town",TextUtils.isEmpty(town)?"":town);
            map.put("provinceid",provinceId + "");
            map.put("cityid",cityId + "");
            map.put("areaid",areaId + "");
            map.put("townid",townId + "");
            // detail joins the parts with no separator: province A, city B, area C, no town and
            // street D give ABCD, while street holds just the typed text.
            map.put("detail",province+city+area+(TextUtils.isEmpty(town)?"":town)+address);
            map.put("street",address);
            map.put("name",name);
            map.put("mobile",phone);
            map.put("isdefault",isDefault + "");

            subscribe(ObjectRequest.getInstance().saveAddress(map), new HttpSubscriber<UserResponse>(this) {
                // Set by onNext on success so onCompleted knows whether to close the screen; a
                // failed save leaves the form filled in for another try.
                private boolean added = false;

                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse.bool_result_response != null){
                        if (userResponse.bool_result_response.bool_result){
                            added = true;
                            ToastUtils.toastShort("添加成功");
                            // Posts 0 under the updata_address tag so any subscriber to that tag
                            // learns an address was added.
                            EventBus.getDefault().post(0,"updata_address");
                        }else {
                            ToastUtils.toastShort("添加失败");
                        }
                    } else
                        ToastUtils.toastShort("添加失败");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (added) {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with returned extras updates the region; coming back from the picker
        // without data keeps the previous choice.
        if (requestCode == 1 && data != null) {
            if (data.getExtras() != null) {
                province = data.getExtras().getString("province");
                city = data.getExtras().getString("city");
                area = data.getExtras().getString("area");
                town = data.getExtras().getString("town");

                // getInt yields 0 when a key is missing, so an absent town level sends townid 0.
                provinceId = data.getExtras().getInt("provinceid");
                cityId = data.getExtras().getInt("cityid");
                areaId = data.getExtras().getInt("areaid");
                townId = data.getExtras().getInt("townid");

                setAddress.setTextColor(getResources().getColor(R.color.c000000));
                // Missing parts become empty strings, but their spaces remain: province P, city C,
                // area A and no town show as "P C A " with a trailing space.
                setAddress.setText((TextUtils.isEmpty(province)?"":province) + " " +
                                   (TextUtils.isEmpty(city)?"":city) + " " +
                                   (TextUtils.isEmpty(area)?"":area) + " " +
                                   (TextUtils.isEmpty(town)?"":town));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and EditTextUtil decides whether the touch fell outside
        // the focused view; the event is still passed to super so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
