package com.caltelio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.caltelio.bean.LogImageBean;
import com.caltelio.selectphoto.view.PhotoPreview;
import com.caltelio.selectphoto.view.PreviewPager;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * Full-screen pages of a log's pictures (fileUrl), one zoomable PhotoPreview each. When the pager
 * moves on, the zoom of the other pages is reset.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<LogImageBean.ReValueBean.FilesListBean> images;

    public ImagePagerAdapter(Context context, List<LogImageBean.ReValueBean.FilesListBean> images, final PreviewPager pager) {
        this.mContext = context;
        this.images = images;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View child = pager.getChildAt(i);
                    if (child instanceof PhotoPreview) {
                        ((PhotoPreview) child).resetZoom();
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoPreview preview = new PhotoPreview(mContext);
        container.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(mContext).load(images.get(position).fileUrl).error(R.drawable.bg_image_error).into(preview);
        return preview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
