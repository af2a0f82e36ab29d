package com.tordero.grj.sosoliuda.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;

/**
 * Opened instead of the exchange page when there is no network: asks for the network and opens
 * the exchange page once it is back.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_net).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    startActivity(new Intent(GuideActivity.this, ExchangeActivity.class));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
