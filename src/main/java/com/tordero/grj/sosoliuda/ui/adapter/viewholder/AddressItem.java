/*
 * Renders one delivery-address row and wires its actions through handleData. The row shows name,
 * phone, detail text and a default-address icon. Delete and set-default clicks post the address id
 * on EventBus under fixed tags for some subscriber to handle. Edit opens ModifyAddressActivity
 * with the address fields in a Bundle. A flag of "1" puts the item in picking mode. In that mode
 * the edit link is shown, and tapping the row hands the address back to the calling activity and
 * finishes it. Otherwise, tapping the row opens the same edit screen.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.user.ModifyAddressActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

import org.simple.eventbus.EventBus;

public class AddressItem extends SimpleItem<AddressResponse.AddressBean.AddressDetail> {

    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.use_phone)
    TextView mUsePhone;
    @BindView(R.id.use_address)
    TextView mUseAddress;
    @BindView(R.id.default_btn)
    ImageView mDefaultBtn;
    @BindView(R.id.flag_delete)
    TextView mFlagDelete;
    @BindView(R.id.edit_tv)
    TextView mEditTv;
    @BindView(R.id.address_item_ll)
    LinearLayout mAddressItemLl;
    /**
     * Needed for starting ModifyAddressActivity and, in picking mode, for setResult and finish.
     */
    private Activity mActivity;
    /**
     * Only "1" has meaning here. A null flag, as set by the one-argument constructor, or any other
     * value gives the normal editing behavior.
     */
    private String flag;

    public AddressItem(Activity act) {
        mActivity = act;
    }

    public AddressItem(Activity act, String flag) {
        mActivity = act;
        this.flag = flag;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.address_item;
    }

    @Override
    public void handleData(final AddressResponse.AddressBean.AddressDetail mData, int pos) {
        if (!TextUtils.isEmpty(flag) && TextUtils.equals(flag, "1")) {
            mEditTv.setVisibility(View.VISIBLE);
        }
        mUserName.setText(mData.name);
        mUsePhone.setText(mData.mobile);
        // Removes every occurrence of the substring "null" from the detail text, for example
        // "nullHaidian" becomes "Haidian". A null or empty detail shows as an empty string.
        mUseAddress.setText(TextUtils.isEmpty(mData.detail) ? "" : mData.detail.replaceAll("null", ""));
        // shdz_b marks the default address and shdz_a marks the others; the same icon is also the
        // set-default button below.
        if (mData.is_default) {
            mDefaultBtn.setImageResource(R.drawable.shdz_b);
        } else {
            mDefaultBtn.setImageResource(R.drawable.shdz_a);
        }
        mUserName.setText(mData.name);
        mFlagDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is sent. A subscriber registered for the "deleteAddressById" tag
                // must do the deletion and refresh the list.
                EventBus.getDefault().post(mData.id, "deleteAddressById");
            }
        });
        mDefaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon of the address that is already the default posts nothing.
                if (!mData.is_default) {
                    EventBus.getDefault().post(mData.id, "setFlagAddressById");
                }
            }
        });
        mEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys must match what ModifyAddressActivity reads. Note that the name travels
                // under "shop_title", and region ids use keys without underscores.
                Bundle bundle = new Bundle();
                bundle.putInt("addressId", mData.id);
                bundle.putString("shop_title", mData.name);
                bundle.putString("mobile", mData.mobile);
                bundle.putString("province", mData.province);
                bundle.putString("city", mData.city);
                bundle.putString("area", mData.area);
                bundle.putString("town", mData.town);
                bundle.putString("provinceid", mData.province_id);
                bundle.putString("cityid", mData.city_id);
                bundle.putString("areaid", mData.area_id);
                bundle.putString("townid", mData.town_id);
                bundle.putString("street", mData.street);
                bundle.putBoolean("is_default", mData.is_default);
                JumperUtils.JumpTo(mActivity, ModifyAddressActivity.class, bundle);
            }
        });
        mAddressItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is fixed per item, so every row in one list behaves the same way.
                if (!TextUtils.isEmpty(flag) && TextUtils.equals(flag, "1")) {
                    // The result uses a different key set from the edit bundle, including
                    // underscore ids and the raw detail without the "null" removal applied to the
                    // display.
                    Intent intent = new Intent();
                    intent.putExtra("id", mData.id);
                    intent.putExtra("recipient", mData.name);
                    intent.putExtra("contactPhone", mData.mobile);
                    intent.putExtra("addressInDetail", mData.detail);
                    intent.putExtra("province_id", mData.province_id);
                    intent.putExtra("city_id", mData.city_id);
                    intent.putExtra("area_id", mData.area_id);
                    intent.putExtra("town_id", mData.town_id);
                    // The caller receives RESULT_OK with the chosen address, and this list screen
                    // closes.
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }else {
                    // Same bundle as the edit link, so tapping the row outside picking mode is the
                    // same as editing.
                    Bundle bundle = new Bundle();
                    bundle.putInt("addressId", mData.id);
                    bundle.putString("shop_title", mData.name);
                    bundle.putString("mobile", mData.mobile);
                    bundle.putString("province", mData.province);
                    bundle.putString("city", mData.city);
                    bundle.putString("area", mData.area);
                    bundle.putString("town", mData.town);
                    bundle.putString("provinceid", mData.province_id);
                    bundle.putString("cityid", mData.city_id);
                    bundle.putString("areaid", mData.area_id);
                    bundle.putString("townid", mData.town_id);
                    bundle.putString("street", mData.street);
                    bundle.putBoolean("is_default", mData.is_default);
                    JumperUtils.JumpTo(mActivity, ModifyAddressActivity.class, bundle);
                }

            }
        });


    }
}
