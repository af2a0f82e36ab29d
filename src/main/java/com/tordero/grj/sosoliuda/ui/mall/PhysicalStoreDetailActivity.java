/*
 * Shows one physical store's name, address, hours and phone, all read from the extras of the
 * intent that started the screen. Tapping the address row passes the same extras on to map
 * navigation. Tapping the phone opens a dialog that lists the numbers found in the phone text.
 * Picking a number goes through a runtime permission check on Android 6.0 and later before a call
 * starts. mShopPhone holds the whole phone text, while stdPhone holds the single number picked in
 * the dialog, and that number is the one dialed.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ReadSimStatusUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

public class PhysicalStoreDetailActivity extends SosoBaseActivity{
    @BindView(R.id.action_bar)
    ActionBar actionBar ;
    @BindView(R.id.std_detail_address_layout)
    RelativeLayout mStdDetailAddressLayout ;
    @BindView(R.id.std_detail_address)
    TextView mStdDetailAddress ;
    @BindView(R.id.std_detail_shop_name)
    TextView mStdDetailShopName ;
    @BindView(R.id.std_deail_tel)
    TextView mStdDetailTel ;
    @BindView(R.id.std_detail_hour)
    TextView mStdDetailHour ;
    @BindView(R.id.std_detail_arrow_go)
    ImageView mStdDetailArrowGo ;

    /**
     * Raw phone text from the extras, which may hold several numbers separated by whitespace.
     */
    private String mShopPhone ;
    /**
     * Set from the dialog pick before dialShopTel runs, then used to build the tel: URI.
     */
    private String stdPhone ;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_physical_store_detail);
    }

    @Override
    protected void initData() {
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addTitleView(R.string.std_detail_title);
        setView();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.std_detail_address_layout,R.id.std_deail_tel})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.std_detail_address_layout:///< 去地图导航
                // The extras this screen was started with are forwarded unchanged, so the
                // navigation screen gets the same keys, including shopCoordinary from the list
                // screen.
                JumperUtils.JumpTo(this,PhysicalStoreMapNavActivity.class,getIntent().getExtras()) ;
                break ;
            case R.id.std_deail_tel:///< 拨打电话
                // The platform calls onCreateDialog for id 1 only on the first showDialog and
                // reuses that dialog later. If no dialog comes back, nothing is shown.
                showDialog(1);
                break ;
        }
    }

    /**
     * 页面传递参数处理
     */
    private void setView() {
        // The caller must supply extras. A missing key gives null, and setText(null) then shows
        // empty text.
        Bundle bundle = getIntent().getExtras() ;
        String shopName = bundle.getString("shopName") ;
        String address = bundle.getString("shopAddress") ;
        mShopPhone = bundle.getString("shopTel") ;
        // The list screen stores shopHours with putSerializable, so getString returns it only if
        // the stored object is a String, and null otherwise.
        String hours = bundle.getString("shopHours") ;

        mStdDetailShopName.setText(shopName);
        mStdDetailAddress.setText(address);
        mStdDetailHour.setText(hours);
        mStdDetailTel.setText(mShopPhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 1 is handled; any other id returns null.
        Dialog dialog = null ;
        switch (id){
            case 1:///< 拨打电话
                dialog =  createStdPhonesDialog() ;
                break ;
        }
        return dialog ;
    }

    /**
     * 弹出电话框
     */
    private Dialog createStdPhonesDialog() {
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (!TextUtils.isEmpty(mShopPhone)){
            // Splits on runs of whitespace, so "123  456" becomes two entries. A leading space
            // would add an empty first entry.
            final String[] phones = mShopPhone.split("\\s+");
            // An all-whitespace string passes the isEmpty check but splits to an empty array, so
            // this check leaves the dialog null and no dialog appears.
            if (phones != null && phones.length > 0) {
                builder.setTitle(R.string.std_dialog_contact_seller)
                        .setItems(phones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped row in phones.
                                stdPhone = phones[which] ;
                                dialShopTel();
                            }
                        });
                dialog = builder.create();
            }
        }
        return dialog;
    }

    /**
     * 打电话前，检测是否授予android6.0以上打电话的权限
     */
    private void dialShopTel(){
        if (mShopPhone != null) {
            // Below API 23 the permission is granted at install time, so the call is made at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {///< 23是系统指定的版本
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission. CALL_PHONE);///< 两个CALL_PHONE是一样的
                if(checkCallPhonePermission == PackageManager.PERMISSION_GRANTED){
                    callPhone();
                } else {
                    // This is true after the user has denied the permission before. In that case
                    // only a toast is shown and no new request is made.
                    boolean should = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission .CALL_PHONE);
                    if (should) {///< 判断是否显示用户已经禁止过的权限
                        ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                    } else {
                        // Request code 203 is matched in onRequestPermissionsResult, which places
                        // the call once the permission is granted.
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},203) ;
                    }
                }
            } else {
                callPhone();
            }
        } else {
            ToastUtils.toastShort("暂无联系电话");
        }
    }

    /**
     * 授予权限后，拨打电话
     */
    private void callPhone(){
        // Dialing needs readSIMCard to return true and non-empty phone text. ACTION_CALL dials
        // directly rather than opening the dialer.
        if(ReadSimStatusUtils.readSIMCard(this)&&!TextUtils.isEmpty(mShopPhone)){
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + stdPhone);
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils.toastShort("请先确保手机可以拨打电话");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 203:
                // An empty grantResults array, which is what an interrupted request gives, is
                // treated the same as a denial.
                if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    callPhone();
                } else {
                    ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                }
                break;
        }
    }
}
