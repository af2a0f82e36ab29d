/*
 * Gathers a search keyword and an optional place, then sends them as a MapSeekBean on EventBus
 * under the tag "map_seek" and closes. The place comes from BaiduMapSearchActivity. When a
 * SuggestionInfo arrives on the "locationSeekAddress" tag, it updates the location text and the
 * bean. The search can be started by the search button or by the keyboard's action key. Both paths
 * go through seek, which posts the bean and finishes.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MapSeekBean;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.map.BaiduMapSearchActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MapRedSeekActivity extends SosoBaseActivity {
    /**
     * This key ties the bundle written by actionStart to the read in initData.
     */
    private static final String CITY = "city";
    private String city;

    /**
     * A single bean lives for the whole activity, so a place picked earlier is still attached when
     * seek posts.
     */
    private MapSeekBean bean = new MapSeekBean();

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_seek_textview)
    EditText etSeek;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_map_red_seek);
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // city stays null if the intent has no extras, and it is passed on to the map search
            // unchanged.
            city = getIntent().getExtras().getString(CITY);
        }
        etSeek.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // The soft keyboard's action key sends a null event and a hardware enter sends a
                // down and an up event, so this test runs seek once per press.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    seek();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_seek, R.id.tv_location})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_location://跳转百度地图地点选择
                BaiduMapSearchActivity.actionStart(this, city);
                break;
            case R.id.tv_seek://搜索
                seek();
                break;
        }
    }

    private void seek() {
        // A blank location, for example "  ", which trims to length 0, clears any earlier place,
        // so only the keyword is sent.
        if(tvLocation.getText().toString().trim().length()<1){
            bean.setPoiItem(null);
        }
        // The keyword is trimmed and may be empty. It is still posted.
        bean.setTitle(etSeek.getText().toString().trim());
        // The bean is posted before finish, so the receiver gets it as this screen closes.
        EventBus.getDefault().post(bean, "map_seek");
        finish();
    }

    //地点
    @Subscriber(tag = "locationSeekAddress")
    private void result(SuggestionResult.SuggestionInfo item) {
        // The label shows the suggestion's district, and the whole suggestion is stored so the
        // next seek carries it.
        tvLocation.setText(item.district);
        bean.setPoiItem(item);
    }




    /**
     * 启动页面
     */
    public static void actionStart(Context context, String city) {
        // city is put into the bundle even when it is null, and initData then reads it back as
        // null.
        Bundle bundle = new Bundle();
        bundle.putString(CITY, city);
        JumperUtils.JumpTo(context, MapRedSeekActivity.class, bundle);
    }




}
