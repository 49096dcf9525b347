/*
 * Feeds a RecyclerView from a list of FeatureBean rows, choosing one of four layouts for each row
 * from its module type code. getItemViewType maps that code to a Const view type,
 * onCreateViewHolder inflates the matching layout into one of three holder classes, and
 * onBindViewHolder fills the holder from the same list position. Image rows pass taps to the
 * OnItemClickListener given at construction, along with the row's add/delete badge and its
 * position. Whether that badge is shown depends on which activity supplied the Context. The list
 * is kept by reference, so changes the caller makes show up on the next bind.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evriren.bean.FeatureBean;
import com.evriren.config.Const;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.EditMyApplication;
import com.evriren.ui.PMyApplicationL;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Called with no null check on every image-row tap, so it must be non-null whenever TYPE_ITEM
     * rows can be shown.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Read directly by getItemCount and getItemViewType, so it must not be null.
     */
    List<FeatureBean> featureBeans;
    /**
     * Used for inflation and Glide loads; its concrete activity class also decides how the badge
     * on image rows looks.
     */
    Context context;

    public MyRecyclerViewAdapter(List<FeatureBean> featureBeens, Context context, OnItemClickListener onItemClickListener) {
        this.featureBeans = featureBeens;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The ImageView passed is the add/delete badge, not the tapped row, so the listener can change
     * that badge's icon for the given position.
     */
    public interface OnItemClickListener {
        void onItemClick(ImageView view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps module codes "F" to TYPE_TITLE, "C" to TYPE_ITEM, "T" to TYPE_ITEM_HOME and "H" to
        // TYPE_TITLE_HOME. Any other code, null included, falls back to TYPE_TITLE. For example, a
        // bean whose module type is "T" is drawn with the rate layout.
        return "F".equals(featureBeans.get(position).getModuleType()) ? Const.TYPE_TITLE : "C".equals(featureBeans.get(position).getModuleType()) ? Const.TYPE_ITEM
                : "T".equals(featureBeans.get(position).getModuleType()) ? Const.TYPE_ITEM_HOME : "H".equals(featureBeans.get(position).getModuleType()) ? Const.TYPE_TITLE_HOME : Const.TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the four cases below, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        ViewGroup vGroup;
        ViewGroup vImage;
        LayoutInflater mInflater = LayoutInflater.from(context);
        switch (viewType) {
            case Const.TYPE_TITLE:
                //标题
                vGroup = (ViewGroup) mInflater.inflate(R.layout.myapp_title_item, parent, false);
                holder = new GroupViewHolder(vGroup);
                break;
            case Const.TYPE_ITEM:
                //图片
                vImage = (ViewGroup) mInflater.inflate(R.layout.myapp_img_item, parent, false);
                final ImageViewHolder vhImage = new ImageViewHolder(vImage);
                holder = vhImage;
                break;
            case Const.TYPE_ITEM_HOME:
                //利率汇率
                ViewGroup vGroup_home = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rcv_home_bottom, parent, false);
                holder = new HomeHolder(vGroup_home);
                break;
            case Const.TYPE_TITLE_HOME:
                //首页标题
                ViewGroup vGroupHomeTitle = (ViewGroup) mInflater.inflate(R.layout.home_title_item, parent, false);
                // Reuses GroupViewHolder with a different layout, so home_title_item must also
                // contain a tv_title TextView.
                GroupViewHolder vhGroupHomeTitle = new GroupViewHolder(vGroupHomeTitle);
                holder = vhGroupHomeTitle;
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FeatureBean bean = featureBeans.get(position);
        // Switches on the type RecyclerView stored in the holder when it was created, so each cast
        // below matches the holder built for that type.
        switch (holder.getItemViewType()) {
            case Const.TYPE_TITLE:
                //标题
                final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                groupViewHolder.mTitle.setText(featureBeans.get(position).getFeatureName());
                break;
            case Const.TYPE_ITEM:
                //我的应用分组
                final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                Glide.with(context).load(featureBeans.get(position).getFeatureImg()).into(imageViewHolder.mImage);
                imageViewHolder.mTitle.setText(featureBeans.get(position).getFeatureName());
                // Replaced on every bind, so a recycled holder never keeps the listener of its
                // earlier row; position is the one captured at bind time.
                imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(imageViewHolder.iv_add_del, position);
                    }
                });
                // In EditMyApplication the badge shows a delete icon for imgState 0 and an add
                // icon for imgState 1. In PMyApplicationL it is hidden but still takes up space.
                // For any other Context or imgState, the badge keeps whatever state the recycled
                // holder had before.
                if (context instanceof EditMyApplication) {
                    imageViewHolder.iv_add_del.setVisibility(View.VISIBLE);
                    if (featureBeans.get(position).getImgState() == 0) {
                        //我的应用模块
                        imageViewHolder.iv_add_del.setImageResource(R.drawable.img_feature_del);
                    } else if (featureBeans.get(position).getImgState() == 1) {
                        //可添加的应用模块
                        imageViewHolder.iv_add_del.setImageResource(R.drawable.img_feature_add);
                    }
                } else if (context instanceof PMyApplicationL) {
                    imageViewHolder.iv_add_del.setVisibility(View.INVISIBLE);
                }
                break;
            case Const.TYPE_ITEM_HOME:
                //利率汇率
                HomeHolder homeHolder = (HomeHolder) holder;
                Glide.with(context).load(featureBeans.get(position).getIconUrl()).into(homeHolder.icon);
                homeHolder.rateName.setText(featureBeans.get(position).getRateName());
                homeHolder.rateValue.setText(featureBeans.get(position).getRateValue());
                if (position % 2 == 0) {
                }
                break;
            case Const.TYPE_TITLE_HOME:
                //首页标题
                GroupViewHolder groupViewHolder_home = (GroupViewHolder) holder;
                groupViewHolder_home.mTitle.setText(featureBeans.get(position).getFeatureName());
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Has no null guard, unlike the other adapters' counts; the list passed at construction is
        // always used.
        return featureBeans.size();
    }

    //标题
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    //图片
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView mImage;
        /**
         * Add/delete badge, handed to OnItemClickListener when the row is tapped.
         */
        ImageView iv_add_del;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.featurename);
            mImage = (ImageView) itemView.findViewById(R.id.featureimg);
            iv_add_del = (ImageView) itemView.findViewById(R.id.iv_add_del);
        }
    }

    //利率汇率
    public class HomeHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView rateName;
        TextView rateValue;
        TextView rcv_home_bottom_line;

        public HomeHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(wendu.ixdato.R.id.icon);
            rateName = (TextView) itemView.findViewById(R.id.ratename);
            rateValue = (TextView) itemView.findViewById(R.id.ratevalue);
            rcv_home_bottom_line = (TextView) itemView.findViewById(R.id.ratevalue);
        }
    }
}
