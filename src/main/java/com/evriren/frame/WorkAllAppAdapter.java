/*
 * Renders workspace modules as sections, each with a title and a non-scrolling four-column grid of
 * feature entries served by a nested WorkCommenUseAdapter. A tap on any feature comes back to
 * onItemClick here. It first posts a click record for the module id, and then either shows the
 * feature's alert text in a dialog or, when there is no alert, acts on the jump type: a web page,
 * an in-app activity, or a coming-soon dialog. The host BaseActivity starts screens, shows dialogs
 * and makes the request.
 */
package com.evriren.frame;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.FeatureBean;
import com.evriren.bean.WorkAllAppBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.des.Des3;

import java.util.List;

import org.json.JSONObject;

public class WorkAllAppAdapter extends RecyclerView.Adapter<WorkAllAppAdapter.WorkAllAppHolder> {
    private List<WorkAllAppBean> datas;
    private Context context;
    private BaseActivity activity;

    public WorkAllAppAdapter(Context context, BaseActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setDatas(List<WorkAllAppBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public WorkAllAppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkAllAppHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_work_all_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkAllAppHolder holder, int position) {
        // A new layout manager and nested adapter are made on every bind, so a recycled holder's
        // grid is fully replaced with this module's features.
        WorkAllAppBean workAllAppBean = datas.get(position);
        holder.tvModuleName.setText(workAllAppBean.moduleName);
        // Turning off vertical scrolling leaves scroll gestures to the outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        WorkCommenUseAdapter commenUseAdapter = new WorkCommenUseAdapter(context);
        commenUseAdapter.setDatas(datas.get(position).featureBeanList);
        holder.rvApps.setLayoutManager(gridLayoutManager);
        holder.rvApps.setAdapter(commenUseAdapter);
        // Every section sends its taps through the same onItemClick path.
        commenUseAdapter.setOnCommenItemClickListener(new WorkCommenUseAdapter.OnCommenItemClickListener() {
            @Override
            public void onCommenItemClick(FeatureBean featureBean) {
                onItemClick(featureBean);
            }
        });
    }

    /**
     * 某一项点击处理
     *
     * @param featureBean
     */
    private void onItemClick(final FeatureBean featureBean) {

        // The click is recorded before any checks, so it is sent even when the alert dialog shows
        // or nothing opens.
        requestClickRecordUrl(featureBean.getModuleId());

        String web_url = featureBean.getModule_url();// 模块外链
        String android_url = featureBean.getAndroid_url();
        String JumpType = featureBean.getJumpType();
        String userId = featureBean.getUserId();
        String alert_content = featureBean.getAlert_content();
        featureBean.getFeatureName();
        // A non-empty alert_content overrides the jump type completely; the user sees only the
        // fault dialog.
        if (TextUtils.isEmpty(alert_content)) {
            if ("0".equals(JumpType)) {
                SysUtils.startWebActivity(activity, web_url);
            } else if ("1".equals(JumpType)) {
                // Jump type "1" opens the activity whose class name is android_url inside the
                // fixed package, with userId passed as an extra.
                Intent intent = new Intent();
                intent.putExtra("userId", userId);
                intent.setClassName("com.evriren.frame.zswlinternal", android_url);
                // When no matching activity exists, resolveActivity returns null and the tap does
                // nothing, so startActivity is never called with a target it cannot find.
                if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.evriren_push_in_right,
                            R.anim.evriren_push_out_left);
                }
            } else if ("2".equals(JumpType)) {
                // Any jump type other than "0", "1" or "2" does nothing.
                DialogUtil.showBeCommingSoonDialog(activity);
            }
        } else {
            DialogUtil.showSystemFaultDialog(activity, alert_content);
        }
    }

    /**
     * 点击事件上传
     *
     * @param moduleKey
     */
    private void requestClickRecordUrl(String moduleKey) {
        // The module id is wrapped as JSON and passed through Des3.encode. If that throws, param
        // stays an empty string and the request is still sent.
        JSONObject jSonObject = new JSONObject();
        String param = "";
        try {
            jSonObject.put("module_id", moduleKey);
            param = Des3.encode(jSonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(activity, null, "http://iotapp.example:9090/uappapi/syslog/insertClickLog", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // The decoded response is parsed and then thrown away; a decode or
                            // parse failure is printed and otherwise ignored.
                            new JSONObject(Des3.decode(json));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class WorkAllAppHolder extends RecyclerView.ViewHolder {
        TextView tvModuleName;
        RecyclerView rvApps;

        /**
         * The title view and the nested grid are looked up once per holder; the grid gets its
         * layout manager and adapter at bind time.
         */
        WorkAllAppHolder(View itemView) {
            super(itemView);
            tvModuleName = itemView.findViewById(R.id.tv_module_name);
            rvApps = itemView.findViewById(R.id.rv_apps);
        }
    }
}
