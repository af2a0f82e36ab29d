/*
 * Shows a list of image URLs either as one size-limited picture or as a three-column grid, both
 * inside a single inflated layout. setImageList stores the list and picks the mode at once:
 * nothing for a null or empty list, the large SimpleDraweeView for one URL, and the grid through
 * ImageAdapter for more. In both modes a tap opens UserHeadDialog on the tapped image. The single
 * picture is resized only after Fresco reports the final image size, by editing the view's
 * existing layout params inside the load callback.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowImageListView extends AutoRelativeLayout {

    private SimpleDraweeView simpleDraweeView;
    private NoScrollRecyclerView recycle;
    /**
     * Last list given to setImageList. The single-image click handler reads this field when
     * tapped, not when set, and the grid adapter keeps the same list object.
     */
    List<String> list;
    Context context;

    public ShowImageListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShowImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShowImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the layout's root params are ignored, and the explicit
        // MATCH_PARENT by WRAP_CONTENT params set before addView take their place.
        View view = View.inflate(context, R.layout.show_image_list_view, null);
        simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.sv_bg_image);
        recycle = (NoScrollRecyclerView) view.findViewById(R.id.rv_nine_pic);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        addView(view);
    }

    public void setImageList(List<String> list) {
        this.list = list;
        showImageFromList();
    }

    /**
     * 加载布局
     */
    private void showImageFromList() {
        // A null list and an empty list are treated alike: both child views are hidden.
        if (list == null) {
            simpleDraweeView.setVisibility(GONE);
            recycle.setVisibility(GONE);
        } else {
            if (list.size() == 0) {
                simpleDraweeView.setVisibility(GONE);
                recycle.setVisibility(GONE);
            } else if (list.size() == 1) {
                simpleDraweeView.setVisibility(VISIBLE);
                recycle.setVisibility(GONE);
                setControllerListener(simpleDraweeView,list.get(0));
            } else {
                simpleDraweeView.setVisibility(GONE);
                recycle.setVisibility(VISIBLE);
                setRecycle();
            }
        }
    }

    private void setRecycle() {
        // Three columns per row, so five URLs fill one full row and two cells of a second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recycle.setLayoutManager(gridLayoutManager);
        // The adapter is given this same list object, not a copy, so later changes to it are seen
        // by the adapter.
        ImageAdapter adapter = new ImageAdapter(context, list);
        recycle.setAdapter(adapter);
    }

    private void setControllerListener(final SimpleDraweeView simpleDraweeView, final String imagePath) {
            simpleDraweeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole list with index 0; in this mode the list has exactly one
                    // entry unless it was changed after setImageList.
                    UserHeadDialog userHeadDialog = new UserHeadDialog(ShowImageListView.this.context,list,0);
                    userHeadDialog.show();
                }
            });
        // Fetched once before loading. The callback below edits this same object and re-applies
        // it, so the computed size replaces whatever the layout declared.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();

            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    if (imageInfo != null) {
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();

                        // Locale.US keeps a dot as the decimal separator so Float.valueOf can
                        // parse the formatted ratio; with a comma-separated locale that parse
                        // would throw NumberFormatException.
                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        String percent;
                        // Tall image: the height is clamped to 600 and the width is divided by the
                        // ratio rounded to two decimals. Example: 400 wide by 900 high gives ratio
                        // 1.50 and width 400/1.5 = 266 after truncation, so the view becomes 266
                        // by 600.
                        if (height > 600 && width <= 600) {
                            percent = df.format((float) height / 600.0);
                            width = (int) (width / Float.valueOf(percent));
                            layoutParams.height = 600;
                            layoutParams.width = width;
                        } else if (height <= 600 && width > 600) {
                            percent = df.format((float) width / 600.0);
                            height = (int) (height / Float.valueOf(percent));
                            layoutParams.width = 600;
                            layoutParams.height = height;
                        } else if (height > 600 && width > 600) {
                            if (height > width) {
                                percent = df.format((float) height / 600.0);
                                width = (int) (width / Float.valueOf(percent));
                                layoutParams.height = 600;
                                layoutParams.width = width;
                            } else if (height == width) {
                                layoutParams.width = 600;
                                layoutParams.height = 600;
                            } else if (height < width) {
                                percent = df.format((float) width / 600.0);
                                height = (int) (height / Float.valueOf(percent));
                                layoutParams.width = 600;
                                layoutParams.height = height;
                            }
                        } else if ((height <= 600 && width <= 600)) {
                            layoutParams.width = width;
                            layoutParams.height = height;
                        }
                        simpleDraweeView.setLayoutParams(layoutParams);
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

                }

                // On failure the stack trace is printed and the view keeps the size it already
                // had.
                @Override
                public void onFailure(String id, Throwable throwable) {
                    throwable.printStackTrace();
                }
            };
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(imagePath))
                    .build();
            simpleDraweeView.setController(controller);
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>{
        private Context context;
        private List<String> mList;

        public ImageAdapter(Context context, List<String> mList) {
            this.context = context;
            this.mList = mList;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_list_item,parent,false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {
            String imageUrl = mList.get(position);
            FrescoUtils.loadImage(imageUrl,holder.mSvImage);
            holder.mSvImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog receives a copy of the adapter's list, opened at this cell's
                    // position, which is captured when the cell is bound.
                    List<String> list = new ArrayList<String>();
                    list.addAll(mList);
                    UserHeadDialog userHeadDialog = new UserHeadDialog(context,list,position);
                    userHeadDialog.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return this.mList.size();
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.sv_image)
            SimpleDraweeView mSvImage;

            public ImageViewHolder(View itemView) {
                super(itemView);
                // Fills mSvImage from this item's sv_image view, which onBindViewHolder then loads
                // with FrescoUtils.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
