/*
 * Hosts three pages (purse, orders and info settings) in one fragment container and switches
 * between them with a radio group under the toolbar. onCreate builds the fragment list once, shows
 * the page picked by the menu_number extra, and checks the matching radio button and title. After
 * that, onCheckedChanged swaps the container contents whenever another button is picked. Both
 * paths share the list order, so indexes 0, 1 and 2 must stay aligned with rb_purse, rb_form and
 * rb_infoset.
 */
package com.tordero.grj.sosoliuda.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.fragments.FormFragment;
import com.tordero.grj.sosoliuda.fragments.InfoSettingsFragment;
import com.tordero.grj.sosoliuda.fragments.PurseFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Built once in onCreate and reused, so switching back replaces the container with the same
     * fragment object each time.
     */
    private List<Fragment> fragments;

    ImageView ivHome;
    TextView tvSelect;
    ImageView ivMenu;

    private RadioGroup radioGroup;
    private RadioButton btnMoney;
    private RadioButton btnForm;
    private RadioButton btnPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        initView();
        toolBarAction(ivHome, ivMenu);

        Intent intent = getIntent();
        // Callers must pass 0, 1 or 2. A missing extra falls back to 0, the purse page, and any
        // other value makes fragments.get throw before the switch below is reached.
        int menuNumber = intent.getIntExtra("menu_number", 0);

        fragments = new ArrayList<>();
        PurseFragment purseFragment = new PurseFragment();
        fragments.add(purseFragment);
        FormFragment formFragment = new FormFragment();
        fragments.add(formFragment);
        InfoSettingsFragment infoSettingsFragment = new InfoSettingsFragment();
        fragments.add(infoSettingsFragment);

        FragmentManager supportFragmentManager = getSupportFragmentManager();             //管理者
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction(); //开启事务 （事务开启后，可以添加和移除事务）

        // replace removes whatever the container holds before adding the chosen page, so only one
        // page is shown at a time.
        fragmentTransaction.replace(R.id.main_fragment_container, fragments.get(menuNumber));
        fragmentTransaction.commit();


        // Runs after the list is built, because checking a button notifies the group listener, and
        // onCheckedChanged indexes into the list.
        switch (menuNumber) {
            case 0:
                btnMoney.setChecked(true);
                tvSelect.setText("钱脚忙");
                break;
            case 1:
                btnForm.setChecked(true);
                tvSelect.setText("我的订单");
                break;
            case 2:
                btnPerson.setChecked(true);
                tvSelect.setText("个人中心");
                break;
            default:
                break;
        }
    }

    private void initView() {
        ivHome = (ImageView) findViewById(R.id.iv_home);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        ivMenu.setVisibility(View.INVISIBLE);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // The activity itself is the listener, so every checked change, whether from the user or
        // from setChecked, goes to onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        btnMoney = (RadioButton) findViewById(R.id.rb_purse);
        btnForm = (RadioButton) findViewById(R.id.rb_form);
        btnPerson = (RadioButton) findViewById(R.id.rb_infoset);

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Each case begins and commits its own transaction. A checked id outside the three buttons
        // leaves the container and title unchanged.
        switch (checkedId) {
            case R.id.rb_purse:
                fragmentTransaction.replace(R.id.main_fragment_container, fragments.get(0));
                tvSelect.setText("钱脚忙");
                fragmentTransaction.commit();
                break;
            case R.id.rb_form:
                fragmentTransaction.replace(R.id.main_fragment_container, fragments.get(1));
                tvSelect.setText("我的订单");
                fragmentTransaction.commit();
                break;
            case R.id.rb_infoset:
                fragmentTransaction.replace(R.id.main_fragment_container, fragments.get(2));
                tvSelect.setText("个人设置");
                fragmentTransaction.commit();
                break;
            default:
                break;
        }
    }
}
