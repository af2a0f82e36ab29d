/*
 * Shows a full-screen dialog that pages through a list of image URLs in a banner, opening at a
 * chosen index. The constructors store the list, the start index and either a style or a share
 * flag. init sizes the window and then calls setItemImgs to fill the banner. Each page is a
 * LocalImageHolderView that inflates and binds its zoomable image, then loads the URL or a default
 * picture. A tap closes the dialog, and a long press shares the page's URL only when sharing was
 * turned on.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.ui.view.zoomable.DoubleTapGestureListener;
import com.tordero.grj.sosoliuda.ui.view.zoomable.ZoomableDraweeView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;

import java.util.List;

public class UserHeadDialog extends BaseDialog {

    @BindView(R.id.convenientBanner)
    ConvenientBanner  convenientBanner;
    View.OnLongClickListener longClickListener ;
    /**
     * Index of the first page shown, passed to setcurrentitem in setItemImgs.
     */
    int pos = 0;
    /**
     * Set only by the boolean constructor; when true, a long press on an image shares its URL.
     */
    boolean  isShare=false;
    /**
     * Each entry is one page, and a null entry shows the default picture; the list itself must be
     * non-null because setItemImgs calls size() on it.
     */
    private List<String> urls ;
    public UserHeadDialog(Context context,List<String> objects,int pos) {
        super(context);
        this.urls =objects;
        this.pos=pos;
    }
    int  style=-1;
    public UserHeadDialog(Context context,List<String> objects,int pos,int style) {
        super(context);
        this.urls =objects;
        this.pos=pos;
        this.style=style;
    }
    public UserHeadDialog(Context context,List<String> objects ,int pos,boolean  isShare) {
        super(context);
        this.urls =objects;
        this.pos=pos;
        this.isShare=isShare;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_userhead;
    }

    @Override
    protected void init() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height both match the parent, so the centred dialog covers the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // convenientBanner must already be bound to the layout here, or setItemImgs fails on a
        // null field.
        setItemImgs();

    }

    public void  setItemImgs(){
        // For each page the banner asks the creator for a holder, then calls createView and
        // UpdateUI with the URL at that position.
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, urls)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A click on any page closes the dialog, whatever its position.
                        dismiss();
                    }
                });

        // page indicator only when there is more than one image
        if (urls.size()>1) {
            // The first drawable is the dot for other pages and the second is the dot for the
            // current page.
            convenientBanner.setPageIndicator(new int[]{
                    R.drawable.icon_dot_blur,
                    R.drawable.icon_dot_focused,});
        }
        // pos should be between 0 and urls.size()-1; for example, with three URLs and pos 2 the
        // dialog opens on the third image.
        convenientBanner.setcurrentitem(pos);
        // With looping off, paging stops at the first and last image.
        convenientBanner.setCanLoop(false);
    }
    /**
     * An inner class, so its listeners can call the dialog's dismiss and read isShare.
     */
    class LocalImageHolderView implements Holder<String> {
        @BindView(R.id.item_userhead_sdv)
        ZoomableDraweeView ivGood;
        @Override
        public View createView(Context context) {
            View view = View.inflate(context,R.layout.item_userhead,null);
            // Binding right after inflating sets ivGood before UpdateUI uses it.
            ButterKnife.bind(this,view);
            return view;
        }

        @Override
        public void UpdateUI(final Context mContext,  int position, final String data) {
            if (data != null) {
                FrescoUtils.loadzoomImage(data, ivGood);
            } else {
                FrescoUtils.loadLocalZoomImage(R.drawable.pic_detail_default_good, ivGood);
            }
            final ZoomableDraweeView finalZoomableDraweeView = ivGood;
            // A new listener is set on every UpdateUI, so it always carries this page's current
            // data.
            ivGood.setTapListener(new DoubleTapGestureListener( finalZoomableDraweeView ) {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    dismiss();
                    // The event still goes to the base listener, and its result is returned.
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if( isShare ) {
                        // data may be null here, because a null entry is still shared even though
                        // the default picture is shown.
                        ShareUtil.shareFromNote(mContext,data);
                    }
                }
            });
        }
    }
}
