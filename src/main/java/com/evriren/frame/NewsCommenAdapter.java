/*
 * Lists push messages in two layouts: project messages, whose type is "1", with a horizontal strip
 * of user heads, and system notifications for every other type. Tapping an unread row hides its
 * unread dot and sets the bean's read_state from "0" to "1" at once. It then posts a
 * Des3-encrypted state update and sends a broadcast so unread counts can refresh. Project rows
 * then open ProjectDetailsActivity, and tapping a head opens PeopleInfoActivity for that user. The
 * BaseActivity is used only to apply the slide transition after each launch.
 */
package com.evriren.frame;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.utils.BroadcasUtils;
import com.caltelio.view.activity.PeopleInfoActivity;
import com.caltelio.view.activity.ProjectDetailsActivity;
import com.evriren.bean.PointUserBean;
import com.evriren.bean.PushNewsBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.des.Des3;

import java.util.List;

import org.json.JSONObject;

public class NewsCommenAdapter extends RecyclerView.Adapter {
    /**
     * These two values are returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_NOTIFICATION = 0;//系统通知
    private static final int TYPE_BRACE = 1;//前台大括号
    /**
     * Null until setDatas is called, which getItemCount reports as zero rows.
     */
    private List<PushNewsBean> datas;

    private BaseActivity activity;
    private Context context;

