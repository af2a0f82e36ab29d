/*
 * Inflates one row layout for a gift detail list into this LinearLayout and keeps its image and
 * text views, which callers then fill through the setters for each row.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemGiftDetailsView extends LinearLayout{
    private SimpleDraweeView img;
    private TextView name;
    private TextView msg;
    private TextView time;
    public ItemGiftDetailsView(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_gift_details_list,this,true);
        img = (SimpleDraweeView) findViewById(R.id.item_sdv);
        name = (TextView) findViewById(R.id.tv_name);
        time = (TextView) findViewById(R.id.tv_time);
        msg = (TextView) findViewById(R.id.tv_msg);
    }
    public void setName(String name){
        this.name.setText(name);
    }
    /**
     * The second argument is read as a color string by Color.parseColor, which throws
     * IllegalArgumentException if it cannot be parsed; the first argument becomes the message
     * text.
     */
    public void setMsg(String mag,String count){
        this.msg.setText(mag);
        this.msg.setTextColor(Color.parseColor(count));
    }
    public void setTime(String time){
        this.time.setText(time);
    }
    public void showImg(String path){
        FrescoUtils.loadImage(path,img);
    }
}
