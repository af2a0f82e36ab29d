/*
 * Lets the user pick a place by drilling through province, city, area and town lists fetched from
 * the server, then hands the choice on. getCityData loads the children of a parent id (0 for the
 * top level) into a new NewAdapter on the one RecyclerView, and asPage records how many levels are
 * loaded. Tapping a row stores that level's name and id, then loads the next level or, when there
 * is none, calls updateCityInfo, which either sends the place to the server or returns it as
 * result extras. The back key steps back through the kept adapters.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CityResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

public class SetCityActivity extends SosoBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView cityRv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Starts at 0 and rises by one after each successful load, so 1 to 4 mean the province, city,
     * area or town list is showing; the back key and the row click switch both read it.
     */
    private int asPage = 0;// 页面标识
    private NewAdapter provinceAdapter;
    private NewAdapter cityAdapter;
    private NewAdapter areaAdapter;
    private NewAdapter townAdapter;
    /**
     * Names and ids chosen so far; picking a higher level resets the lower ones to null and 0, so
     * a stale city never pairs with a new province.
     */
    private String provinceStr, cityStr, areaStr;
    private int provinceId, cityId, areaId;
    /**
     * Read from the "isUserInfo" extra and false without extras; true sends the choice to the
     * server, false returns it in the result Intent.
     */
    private boolean isUserInfo;
    private MyProgressDialog mProgressDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.set_city_main);
        actionBar.addLeftTextView(R.string.ser_province, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgressDialog = new MyProgressDialog(this);
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            isUserInfo = getIntent().getExtras().getBoolean("isUserInfo");
        }
        cityRv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
        getCityData(0);
    }

    /**
     * Requests page 1 with up to 100 entries under parentId; asPage chooses which adapter field
     * gets the list, so it must match the level requested. An error or a response without
     * get_cities_response leaves asPage unchanged and the current list on screen.
     */
    private void getCityData(int parentId) {
        mProgressDialog.show();
        subscribe(ObjectRequest.getInstance().getCityList(1, 100, parentId), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                mProgressDialog.dismiss();
                if (userResponse.get_cities_response != null) {
                    if (asPage == 0) {
                        List<CityResponse.CitiesBean.CityBean> provinceList = userResponse.get_cities_response.cities.city;
                        provinceAdapter = new NewAdapter(provinceList);
                        cityRv.setAdapter(provinceAdapter);
                        asPage++;
                    } else if (asPage == 1) {
                        List<CityResponse.CitiesBean.CityBean> cityList = userResponse.get_cities_response.cities.city;
                        cityAdapter = new NewAdapter(cityList);
                        cityRv.setAdapter(cityAdapter);
                        asPage++;
                    } else if (asPage == 2) {
                        List<CityResponse.CitiesBean.CityBean> areaList = userResponse.get_cities_response.cities.city;
                        areaAdapter = new NewAdapter(areaList);
                        cityRv.setAdapter(areaAdapter);
                        asPage++;
                    } else if (asPage == 3) {
                        List<CityResponse.CitiesBean.CityBean> townList = userResponse.get_cities_response.cities.city;
                        townAdapter = new NewAdapter(townList);
                        cityRv.setAdapter(townAdapter);
                        asPage++;
                    }
                } else {
                    mProgressDialog.dismiss();
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    //重写物理按键(返回键)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean haddle = false;
        // The first press of back is always consumed: on the province list it closes the screen,
        // on deeper lists it restores the previous level's adapter, which still holds the check
        // marks set by jumpNext, and while nothing has loaded (asPage 0) it does nothing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (asPage == 1) {
                finish();
            } else if (asPage == 2) {
                cityRv.setAdapter(provinceAdapter);
                asPage--;
            } else if (asPage == 3) {
                cityRv.setAdapter(cityAdapter);
                asPage--;
            } else if (asPage == 4) {
                cityRv.setAdapter(areaAdapter);
                asPage--;
            }
            haddle = true;
        }
        return haddle;
    }


    /**
     * Adapter for one level; it keeps its own reference to the list so handleData and jumpNext can
     * read its size and flip state flags on the same objects.
     */
    public class NewAdapter extends CommonRcvAdapter<CityResponse.CitiesBean.CityBean> {

        private List<CityResponse.CitiesBean.CityBean> mData;

        private NewAdapter(@Nullable List<CityResponse.CitiesBean.CityBean> data) {
            super(data);
            mData = data;
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            return new VH();
        }

        class VH extends SimpleItem<CityResponse.CitiesBean.CityBean> {
            @BindView(R.id.city_tv)
            TextView cityTv;
            @BindView(R.id.check_iv)
            ImageView checkIv;
            @BindView(R.id.city_item_rl)
            RelativeLayout cityItemRl;
            @BindView(R.id.line_view)
            View line;

            @Override
            public int getLayoutResId() {
                return R.layout.city_item;
            }

            @Override
            public void handleData(final CityResponse.CitiesBean.CityBean cityBean, final int position) {
                cityTv.setText(cityBean.name);
                // The divider below the last row is hidden; e.g. with 5 cities only position 4
                // hides it.
                if (position == mData.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                // state 0 shows the check mark; jumpNext sets it to 0 for the chosen row and 1 for
                // all others before the next level loads.
                if (cityBean.state == 0) {
                    checkIv.setVisibility(View.VISIBLE);
                } else {
                    checkIv.setVisibility(View.GONE);
                }
                cityItemRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row shows its check at once, before the reply to any
                        // next-level request.
                        checkIv.setVisibility(View.VISIBLE);
                        // asPage tells which level the tapped list is: 1 province, 2 city, 3 area,
                        // 4 town.
                        switch (asPage) {
                            case 1:
                                provinceStr = cityBean.name;
                                provinceId = cityBean.id;
                                cityStr = null;
                                cityId = 0;
                                areaStr = null;
                                areaId = 0;
                                if (cityBean.next_level_count > 0) {
                                    jumpNext(position);
                                } else {
                                    // With no lower level the choice ends here, so town is sent as
                                    // an empty string and id 0.
                                    updateCityInfo("", 0);
                                }
                                break;
                            case 2:
                                cityStr = cityBean.name;
                                cityId = cityBean.id;
                                areaStr = null;
                                areaId = 0;
                                if (cityBean.next_level_count > 0) {
                                    jumpNext(position);
                                } else {
                                    updateCityInfo("", 0);
                                }
                                break;
                            case 3:
                                areaStr = cityBean.name;
                                areaId = cityBean.id;
                                if (cityBean.next_level_count > 0) {
                                    jumpNext(position);
                                } else {
                                    updateCityInfo("", 0);
                                }
                                break;
                            case 4:
                                // Only the town level passes its own name and id; the higher
                                // levels come from the fields set earlier.
                                updateCityInfo(cityBean.name, cityBean.id);
                                break;
                        }
                    }
                });

            }

            /**
             * Marks only the chosen row as checked, then loads its children; asPage rises only
             * when that load succeeds.
             */
            private void jumpNext(int position) {
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        mData.get(i).state = 0;
                    } else {
                        mData.get(i).state = 1;
                    }
                }
                getCityData(mData.get(position).id);
            }
        }
    }

    /**
     * town and townId are "" and 0 unless a town was picked.
     */
    private void updateCityInfo(final String town, final int townId) {
        if (isUserInfo) {
            // Null or empty names are sent as empty strings.
            subscribe(StringRequest.getInstance().modifyUserInfo(
                    TextUtils.isEmpty(provinceStr) ? "" : provinceStr,
                    TextUtils.isEmpty(cityStr) ? "" : cityStr,
                    TextUtils.isEmpty(areaStr) ? "" : areaStr,
                    town
            ), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    mProgressDialog.dismiss();
                    if (userResponse.number_result_response != null) {
                        if (userResponse.number_result_response.number_result == 1) {
                            ToastUtils.toastShort("设置成功");
                        } else {
                            ToastUtils.toastShort("设置失败");
                        }
                        // The event and RESULT_OK are sent and the screen closes even when
                        // number_result is not 1; only a missing number_result_response keeps it
                        // open.
                        EventBus.getDefault().post(3, "modify_info");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.toastShort("服务器异常");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        } else {
            // Names of levels not reached are null and their ids 0; e.g. a province without cities
            // returns city and area null, cityid and areaid 0, town "" and townid 0.
            Intent intent = new Intent();
            intent.putExtra("province", provinceStr);
            intent.putExtra("provinceid", provinceId);
            intent.putExtra("city", cityStr);
            intent.putExtra("cityid", cityId);
            intent.putExtra("area", areaStr);
            intent.putExtra("areaid", areaId);
            intent.putExtra("town", town);
            intent.putExtra("townid", townId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