    public NewsCommenAdapter(Context context, BaseActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Stores the reference without notifying; the caller must trigger a refresh for the rows to
     * change.
     */
    public void setDatas(List<PushNewsBean> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type would give null, but getItemViewType only returns these two.
        return viewType == TYPE_NOTIFICATION ? new CommenNotifyHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_system_notification, parent, false)) :
                viewType == TYPE_BRACE ? new CommenBraceHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_front_line_brace, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PushNewsBean pushNewsBean = datas.get(position);
        // Chooses the binding by holder class; the fields set differ, since brace rows show
        // push_msg as title and push_title as description, while notify rows do the reverse.
        if (holder instanceof CommenBraceHolder) {
            ((CommenBraceHolder) holder).imgIsread.setVisibility("0".equals(pushNewsBean.read_state) ? View.VISIBLE : View.GONE);
            ((CommenBraceHolder) holder).tvDate.setText(pushNewsBean.operate_time);
            ((CommenBraceHolder) holder).tvTitle.setText(pushNewsBean.push_msg);
            ((CommenBraceHolder) holder).tvDes.setText(pushNewsBean.push_title);
            ((CommenBraceHolder) holder).tvBelongpro.setText(pushNewsBean.project_city);
            ((CommenBraceHolder) holder).tvProsence.setText(pushNewsBean.project_scene);
            ((CommenBraceHolder) holder).tvCreatedate.setText(pushNewsBean.project_operate_time);

            // A fresh layout manager and head adapter are built on every bind, so a recycled row's
            // inner list is fully replaced by this message's pointUserBeanList.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            PointUserHeadAdapter adapter = new PointUserHeadAdapter(context);
            adapter.setDatas(pushNewsBean.pointUserBeanList);
            ((CommenBraceHolder) holder).rvPointpeople.setLayoutManager(manager);
            ((CommenBraceHolder) holder).rvPointpeople.setAdapter(adapter);

            adapter.setOnHeadClickListener(new PointUserHeadAdapter.OnHeadClickListener() {
                @Override
                public void onHeadClick(PointUserBean pointUserBean) {
                    Intent intent = new Intent(context, PeopleInfoActivity.class);
                    // Identifies the tapped user to PeopleInfoActivity by the like_phone value,
                    // under the "memberPhone" key.
                    intent.putExtra("memberPhone", pointUserBean.like_phone);
                    context.startActivity(intent);
                    activity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only unread messages send the state update and the count broadcast. The
                    // message is marked read locally without waiting for the server.
                    if ("0".equals(pushNewsBean.read_state)) {
                        ((CommenBraceHolder) holder).imgIsread.setVisibility(View.GONE);
                        pushNewsBean.read_state = "1";
                        requestEditReadStateUrl(pushNewsBean.push_id, pushNewsBean.msg_type);
                        Intent intent = new Intent();
                        intent.setAction(BroadcasUtils.NEWS_COUNT_FRONT);
                        context.sendBroadcast(intent);
                    }
                    // Runs on every tap, whether the message was read or not.
                    Intent intent = new Intent(context, ProjectDetailsActivity.class);
                    intent.putExtra("projectId", pushNewsBean.project_id);
                    context.startActivity(intent);
                    activity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                }
            });
        } else if (holder instanceof CommenNotifyHolder) {
            ((CommenNotifyHolder) holder).imgIsread.setVisibility("0".equals(pushNewsBean.read_state) ? View.VISIBLE : View.GONE);
            ((CommenNotifyHolder) holder).tvDate.setText(pushNewsBean.operate_time);
            ((CommenNotifyHolder) holder).tvTitle.setText(pushNewsBean.push_title);
            ((CommenNotifyHolder) holder).tvDes.setText(pushNewsBean.push_msg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only unread notifications react; tapping an already-read notification does
                    // nothing.
                    if ("0".equals(pushNewsBean.read_state)) {
                        ((CommenNotifyHolder) holder).imgIsread.setVisibility(View.GONE);
                        pushNewsBean.read_state = "1";
                        requestEditReadStateUrl(pushNewsBean.push_id, pushNewsBean.msg_type);
                        Intent intent = new Intent();
                        intent.setAction(BroadcasUtils.NEWS_COUNT_NOTIFY);
                        context.sendBroadcast(intent);
                    }
                }
            });
        }
    }

    /**
     * Builds a JSON object {pushId, msgType}, encrypts its text with Des3 and posts it. If
     * building or encoding throws, the trace is printed and the post is still sent with the
     * initial param.
     */
    private void requestEditReadStateUrl(String push_id, final String msg_type) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("pushId", push_id);
            jsonParam.put("msgType", msg_type);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callbacks are empty, so the server's reply is ignored and a failed update leaves
        // the local read_state at "1" with no retry.
        OkHttpUtil.postAddHeader(context, null, "http://api.example:9090/uappapi/searchApp/editPushMsgStateApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A type of "1" gives TYPE_BRACE; any other value, null included, gives TYPE_NOTIFICATION.
        return "1".equals(datas.get(position).type) ? TYPE_BRACE : TYPE_NOTIFICATION;
    }

    private class CommenBraceHolder extends RecyclerView.ViewHolder {
        ImageView imgIsread;
        ImageView imgPoint;
        TextView tvDate;
        TextView tvTitle;
        TextView tvDes;
        TextView tvBelongpro;
        TextView tvProsence;
        TextView tvCreatedate;
        LinearLayout llPoint;
        RecyclerView rvPointpeople;

        CommenBraceHolder(View itemView) {
            super(itemView);
            imgIsread = itemView.findViewById(R.id.img_is_read);
            imgPoint = itemView.findViewById(R.id.img_point);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_description);
            tvBelongpro = itemView.findViewById(R.id.tv_belong_province);
            tvProsence = itemView.findViewById(R.id.tv_project_sence);
            tvCreatedate = itemView.findViewById(R.id.tv_create_date);
            llPoint = itemView.findViewById(R.id.ll_point);
            rvPointpeople = itemView.findViewById(R.id.rv_point_people);
            // Added once when the holder is created, not during binding, so recycling never stacks
            // extra decorations on the head list.
            rvPointpeople.addItemDecoration(new HotProductItemDecoration(context));
        }
    }

    private class CommenNotifyHolder extends RecyclerView.ViewHolder {
        ImageView imgIsread;
        TextView tvDate;
        TextView tvTitle;
        TextView tvDes;

        CommenNotifyHolder(View itemView) {
            super(itemView);
            imgIsread = itemView.findViewById(R.id.img_is_read);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_description);
        }
    }
}
