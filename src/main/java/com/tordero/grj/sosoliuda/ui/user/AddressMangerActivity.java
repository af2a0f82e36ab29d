/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, delete or set a
 * default address. Every full load goes through getAddressData, which is reached from initData,
 * from a fresh refresh, from the error retry and from the 'updata_address' event. Its response
 * decides between the list and an empty-state panel. Row actions arrive as event-bus posts tagged
 * 'deleteAddressById' and 'setFlagAddressById'; these send requests, then either patch the list in
 * place or reload it. addressList mirrors the adapter's rows so a deletion can find its row by id,
 * and leaving with no addresses posts an 'addressisnull' event.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.AddressItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddressMangerActivity extends RefreshListActivity<AddressResponse.AddressBean.AddressDetail> implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView addressRv;

    @BindView(R.id.no_add_btn)
    TextView noAddBtn;

    @BindView(R.id.no_address_rl)
    LinearLayout noAddressRl;
    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingLayout;

    /**
     * Kept in a field so the confirm click can dismiss the dialog it came from; each delete
     * request replaces it.
     */
    private UserDialog dialog;
    /**
     * Last list from the server, read by the delete handler and finishView; null until a load
     * returns address data.
     */
    private List<AddressResponse.AddressBean.AddressDetail> addressList = null;
    /**
     * Mode value handed to every AddressItem; initData overwrites this default with the caller's
     * 'getAddress' extra.
     */
    private String flag = "0";

    @Override
    public int getLayoutId() {
        return R.layout.address_main;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The empty-state button and the action bar's right text both open AddAddressActivity. The
        // back item goes through finishView, like the back key, so the empty-list event is posted
        // either way.
        noAddBtn.setOnClickListener(this);
        actionBar.addLeftTextView(R.string.address_manager, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
        actionBar.addRightTextView(R.string.add);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(AddressMangerActivity.this, AddAddressActivity.class);
            }
        });
        // Shows the spinner before the first request runs; getAddressData shows it again for each
        // reload.
        loadingLayout.setProgressShown(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_add_btn:
                JumperUtils.JumpTo(this, AddAddressActivity.class);
                break;
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem initItem(Integer type) {
        // Every row uses the same AddressItem, so the type argument is ignored.
        return new AddressItem(this, flag);
    }

    @Override
    protected void initData() {
        flag = getIntent().getStringExtra("getAddress");
        getAddressData();
    }

    /**
     * Any post with this tag reloads the whole list; the int payload is not used.
     */
    @Subscriber(tag = "updata_address")
    public void uploadhead(int code) {
        getAddressData();
    }

    /**
     * Fetches the list and picks the view state. A response carrying get_addresses_response shows
     * the list and refresh frame and passes the addresses to setDataTo. Any other response hides
     * both and shows the no-address panel. On failure the loading view shows an error whose click
     * repeats this same request.
     */
    private void getAddressData() {
        loadingLayout.setProgressShown(true);
        subscribe(ObjectRequest.getInstance().getAddressList(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                loadingLayout.delayShowContainer(true);
                if (userResponse.get_addresses_response != null) {
                    addressRv.setVisibility(View.VISIBLE);
                    mRefreshView.setVisibility(View.VISIBLE);
                    noAddressRl.setVisibility(View.GONE);
                    // Stored as well as handed to the adapter so later deletions can match ids
                    // against it.
                    addressList = userResponse.get_addresses_response.addresses.address;
                    setDataTo(addressList);
                } else {
                    addressRv.setVisibility(View.GONE);
                    mRefreshView.setVisibility(View.GONE);
                    noAddressRl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingLayout.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddressData();
                    }
                });
            }
        });
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // Only a fresh load sends a request; a load-more call goes only to the parent, because the
        // whole list arrives in one response.
        if (!getMore) {
            getAddressData();
        }
    }

    @Subscriber(tag = "deleteAddressById")
    public void deleteAddressById(final int id) {
        dialog = new UserDialog(this);
        dialog.showDeleteAddressDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                subscribe(ObjectRequest.getInstance().deleteAddress(id), new HttpSubscriber<UserResponse>(AddressMangerActivity.this, true) {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if (userResponse.bool_result_response != null) {
                            if (userResponse.bool_result_response.bool_result == true) {
                                // With more than one row, index i is removed from both the adapter
                                // and addressList, which keeps the two aligned. With one row left,
                                // the list is cleared and the empty-state panel shown instead, so
                                // deleting the only address shows the panel at once.
                                if (getDataSize() != 1) {
                                    for (int i = 0; i < addressList.size(); i++) {
                                        if (addressList.get(i).id == id) {
                                            removeData(i);
                                            addressList.remove(i);
                                            break;
                                        }
                                    }
                                } else {
                                    addressList.clear();
                                    addressRv.setVisibility(View.GONE);
                                    mRefreshView.setVisibility(View.GONE);
                                    noAddressRl.setVisibility(View.VISIBLE);
                                }
                                ToastUtils.toastShort("删除成功");
                            } else {
                                ToastUtils.toastShort("删除失败");
                            }
                        } else {
                            ToastUtils.toastShort("删除失败");
                        }
                    }

                    // A network failure only shows a toast; the list stays as it was.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toastShort("请检查当前网络");
                    }
                });
            }
        });
    }

    @Subscriber(tag = "setFlagAddressById")
    public void setFlagAddressById(int id) {
        // On success the whole list is reloaded rather than patched, since the default marker
        // moves from one row to another.
        subscribe(ObjectRequest.getInstance().setDefaultAddress(id), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.bool_result_response != null) {
                    if (userResponse.bool_result_response.bool_result == true) {
                        getAddressData();
                        ToastUtils.toastShort("设置成功");
                    } else {
                        ToastUtils.toastShort("设置失败");
                    }
                } else {
                    ToastUtils.toastShort("设置失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    /**
     * Posts -1 under 'addressisnull' when no address is held (never loaded, or all deleted) and
     * then closes, so any subscriber to that tag learns the user has no address.
     */
    private void finishView() {
        if (addressList == null || addressList.size() == 0) {
            EventBus.getDefault().post(-1, "addressisnull");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishView();
    }
}
