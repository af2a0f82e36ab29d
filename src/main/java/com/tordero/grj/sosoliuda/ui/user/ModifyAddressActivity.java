/*
 * Edits a saved shipping address and submits it to saveAddress. initData fills the form and the
 * region fields from the launch extras. Tapping the region line opens SetCityActivity, and
 * onActivityResult replaces the region names and ids with the picked ones. The action bar's right
 * text calls modify, which validates the form, sends a map of all fields and, on a true result,
 * posts an "updata_address" event and finishes. Region names, ids, the default flag and addressId
 * are shared fields written by initData, onClick and onActivityResult and read by modify. Touching
 * outside the focused field hides the keyboard.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.os.Bundle;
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

public class ModifyAddressActivity extends SosoBaseActivity implements View.OnClickListener{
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
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * 1 marks the address as default and 0 does not. It is toggled by defaultBtn and sent as
     * "isdefault".
     */
    private int isDefault = 0;
    /**
     * Region names from the extras or the picker. Only city is checked in modify, so an empty city
     * blocks saving.
     */
    private String province;
    private String city;
    private String area;
    private String town;
    /**
     * Region ids come with the launch extras and are replaced by onActivityResult when a region is
     * picked; missing ones are sent as 0.
     */
    private String provinceId = "0";
    private String cityId = "0";
    private String areaId = "0";
    private String townId = "0";
    /**
     * Sent as "id" so the server updates this address. It is 0 when the extra is absent, because
     * getInt falls back to 0.
     */
    private int addressId;

    @Override
    protected void initUI() {
        setContentView(R.layout.modify_address_main);
        actionBar.addLeftTextView(R.string.modify_address,R.drawable.back);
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
                modify();
            }
        });
        defaultBtn.setOnClickListener(this);
        setAddress.setOnClickListener(this);
        InputFilter[] nameFilter = new InputFilter[]{new TextContentFilter(24)};
        userName.setFilters(nameFilter);
        InputFilter[] addressFilter = new InputFilter[]{new TextContentFilter(120)};
        etDetailAddress.setFilters(addressFilter);
        // The multi-line flag, setSingleLine(false) and no horizontal scrolling together make a
        // long detail address wrap onto several lines.
        etDetailAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etDetailAddress.setSingleLine(false);
        etDetailAddress.setHorizontallyScrolling(false);
    }

    @Override
    protected void initData() {
        // Without extras the form stays blank and the ids stay "0". modify will then stop at the
        // city check until a region is picked.
        if(getIntent() != null && getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            addressId = bundle.getInt("addressId");
            province = bundle.getString("province");
            city = bundle.getString("city");
            area = bundle.getString("area");
            town = bundle.getString("town");
            // Here the ids arrive as strings defaulting to "0". onActivityResult instead reads
            // them as ints and converts them.
            provinceId = bundle.getString("provinceid", "0");
            cityId = bundle.getString("cityid", "0");
            areaId = bundle.getString("areaid", "0");
            townId = bundle.getString("townid", "0");
            userName.setText(bundle.getString("shop_title"));
            userPhone.setText(bundle.getString("mobile"));
            // Empty parts become "" but their spaces remain. For example, province "A", city "B"
            // and no area or town display as "A B  ".
            setAddress.setText((TextUtils.isEmpty(province)?"":province)+" "+(TextUtils.isEmpty(city)?"":city)+" "+(TextUtils.isEmpty(area)?"":area)+" "+(TextUtils.isEmpty(town)?"":town));
            etDetailAddress.setText(bundle.getString("street"));
            // A missing "is_default" extra counts as false, so the address starts as not default.
            if(bundle.getBoolean("is_default",false)){
                isDefault = 1;
                defaultBtn.setImageResource(R.drawable.shdz_b);
            }else {
                isDefault = 0;
                defaultBtn.setImageResource(R.drawable.shdz_a);
            }
            // Puts the cursor after the prefilled name so typing continues at its end.
            userName.setSelection(userName.getText().length());

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_address:
                // Request code 2 must match the case handled in onActivityResult.
                JumperUtils.JumpToForResult(this,SetCityActivity.class,2);
                break;
            case R.id.default_btn:
                // Flips between 1 and 0 and shows shdz_b for 1 and shdz_a for 0, matching the
                // icons set in initData.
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
    private  void modify(){
        // A rapid repeat tap returns here, so a second save request is not sent.
        if (ToastUtils.isFastClick())return;
        String uName = userName.getText().toString();
        String uPhone = userPhone.getText().toString();
        String detailAddress = etDetailAddress.getText().toString();
        // The checks run in order; the first failure shows its toast and stops the save. The phone
        // format is checked only after the phone proves non-empty.
        if(TextUtils.isEmpty(uName)){
            ToastUtils.toastShort("收件人不能为空");
            return;
        }
        if(TextUtils.isEmpty(uPhone)){
            ToastUtils.toastShort("手机号不能为空");
            return;
        }
        if(!CheckTextUtil.CheckPhoneNumber(uPhone)){
            ToastUtils.toastShort("请输入正确的手机号");
            return;
        }
        if(TextUtils.isEmpty(city)){
            ToastUtils.toastShort("省市区不能为空");
            return;
        }
        if(TextUtils.isEmpty(detailAddress)){
            ToastUtils.toastShort("详细地址不能为空");
            return;
        }
        Map<String,String>map = new HashMap<>();
        // town may be null when the region has no fourth level. Setting it to "" keeps the map
        // value and the combined detail string free of a null, and the field keeps the ""
        // afterwards.
        if (TextUtils.isEmpty(town)) {
            town = "";
        }
        map.put("id",addressId+"");
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("town", town);
        map.put("provinceid",provinceId+"");
        map.put("cityid",cityId+"");
        map.put("areaid",areaId+"");
        map.put("townid",townId+"");
        // The parts are joined with no separator. For example, "A", "B", "C", "" and "No.5" give
        // "ABCNo.5", while "street" keeps only the typed part.
        map.put("detail", province+city+area+town+detailAddress);
        map.put("street", detailAddress);
        map.put("name", uName);
        map.put("mobile", uPhone);
        map.put("isdefault", isDefault+"");
        // A response without bool_result_response is reported as a server error. A false result
        // leaves the activity open so the user can retry.
        subscribe(ObjectRequest.getInstance().saveAddress(map), new HttpSubscriber<UserResponse> (){
            @Override
            public void onNext(UserResponse userResponse) {
                if(userResponse.bool_result_response!=null){
                    if(userResponse.bool_result_response.bool_result){
                        ToastUtils.toastShort("修改成功");
                        // Posts 0 under the "updata_address" tag so that subscribers to that tag
                        // can refresh. The activity finishes only on this success path.
                        EventBus.getDefault().post(0,"updata_address");
                        finish();
                    }else {
                        ToastUtils.toastShort("修改失败");
                    }
                }else {
                    ToastUtils.toastShort("服务器异常");
                }

            }

            @Override
            public void onError(Throwable e) {
                // Every request failure is shown as a network problem, whatever its cause.
                ToastUtils.toastShort("请检查当前网络");
            }

        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 2:
                // resultCode is not checked. A picker that returns no data keeps the previous
                // region, and the display text and colour stay unchanged.
                if(data != null && data.getExtras() != null){
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    area = data.getExtras().getString("area");
                    town = data.getExtras().getString("town");
                    // The picker sends the ids as ints, and a missing one becomes 0 and so "0".
                    // The ids stay strings to match the launch-extra form.
                    provinceId = data.getExtras().getInt("provinceid") + "";
                    cityId = data.getExtras().getInt("cityid") + "";
                    areaId = data.getExtras().getInt("areaid") + "";
                    townId = data.getExtras().getInt("townid") + "";
                    // The region text switches to the c000000 colour once a real region has been
                    // picked.
                    setAddress.setTextColor(getResources().getColor(R.color.c000000));
                    setAddress.setText((TextUtils.isEmpty(province)?"":province)+" "+(TextUtils.isEmpty(city)?"":city)+" "+(TextUtils.isEmpty(area)?"":area)+" "+(TextUtils.isEmpty(town)?"":town));

                }
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN. The event is always passed on to super, so the touch itself
        // still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this,v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
