/*
 * Lists DynamicBean entries, showing a title, a user, a creation time and a summary split over
 * several lines, and starts other activities from each row. Tapping the summary area opens
 * ZhaiYaoInfoActivity, and tapping the approval area opens SupportApprovalSubmitActivity. Both
 * pass the userId and projectId given to the constructor plus the bean's dynamicId, then apply a
 * slide transition. The constructor's type string decides, the same way for every row, whether the
 * approval and feed areas are visible. The adapter holds an Activity because it calls
 * startActivity and overridePendingTransition on it.
 */
package com.evriren.frame;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.DynamicBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.SupportApprovalSubmitActivity;
import com.evriren.ui.ZhaiYaoInfoActivity;

import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicHolder>{

    /**
     * An Activity rather than a plain Context, because overridePendingTransition is an Activity
     * method.
     */
    private Activity context;
    private List<DynamicBean> datas;
    /**
     * userId, projectId and type are fixed at construction and shared by all rows.
     */
    private String userId;
    private String projectId;
    private String type;

    public void setDatas(List<DynamicBean> datas) {
        this.datas = datas;
    }

    public DynamicAdapter(Activity context, String projectId, String userId, String type) {
        this.context = context;
        this.projectId = projectId;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public DynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicHolder holder, int position) {
        final DynamicBean dynamicBean = datas.get(position);
        holder.tvDynamicTitle.setText(dynamicBean.dynamicTitle);
        holder.tvDynamicUser.setText(dynamicBean.dynamicUser);
        holder.tvCreateDate.setText(dynamicBean.createTime);
        // zhaiyName must be non-null. Pieces split on "&" are shown one per line, so "a&b&c" gives
        // three lines. String.split drops trailing empty pieces, so "a&" gives one line.
        String[] strings = dynamicBean.zhaiyName.split("&");

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            // The first piece has no newline before it, so the text does not start with a blank
            // line.
            if (i==0){
                stringBuilder.append(string);
            }else{
                stringBuilder.append("\n").append(string);
            }
        }

        holder.tvZhaiyao.setText(stringBuilder.toString());
        // The handler reads the bean captured at bind time, so it opens the details of this row's
        // entry.
        holder.llZhaiYaoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZhaiYaoInfoActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("projectId", projectId);
                // listType comes from the bean, while userId and projectId come from the adapter.
                intent.putExtra("listType", dynamicBean.listType);
                intent.putExtra("dynamicId", dynamicBean.dynamicId);
                context.startActivity(intent);
                // overridePendingTransition is called right after startActivity so the slide
                // animation applies to this transition.
                context.overridePendingTransition(R.anim.evriren_push_in_right,R.anim.evriren_push_out_left);
            }
        });

        // Types "0" and "1" hide both areas, "2" shows only approval, and "3" shows only feed. Any
        // other value, including null, leaves whatever visibility the layout or a recycled row
        // already had.
        if ("0".equals(type)||"1".equals(type)){
            holder.llApproval.setVisibility(View.GONE);
            holder.llFeed.setVisibility(View.GONE);
        }else if ("2".equals(type)){
            holder.llApproval.setVisibility(View.VISIBLE);
            holder.llFeed.setVisibility(View.GONE);
        }else if ("3".equals(type)){
            holder.llApproval.setVisibility(View.GONE);
            holder.llFeed.setVisibility(View.VISIBLE);
        }

        // The approval handler is attached whatever the visibility, but a view set to GONE
        // receives no taps.
        holder.llApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen gets userId, dynamicId and projectId but no listType.
                Intent intent = new Intent(context, SupportApprovalSubmitActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("dynamicId", dynamicBean.dynamicId);
                intent.putExtra("projectId", projectId);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.evriren_push_in_right,R.anim.evriren_push_out_left);
            }
        });
        holder.llFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    /**
     * Looks up the text fields and the three tappable areas once per inflated row.
     */
    class DynamicHolder extends RecyclerView.ViewHolder{
        TextView tvDynamicTitle;
        TextView tvDynamicUser;
        TextView tvZhaiyao;
        TextView tvCreateDate;

        LinearLayout llZhaiYaoInfo; //摘要
        LinearLayout llApproval;    //审批
        LinearLayout llFeed;        //反馈

        DynamicHolder(View itemView) {
            super(itemView);
            tvDynamicTitle = (TextView) itemView.findViewById(R.id.tv_support_title);
            tvDynamicUser = (TextView) itemView.findViewById(R.id.tv_project_faqiren);
            tvZhaiyao = (TextView) itemView.findViewById(R.id.tv_zhaiyao_name);
            tvCreateDate = (TextView) itemView.findViewById(R.id.tv_pro_create_date);

            llZhaiYaoInfo = (LinearLayout) itemView.findViewById(R.id.ll_zhaiyao_info);
            llApproval = (LinearLayout) itemView.findViewById(R.id.ll_approval);
            llFeed = (LinearLayout) itemView.findViewById(R.id.ll_feed);
        }
    }
}
