/*
 * Shows four media options in a dialog, maps a click on one to an integer constant from PICTRUE to
 * RECORD, and passes it to a single OnItemClick listener set from outside. Clicks arrive through
 * the @OnClick handler, so nothing happens until a listener is set with setItemClickListner.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;

public class SelectMediaDailog extends BaseDialog2 {
    /**
     * Codes 1 to 4 handed to OnItemClick.onItemClick, one per option view.
     */
    public static final int PICTRUE = 1;
    public static final int PHOTO = 2;
    public static final int VEDIO = 3;
    public static final int RECORD = 4;

    OnItemClick onItemClick;
    @BindView(R.id.tv_pictrue)
    TextView tvPictrue;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_vedio)
    TextView tvVedio;
    @BindView(R.id.tv_record)
    TextView tvRecord;

    public SelectMediaDailog(Context context) {
        super(context);
    }

    public SelectMediaDailog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_media;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_pictrue, R.id.tv_photo, R.id.tv_vedio,R.id.tv_record})
    public void onClick(View view) {
        // Without a listener, clicks are ignored; the dialog also does not dismiss itself here in
        // either case.
        if(onItemClick != null){
            switch (view.getId()) {
                case R.id.tv_pictrue:
                    onItemClick.onItemClick(PICTRUE);
                    break;
                case R.id.tv_photo:
                    onItemClick.onItemClick(PHOTO);
                    break;
                case R.id.tv_vedio:
                    onItemClick.onItemClick(VEDIO);
                    break;
                case R.id.tv_record:
                    onItemClick.onItemClick(RECORD);
                    break;
            }
        }
    }


    public void setItemClickListner(OnItemClick o){
        onItemClick = o;
    }

    /**
     * Receives one of the four type codes; the dialog passes no other value.
     */
    public interface OnItemClick{
        void onItemClick(int type);
    }
}
