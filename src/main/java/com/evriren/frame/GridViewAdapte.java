/*
 * Fills a grid of feature tiles from a list of FeatureBean. A bean flagged by isAddImage is drawn
 * as a fixed add tile; every other bean shows its name, its image loaded through Glide, and the
 * add/delete icon. Views are recycled through a ViewHolder kept in each view's tag, which also
 * remembers the image layout params and padding the view had when inflated. The add tile replaces
 * those params and padding, so the normal branch restores them and a recycled view does not carry
 * the add tile's size into a feature tile. Every tile click goes to the ImgclickListener given to
 * the constructor.
 */
package com.evriren.frame;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evriren.bean.FeatureBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.DensityUtil;

import java.util.List;

public class GridViewAdapte extends BaseAdapter {
    /**
     * Read on every call with no null check, so it must be non-null; it is held by reference, so
     * changes show after notifyDataSetChanged.
     */
    List<FeatureBean> featureBeans;
    Context context;
    Boolean isEdit;
    ImgclickListener imgclickListener;

    public GridViewAdapte(List<FeatureBean> featureBeans, Activity context,ImgclickListener imgclickListener) {
        super();
        this.featureBeans = featureBeans;
        this.context = context;
        this.imgclickListener=imgclickListener;
    }

    @Override
    public int getCount() {
        return featureBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return featureBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout params from the XML root element are not
            // applied here.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_featureitem, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.featureimg);
            holder.tv = (TextView) convertView.findViewById(R.id.featurename);
            holder.iv_add_del= (ImageView) convertView.findViewById(R.id.iv_add_del);
            // Captured once at inflation, before either branch below can change them, and reused
            // to undo the add tile's overrides.
            holder.imgParams = holder.img.getLayoutParams();
            holder.padLeft = convertView.getPaddingLeft();
            holder.padTop = convertView.getPaddingTop();
            holder.padRight = convertView.getPaddingRight();
            holder.padBottom = convertView.getPaddingBottom();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set again on every call so a recycled view reports its current position, not the one it
        // was first shown at.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so the constructor must receive a listener; the
                // listener gets the tile's image view and position.
                imgclickListener.imgClick(holder.img,position);
            }
        });

        if(featureBeans.get(position).isAddImage()){
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText("添加");
            holder.iv_add_del.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.home_add_imggray).into(holder.img);
            // The add tile uses a fixed 40 by 40 dp image and 5 dp of top padding, converted to
            // pixels by DensityUtil.
            holder.img.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context,40),DensityUtil.dip2px(context,40)));
            convertView.setPadding(0,DensityUtil.dip2px(context,5),0,0);
        }else{
            holder.tv.setVisibility(View.VISIBLE);
            holder.iv_add_del.setVisibility(View.VISIBLE);
            holder.tv.setText(featureBeans.get(position).getFeatureName());
            // Restores the inflated size and padding in case this view last showed the add tile.
            holder.img.setLayoutParams(holder.imgParams);
            convertView.setPadding(holder.padLeft, holder.padTop, holder.padRight, holder.padBottom);
            Glide.with(context).load(featureBeans.get(position).getFeatureImg()).into(holder.img);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img ;
        TextView tv;
        ImageView iv_add_del;
        ViewGroup.LayoutParams imgParams;
        int padLeft, padTop, padRight, padBottom;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    public interface ImgclickListener{
         void imgClick(View view,int position);

    }
}
