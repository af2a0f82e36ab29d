/*
 * Lets the user pick one of two movement modes and opens the matching tracking screen. initUI sets
 * the layout and the action bar and gets the LocationManager that onClick needs; both option
 * buttons route to onClick. With GPS on, it asks for fine and coarse location at runtime; once
 * granted, it opens the chosen screen and closes this one. With GPS off, it shows a dialog
 * offering the system location settings.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

/**
 * @描述 运动轨迹选择模式
 **/
public class TrajectorySelectAvtivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Created on the first tap made while GPS is off and reused after that.
     */
    private UserDialog userDialog = null;
    private LocationManager locationManager;

    @Override
    protected void initUI() {
        setContentView(R.layout.avtivity_trajectoryselect);

        actionBar.addLeftTextView(R.string.trajectory_select, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.trajectory_guiji, R.id.trajectory_jibu})
    public void onClick(final View view) {
        // Only the GPS provider is checked, so network location being on still leads to the
        // settings dialog.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Acp.getInstance(TrajectorySelectAvtivity.this).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            // 必要权限已经授权
                            switch (view.getId()) {
                                case R.id.trajectory_guiji:
                                    JumperUtils.JumpTo(TrajectorySelectAvtivity.this, GPSmovement2Activity.class);
                                    break;
                                case R.id.trajectory_jibu:
                                    JumperUtils.JumpTo(TrajectorySelectAvtivity.this, GPSmovementActivity.class);
                                    break;
                            }
                            finish();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // On denial the screen stays open, so the user can tap again and be
                            // asked again.
                            ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
                        }
                    });
        } else {
            if (userDialog == null) {
                userDialog = new UserDialog(this);
            }

            userDialog.showShareDialog("系统消息", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either dialog button dismisses the dialog, and only the button with id ok
                    // opens the location settings.
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        case R.id.ok:
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The settings screen is started as a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                    }

                }
            });
        }
    }
}
