/*
 * Shows an account-specific web page in a WebView when the network is up, and otherwise shows a
 * wifi image and a retry button in its place. The retry button checks the network again and, once
 * it is available, swaps the views and loads the page the same way. Page script can call
 * toActivity through the interface registered as nativeMethod to open ExchangeActivity.
 */
package com.tordero.grj.sosoliuda.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.activities.ExchangeActivity;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;

public class FormFragment extends Fragment {

    private WebView wv_form;

    private String usefulUrlEx;
    private Button btn_net;
    private ImageView iv_wifi;
    SharedPreferences preferences; // 共享偏好设置

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        wv_form = (WebView) view.findViewById(R.id.wv_form);
        iv_wifi = (ImageView) view.findViewById(R.id.iv_wifi);
        btn_net = (Button) view.findViewById(R.id.btn_net);

        preferences = getActivity().getSharedPreferences("data_stored",
                Context.MODE_PRIVATE);

        // Checked once when the view is created, so later connectivity changes only matter through
        // the retry button.
        boolean networkConnected = NetworkUtils.isNetworkAvailable(getActivity());
        if (!networkConnected){
            iv_wifi.setVisibility(View.VISIBLE);
            btn_net.setVisibility(View.VISIBLE);
            wv_form.setVisibility(View.GONE);
        } else {
            iv_wifi.setVisibility(View.GONE);
            btn_net.setVisibility(View.GONE);
            wv_form.setVisibility(View.VISIBLE);
            UseFullNet();
        }

        btn_net.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // If the device is still offline, the click changes nothing and the retry controls
               // stay visible.
               boolean networkConnect = NetworkUtils.isNetworkAvailable(getActivity());
                if (networkConnect) {
                    iv_wifi.setVisibility(View.GONE);
                    btn_net.setVisibility(View.GONE);
                    wv_form.setVisibility(View.VISIBLE);

                    UseFullNet();
                }
            }
        });

        return view;
    }

    private void UseFullNet() {
        String strAccount = preferences.getString("account", "");
        // An empty account loads no page, but the interface below is still registered.
        if (!strAccount.equals("")) {
            usefulUrlEx = "https://portal.example/coupon/toownerindex?e_account=" + strAccount;
            BaseActivity.initWebSetting(wv_form, usefulUrlEx);
        } else {
            Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
        }
        // Each call registers this fragment again under the same name, replacing the earlier
        // binding instead of adding a second one.
        wv_form.addJavascriptInterface(FormFragment.this, "nativeMethod");
    }

    @JavascriptInterface
    public void toActivity(String event) {
        // Only the event couponselist opens ExchangeActivity; TextUtils.equals also accepts a null
        // event and returns false for it.
        if (TextUtils.equals(event, "couponselist")) {
            Intent intent = new Intent(getActivity(), ExchangeActivity.class);
            startActivity(intent);
        }
    }

}
