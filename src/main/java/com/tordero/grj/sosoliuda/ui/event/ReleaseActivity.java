/*
 * Lets the user choose what to publish, with a back action in the action bar. Clicks on the option
 * views are dispatched by id. One opens GoodsRecyclePublishActivity, one starts a map POI pick
 * tagged "red", and one starts ReleaseRequirementsActivity for a result under request code 2000. A
 * picked location arrives either as an event-bus message tagged baidumap_poi or as a PoiItem with
 * result code 2001. Both lead to the same Bundle of INPUT_TYPE 4, a payment note built from cached
 * user fields, and latitude and longitude, which is passed to SendRedActivity before this screen
 * finishes.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.SendRedActivity;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.map.PoiInfoBean;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;

import org.simple.eventbus.Subscriber;

/**
 * 描述：发布主页
 */

public class ReleaseActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_release);
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        actionBar.setLeftViewText("选择发布类别");

        // The left action bar view only closes this screen.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_release_red, R.id.tv_release_ad, R.id.fl_release_piaoyi, R.id.fl_release_huishou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_release_huishou:
                JumperUtils.JumpTo(this, GoodsRecyclePublishActivity.class);
                break;
            case R.id.tv_release_red:
                // The red option does not open SendRedActivity directly: it opens the POI picker,
                // and the choice comes back through result.
                MapUtils.jumpToPoi(this,"red");
                break;
            case R.id.tv_release_ad:
                Intent intent = new Intent(this, ReleaseRequirementsActivity.class);
                startActivityForResult(intent,2000);
                break;
            default:
                break;
        }
    }
    /**
     * Runs when an event tagged baidumap_poi is posted. Only a "red" pick with a location
     * continues, so picks of other types are ignored here.
     */
    @Subscriber(tag = "baidumap_poi")
    private void result(final PoiInfoBean mpoi) {
        if (mpoi != null && mpoi.type.equals("red")) {
            PoiInfo poiInfo = mpoi.mPoiInfo;
            if (poiInfo != null && poiInfo.location != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("INPUT_TYPE", 4);
                // The note is getNickName's result followed by the cached nick in parentheses. If
                // the nick lookup returns null, string concatenation writes "null" inside the
                // parentheses.
                bundle.putString("paymentattach", StringUtils.getNickName(SosoliudaApp.getACache().getAsString("user_phone"), SosoliudaApp.getACache().getAsString("user_name"))+"("+SosoliudaApp.getACache().getAsString("user_nick")+")");
                bundle.putDouble("latitude", poiInfo.location.latitude);
                bundle.putDouble("longitude", poiInfo.location.longitude);
                LogUtils.e("chiq", "latitude==" + poiInfo.location.latitude + "；longitude==" + poiInfo.location.longitude);
                JumperUtils.JumpTo(this, SendRedActivity.class, bundle);
                // Finishing removes the chooser, so going back from SendRedActivity does not land
                // here.
                finish();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2000 is handled, and its result code picks the follow-up: 2001 carries a
        // PoiItem, 2002 carries a MapadvertRequest extra.
        switch (requestCode) {
            case 2000:
                if (resultCode == 2001) {
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    // With no PoiItem or no coordinates, nothing is launched and the chooser stays
                    // open.
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INPUT_TYPE", 4);
                        bundle.putString("paymentattach", StringUtils.getNickName(SosoliudaApp.getACache().getAsString("user_phone"), SosoliudaApp.getACache().getAsString("user_name"))+"("+SosoliudaApp.getACache().getAsString("user_nick")+")");
                        bundle.putDouble("latitude", mPoiItem.getLatLonPoint().getLatitude());
                        bundle.putDouble("longitude",mPoiItem
                                .getLatLonPoint().getLongitude());
                        JumperUtils.JumpTo(this, SendRedActivity.class, bundle);
                        finish();
                    }
                }
                if (resultCode == 2002) {
                    Bundle bundle = new Bundle();
                    // The serialized extra is passed on unchanged under the key "data".
                    bundle.putSerializable("data",data.getSerializableExtra("MapadvertRequest"));
                    AuditRequirementActivity.actionStart(ReleaseActivity.this,bundle);
                    finish();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Entry point for other screens; any Context works because the launch is handed to
     * JumperUtils.
     */
    public static void actionStart(Context cx) {
        JumperUtils.JumpTo(cx, ReleaseActivity.class);
    }
}
