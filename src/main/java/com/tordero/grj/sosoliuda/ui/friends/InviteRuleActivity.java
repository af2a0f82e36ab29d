/*
 * Shows the invite rules web page from the URL passed in the "inviteRuleUrl" intent extra, with a
 * progress dialog over each page load. initUI sets the layout, the back action and the dialog.
 * initData attaches a WebViewClient that shows the dialog when a page starts and dismisses it when
 * the page finishes, then loads the URL.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;

public class InviteRuleActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.webview)
    WebView webview;
    private MyProgressDialog myProgressDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.friends_invite_rule);
        actionBar.addLeftTextView(R.string.invite_rule,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteRuleActivity.this.finish();
            }
        });
        myProgressDialog=new MyProgressDialog(this);
    }

    @Override
    protected void initData() {
        // Without the extra, nothing is loaded and the WebView stays blank.
        if (getIntent()!=null && getIntent().getStringExtra("inviteRuleUrl") !=null){
            webview.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    myProgressDialog.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    myProgressDialog.dismiss();
                }
            });
            webview.loadUrl(getIntent().getStringExtra("inviteRuleUrl"));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops loading and closes any dialog left open by an unfinished page before the WebView
        // is destroyed.
        webview.stopLoading();
        myProgressDialog.dismiss();
        webview.destroy();
        super.onDestroy();
    }


}
