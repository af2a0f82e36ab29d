/*
 * Receives text shared from another app, splits it into a title and a link, and shows both. initUI
 * sets the layout, back button and item listeners; initData reads EXTRA_TEXT and builds the
 * XanaShareInfo. Both share items hand that same info object on, one to SoSoShareActivity and one
 * to ShareUtil.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import io.rong.imkit.XanaShareInfo;

public class App3rdShareActivity extends SosoBaseActivity implements View.OnClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * 标题
     */
    @BindView(R.id.app3rd_share_title)
    TextView mTitle;
    /**
     * 文章内容
     */
    @BindView(R.id.app3rd_share_content)
    TextView mContent;
    /**
     * 应用图标
     */
    @BindView(R.id.app3rd_share_img)
    ImageView mIcon;
    /**
     * 分享给朋友
     */
    @BindView(R.id.app3rd_share_item_friend)
    RelativeLayout mItemShare2Friend;
    /**
     * 分享到朋友圈
     */
    @BindView(R.id.app3rd_share_item_circle)
    RelativeLayout mItemShare2Circle;

    /**
     * The first line of the shared text.
     */
    private String title;
    /**
     * The second line of the shared text, or the first line when there is only one.
     */
    private String url;
    private String sharedText;
    /**
     * The utm_medium query parameter of the link, or null when it is absent.
     */
    private String from;
    private XanaShareInfo info;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_share_app3rd);
        actionBar.addTitleView(R.string.app_3rd_share_title);
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        mItemShare2Friend.setOnClickListener(this);
        mItemShare2Circle.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        // Example: "A\nB" gives title "A" and url "B". Text without a newline yields one element,
        // so the title and url are the same string.
        String[] arr = sharedText.split("\\n");
        title = arr[0];
        url = arr.length > 1 ? arr[1] : arr[0];
        LogUtils.d("3rdshare","sharedText:"+sharedText);
        LogUtils.d("3rdshare","title:"+title+"----url:"+url);
        mTitle.setText(title);
        mContent.setText(url);

        Uri uri = Uri.parse(url);
        // Uri.getQueryParameter returns null when the link has no utm_medium parameter.
        from = uri.getQueryParameter("utm_medium");
        getXanaShareInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // A tap that ToastUtils counts as too fast after the previous one is ignored.
        if (ToastUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.app3rd_share_item_friend:
                Intent intent = new Intent(App3rdShareActivity.this, SoSoShareActivity.class);
                // The info built in initData is passed as an extra, along with the AtyClazz value.
                intent.putExtra("xanaInfo", info);
                intent.putExtra("AtyClazz", 15);
                startActivity(intent);
                break;
            case R.id.app3rd_share_item_circle:
                ShareUtil.shareFromXanaToCircle(this,info);
                break;
            default:
                break;
        }

    }

    private void getXanaShareInfo() {
        // A new object is built each call, filled from title and url, which initData sets before
        // calling this.
        info = new XanaShareInfo();
        info.type1 = "3";
        info.title = title;
        if(!TextUtils.isEmpty(from) && from.startsWith("toutiao")){
            info.remark = "今日头条分享";
        }else{
            info.remark ="第三方应用分享";
        }
        info.remark = "[三方应用分享]";
        // The title also serves as the summary, and the link is stored as downloadurl.
        info.summary = title;
        info.downloadurl = url;
        info.icon1 = Uri.parse("res://com.tordero.grj.sosoliuda/2130839465").toString();
        info.icon = "https://files.example/share/icon-114x114.png";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
