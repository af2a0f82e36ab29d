/*
 * Fetches help entries for a phone name and model and shows them in two places: a pull-down panel
 * of phone types, handed to the inherited list through onDataSuccess, and an expandable list where
 * each group is one help entry and its children are that entry's pictures. initData starts with
 * the device brand and model. Picking another phone type in the panel sends a new request with
 * that name and an empty model. The bean field holds the latest response and is shared by setView,
 * the panel item click and every adapter method, so the adapter is attached only in setView, after
 * bean is set. Both the title text and the image open and close the panel through titleClick.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.HelpItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.step.StatisticsItmeFragment;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.DeviceInfoUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * @describe：帮助反馈
 */

public class HelpActivity extends RefreshListActivity<StepResponse.GetHelpSteadyRunListResponseBean.HelpphonetypesBean.HelpphonetypeBean>  implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.help_ll)
    LinearLayout help_ll;
    @BindView(R.id.help_iv)
    ImageView helpIv;
    @BindView(R.id.help_lv)
    ExpandableListView help_lv;
    /**
     * Title view of the action bar, fetched in initData; url hides it while a request runs, and
     * setView and titleClick redraw its text with or without the trailing drawable.
     */
    private TextView titleTextView;
    /**
     * Phone name sent as the first request argument and shown in the title; it starts as the
     * device brand, then becomes a tapped phone-type name or the phone name of the first entry in
     * a response.
     */
    public String title;


    /**
     * Panel show and hide animations, loaded once in initData and played by titleClick.
     */
    private Animation inAnimation;
    private Animation outAnimation;
    /**
     * Latest response body, null until the first usable onNext; the adapter, setView and the panel
     * item click all dereference it without a null check.
     */
    private StepResponse.GetHelpSteadyRunListResponseBean bean;
    /**
     * Position of the one expanded group, or -1 when none is expanded. setView resets it to 0, or
     * to -1 when there are no groups.
     */
    private int index;
    /**
     * Created on the first setView and kept, so later responses only refresh it with
     * notifyDataSetChanged.
     */
    private MyHelpListAdapter hadapter;
    /**
     * 返回布局的RecyclerView对象
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    /**
     * 返回当前页面的布局文件ID
     */
    @Override
    public int getLayoutId() {

        return R.layout.activity_help;
    }

    /**
     * 返回当前列表的Item
     */
    @Override
    protected HelpItem initItem(Integer type) {

            // All panel rows share one click handler: it first toggles the panel, which closes it
            // because it is open, then requests new data with an empty model only when title is
            // empty or differs from the tapped phone-type name, so tapping the current phone just
            // closes the panel.
            return  new HelpItem(this, new StatisticsItmeFragment.OnsetItemClick() {
                @Override
                public void onClick(int pos) {
                    titleClick();
                    if(TextUtils.isEmpty(title)||!bean.helpphonetypes.helpphonetype.get(pos).name.equals(title)){
                        title=bean.helpphonetypes.helpphonetype.get(pos).name;
                        url("");
                    }
                }
            });


    }

    /**
     * 初始化控件并绑定数据
     */
    @Override
    protected void initData() {
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_dialog_in_anim);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_dialog_out_anim);
        // The panel is fixed at half the display height, e.g. 960 px on a 1920 px tall screen, and
        // starts hidden until titleClick opens it.
        help_ll.getLayoutParams().height=UiUtil.getDisplayHeight(this)/2;
        help_ll.setVisibility(View.GONE);

        actionBar.addLeftImageView(R.drawable.back);
        actionBar.setTitleText("");
        titleTextView = actionBar.getTitleTextView();
        mRefreshView.setEnabled(false);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleClick();
            }
        });
        helpIv.setOnClickListener(this);
        // The listeners and titleTextView are set up before the first request because url hides
        // titleTextView right away.
        setExpanList();
        // The first request uses the device brand and model; later requests from the panel and
        // from the retry buttons pass an empty model.
        title= DeviceInfoUtils.getBrand();
        url( DeviceInfoUtils.getModle());

    }

    /**
     * Starts a load: hides the title, shows the loading state, calls unSubscribes, then requests
     * help data for title and the given model. A non-null response goes to setView, while a null
     * body or an error shows the retry state, whose button repeats the request with the current
     * title and an empty model.
     */
    private void url(String modle) {
        titleTextView.setVisibility(View.INVISIBLE);
        setLoading(1);
        unSubscribes();
        subscribe(StringRequest.getInstance().gethelpsteadyrun(title,modle), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(final StepResponse o) {
                if(o!=null && o.get_help_steady_run_and_phone_type_list_response!=null){
                    bean = o.get_help_steady_run_and_phone_type_list_response;
                    // When there is a steady-run entry, its phone name, rather than the requested
                    // name, becomes the shown title.
                    if(!o.get_help_steady_run_and_phone_type_list_response.helpsteadyruns.helpsteadyrun.isEmpty())
                        title = o.get_help_steady_run_and_phone_type_list_response.helpsteadyruns.helpsteadyrun.get(0).phonename;
                    setView();
                }else{
                    setLoading(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            url("");
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        url("");
                    }
                });
            }
        });
    }

    @Override
    public void loadData(boolean getMore) {
            super.loadData(getMore);
    }

    /**
     * Redraws the page from bean: closes the panel, restores the title with its drawable, clears
     * the loading state, hands the phone types to the inherited list for the panel, then rebinds
     * the expandable list and opens its first group.
     */
    public void setView(){
        help_ll.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        ResourcesUtils.setTvaddDrawable(titleTextView, title, R.drawable.step_title_left_x, 3, AutoUtils.getPercentWidthSize(10));
        setLoading(0);
        loadData(false);
        LogUtils.e("isclearList",isclearList);
        onDataSuccess(bean.helpphonetypes.helpphonetype, 100);
        if(hadapter==null) {
            hadapter=new MyHelpListAdapter();
            help_lv.setAdapter(hadapter);
        }else{
            hadapter.notifyDataSetChanged();
        }
        // Collapses the group left open by the previous response before index is reset; if group 2
        // was open, it is collapsed, then group 0 is expanded and index becomes 0, or index stays
        // -1 when the new response has no entries.
        if(index!=-1)
            help_lv.collapseGroup(index);
        index=-1;
        if(hadapter.getGroupCount()>0) {
            index=0;
            help_lv.expandGroup(0, true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onClick(View v) {
        // Only help_iv is registered with this listener, in initData, and it toggles the panel
        // just as the title does.
        switch (v.getId()){
            case R.id.help_iv:
                titleClick();
                break;
        }
    }

    /**
     * Toggles the phone-type panel: closing plays outAnimation and restores the plain title with
     * its drawable, while opening plays inAnimation and shows title behind a fixed prefix instead.
     */
    public void titleClick(){
        if(help_ll.getVisibility()==View.VISIBLE) {
            help_ll.setVisibility(View.GONE);
            help_ll.startAnimation(outAnimation);
            ResourcesUtils.setTvaddDrawable(titleTextView, title, R.drawable.step_title_left_x, 3, AutoUtils.getPercentWidthSize(10));
        }else {
            help_ll.setVisibility(View.VISIBLE);
            help_ll.startAnimation(inAnimation);
            ResourcesUtils.setTvaddDrawable(titleTextView, "当前机型 : " + title, -1, -1, 0);
        }
    }

    /**
     * Adapts bean.helpsteadyruns to the expandable list: one group per entry and one child per
     * comma-separated picture URL of that entry.
     */
    class MyHelpListAdapter extends BaseExpandableListAdapter{

        @Override
        public int getGroupCount() {
            return bean.helpsteadyruns.helpsteadyrun.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Counts pictures: "a.jpg,b.jpg" gives 2, and a null or empty pictureurls gives 0, so
            // that entry has no children and its prompt row, drawn only on child 0, does not show;
            // String.split drops trailing empty pieces, so "a.jpg," counts as 1.
            int H=0;
            StepResponse.GetHelpSteadyRunListResponseBean.HelpsteadyrunsBean.HelpsteadyrunBean steadyrundetail = bean.helpsteadyruns.helpsteadyrun.get(groupPosition);
            if(steadyrundetail!=null&&!TextUtils.isEmpty(steadyrundetail.pictureurls)) {
                String[] split = steadyrundetail.pictureurls.split(",");
                H= split.length;
            }

            return H;

        }

        @Override
        public Object getGroup(int groupPosition) {
            return bean.helpsteadyruns.helpsteadyrun.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Splits pictureurls again on each call and returns the URL at childPosition, or null
            // when the entry or its pictureurls is missing.
            String pic=null;
            StepResponse.GetHelpSteadyRunListResponseBean.HelpsteadyrunsBean.HelpsteadyrunBean steadyrundetail = bean.helpsteadyruns.helpsteadyrun.get(groupPosition);
            if(steadyrundetail!=null&&!TextUtils.isEmpty(steadyrundetail.pictureurls)) {
                String[] split = steadyrundetail.pictureurls.split(",");
                pic=  split[childPosition];
            }

            return pic;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which hasStableIds reports as stable.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolderGroup holder;
            // Reuses convertView through the holder stored in its tag, so each group row view is
            // inflated and bound once.
            if (convertView == null) {
                convertView = View.inflate(HelpActivity.this, R.layout.help_item_group, null);
                holder = new ViewHolderGroup(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderGroup) convertView.getTag();
            }
            holder.help_group_title.setText(bean.helpsteadyruns.helpsteadyrun.get(groupPosition).title);
            //根据isExpanded决定图片资源
            holder.help_group_iv.setImageResource(isExpanded ? R.drawable.hdfy_icon_gb : R.drawable.hdfy_icon_zk);
            holder.help_group_title.setTextColor(ResourcesUtils.getColor(isExpanded?R.color.ce94c4c:R.color.c000000));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each child
            // builds its own holder.
            convertView = View.inflate(HelpActivity.this, R.layout.help_item_child, null);
            ViewHolderChild holder;
            holder = new ViewHolderChild(convertView);
            final StepResponse.GetHelpSteadyRunListResponseBean.HelpsteadyrunsBean.HelpsteadyrunBean steadyrundetail = bean.helpsteadyruns.helpsteadyrun.get(groupPosition);
            // Only the first child carries the entry's prompt and, when packagename is set, a
            // button that launches startIntent; later children show just their picture.
            if (childPosition==0){
                holder.help_child_ll.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(steadyrundetail.packagename)) {
                    holder.help_child_bt.setVisibility(View.GONE);
                }else {
                    holder.help_child_bt.setTag(steadyrundetail.packagename);
                    holder.help_child_bt.setVisibility(View.VISIBLE);
                    holder.help_child_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.e("onClick",steadyrundetail.packagename+"====="+steadyrundetail.classname);
                            // Any failure from startIntent, such as no activity matching the
                            // intent, is caught and printed, so the tap then does nothing.
                            try {
                                startIntent(HelpActivity.this, steadyrundetail.packagename,steadyrundetail.classname);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }
                holder.help_child_title.setText(steadyrundetail.prompt);
            }else{
                holder.help_child_ll.setVisibility(View.GONE);
            }
            // 图片地址以 "-宽x高.扩展名" 结尾，据此按比例计算高度
            String pic=null;
            try {
                // A missing pictureurls, a bad index or a URL without the size suffix lands in the
                // catch and leaves the layout height unchanged; pic stays null only if this split
                // fails, otherwise the picture is still loaded below.
                pic =  steadyrundetail.pictureurls.split(",")[childPosition];
                ViewGroup.LayoutParams layoutParams = holder.help_child_img.getLayoutParams();
                layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
                String str=pic.substring(pic.lastIndexOf("-")+1,pic.lastIndexOf("."));
                String[] split = str.split("x");
                // For a URL ending in -750x1000.jpg, str is 750x1000, and with a 1080 px wide
                // display and 30 px of scaled padding on each side the height is (1080 - 60) *
                // 1000 / 750 = 1360 px; multiplying before dividing leaves integer truncation to
                // the last step.
                layoutParams.height=(UiUtil.getDisplayWidth(HelpActivity.this)- AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.padding_left))*2)*Integer.parseInt(split[1])/Integer.parseInt(split[0]);
                LogUtils.e("h",pic.substring(pic.lastIndexOf("-")+1,pic.lastIndexOf(".")));
            }catch (Exception e){
                e.printStackTrace();
            }
            FrescoUtils.loadImage(pic, holder.help_child_img);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class ViewHolderGroup {
            @BindView(R.id.help_group_title)
            TextView help_group_title;
            @BindView(R.id.help_group_iv)
            ImageView help_group_iv;

            ViewHolderGroup(View view) {
                ButterKnife.bind(this, view);
            }
        }

        class ViewHolderChild {
            @BindView(R.id.help_child_ll)
            AutoLinearLayout help_child_ll;
            @BindView(R.id.help_child_title)
            TextView help_child_title;
            @BindView(R.id.help_child_bt)
            TextView help_child_bt;
            @BindView(R.id.help_child_img)
            SimpleDraweeView help_child_img;

            ViewHolderChild(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * 设置二级下拉列表样式
     */
    public void setExpanList() {
        // 不显示系统自带的向下小箭头
        help_lv.setGroupIndicator(null);
        // 监听展开动作
        help_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Keeps one group open at a time through index: tapping group 2 while 0 is open
                // collapses 0, expands 2 and scrolls to it, and tapping 2 again sets index to -1
                // and collapses it.
                LogUtils.e("onGroupClick","index："+index+"===="+"groupPosition"+groupPosition);
                if (index != groupPosition) {
                    if(index!=-1)
                        help_lv.collapseGroup(index);
                    index = groupPosition;
                } else {
                    index = -1;
                }
                if (index != -1) {
                    help_lv.expandGroup(index, true);
                    help_lv.setSelection(index);
                } else {
                    help_lv.collapseGroup(groupPosition); // 取消展开
                }

                // Returning true stops ExpandableListView's own toggle, which would otherwise
                // toggle the group again after the expand or collapse done here.
                return true;
            }
        });

    }

    /**
     * Builds one of two intents. With no className, packageName is used as the intent action.
     * Otherwise it names an explicit component, starts it in a new task with the VIEW action, and
     * adds extras giving this app's label, its package name under two keys, and its uid. Either
     * intent is started with request code 0.
     */
    public void startIntent(Context context, String packageName, String className) {
        Intent intent = new Intent();
      if(TextUtils.isEmpty(className)) {
          intent.setAction(packageName);
      }else{
          intent.setClassName(packageName, className);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.setAction("android.intent.action.VIEW");
          intent.putExtra("appName", context.getApplicationInfo().loadLabel(context.getPackageManager()));
          intent.putExtra("packageName", context.getPackageName());
          intent.putExtra("app_package", context.getPackageName());
          intent.putExtra("app_uid", context.getApplicationInfo().uid);

      }

        startActivityForResult(intent, 0);
    }
}
