/*
 * Shows ProjectInfoBean rows in a RecyclerView and lets the user toggle a project's starred flag
 * on the server. onBindViewHolder fills each row, picks the star image from isMajor, and wires
 * three tap targets: the star area calls requestMajorUrl, the trace text opens the project's web
 * page and then the submit screen, and the whole row goes to the optional OnItemClickListener.
 * requestMajorUrl shares one Dialog with the network call and reports the server's answer through
 * OnMajorSuccessedListener. The adapter never edits its beans or calls notify after a toggle, so
 * refreshing the list is left to that listener.
 */
package com.evriren.frame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriren.bean.ProjectInfoBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.ProjectTraceSubmitActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.util.List;

import org.json.JSONObject;

public class ProjectTraceAdapter extends RecyclerView.Adapter<ProjectTraceAdapter.ProjectTraceHolder> {
    /**
     * Held as an Activity rather than a plain Context because the trace tap needs
     * overridePendingTransition.
     */
    private Activity context;
    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<ProjectInfoBean> datas;
    private OnItemClickListener listener;
    /**
     * Sent as the userId field of every star-toggle request.
     */
    private String userId;
    /**
     * One dialog reused for every toggle request: shown before posting, dismissed in both
     * callbacks, and also handed to OkHttpUtil.
     */
    private Dialog loaddingDialog;
    private OnMajorSuccessedListener majorListener;
    /**
     * Only replaces the reference; callers must call notifyDataSetChanged themselves for the list
     * to redraw.
     */
    public void setDatas(List<ProjectInfoBean> datas) {
        this.datas = datas;
    }
    public ProjectTraceAdapter(Activity context,String userId) {
        this.context=context;
        this.userId=userId;
        loaddingDialog=new Dialog(context);
    }
    public void setOnMajorSuccess(OnMajorSuccessedListener majorListener){
        this.majorListener=majorListener;
    }
    /**
     * Set this before rows are bound, because onBindViewHolder attaches a row tap handler only
     * when a listener is present at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public ProjectTraceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ProjectTraceHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_project_trace,parent,false));
    }

    @Override
    public void onBindViewHolder(ProjectTraceHolder holder, int position) {
       final ProjectInfoBean projectInfoBean= datas.get(position);
        holder.tvTitle.setText(projectInfoBean.projectName);
        holder.tvProjectState.setText(projectInfoBean.projectStateName);
        holder.tvProjectSponor.setText(projectInfoBean.projectUser);
        holder.tvCreateDate.setText(projectInfoBean.createTime);
        // Captured by the star handler, so a tap sends the value as it was at bind time; e.g. a
        // row bound with "0" keeps requesting "1" until new data is set and the row is rebound.
        final String isMajor=projectInfoBean.isMajor;
        if("0".equals(isMajor)){
            holder.imgStar.setImageResource(R.drawable.star_nomal);
        }else if("1".equals(isMajor)){
            holder.imgStar.setImageResource(R.drawable.star_sel);
        }
        holder.rlSatr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMajorUrl(projectInfoBean.projectId,isMajor);
            }
        });
        // Opens the project's webUrl through SysUtils, then starts ProjectTraceSubmitActivity with
        // a slide-from-right transition.
        holder.tvTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysUtils.startWebActivity(context,projectInfoBean.webUrl);
                Intent intent=new Intent(context, ProjectTraceSubmitActivity.class);
                context.startActivity(intent);
                // Must come right after startActivity to apply the custom animation to that
                // launch.
                context.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
            }
        });
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(projectInfoBean);
                }
            });
        }
    }
    /**
     * Asks the server to invert the star flag for one project: "0" becomes "1" and "1" becomes
     * "0". The JSON body carries userId, isMajor and projectId, encoded with Des3.encode before
     * posting; the reply is decoded with Des3.decode and parsed as JSON.
     */
    private void requestMajorUrl(String projectId,String isMajor){
        loaddingDialog.setTitle("修改中...");
        loaddingDialog.show();
        String major="";
        String param="";
        if("0".equals(isMajor)) {
            major= "1";
        }else if("1".equals(isMajor)){
            major="0";
        }
        JSONObject jsonParam=new JSONObject();
        try {
            jsonParam.put("userId",userId);
            jsonParam.put("isMajor",major);
            jsonParam.put("projectId",projectId);
           param= Des3.encode(jsonParam.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loaddingDialog, "http://api.example:9090/uapp/productApp/IeditProjectMajor.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loaddingDialog.dismiss();
                try{
                    // A decode or parse exception lands in the catch below and is reported as a
                    // failure with an empty code.
                    JSONObject resultObj=new JSONObject(Des3.decode(result));
                    // optString returns "" for absent keys, so a reply without re_code counts as a
                    // failure at the next check.
                    String re_code=resultObj.optString("re_code");
                    String re_msg=resultObj.optString("re_msg");
                    // Only "0" means the change was accepted; both branches toast the server's
                    // re_msg and differ only in which listener method runs.
                    if("0".equals(re_code)){
                        ToastUtil.showToast(context,re_msg);
                        if(majorListener!=null){
                            majorListener.onMajorSuccessed();
                        }
                    }else {
                        ToastUtil.showToast(context,re_msg);
                        if(majorListener!=null){
                            majorListener.onMajorFailed(re_code);
                        }
                    }
                }catch (Exception e){
                 e.printStackTrace();
                    ToastUtil.showToast(context,"修改失败");
                    if(majorListener!=null){
                        // The empty code tells the listener the reply could not be read, as
                        // opposed to a rejection carrying a server code.
                        majorListener.onMajorFailed("");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                loaddingDialog.dismiss();
                ToastUtil.showToast(context,error);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Null-safe so the adapter can be attached before setDatas is called.
        return datas!=null?datas.size():0;
    }
    /**
     * Looks up the row's views once at creation so that each bind only sets values.
     */
    class  ProjectTraceHolder extends RecyclerView.ViewHolder{
        TextView tvTitle,tvProjectState,tvProjectSponor,tvCreateDate,tvTrace;
        ImageView imgStar;
        RelativeLayout rlSatr;
        ProjectTraceHolder(View itemView) {
            super(itemView);
            tvTitle=(TextView)itemView.findViewById(R.id.tv_project_name);
            tvProjectState=(TextView)itemView.findViewById(R.id.tv_project_state);
            tvProjectSponor=(TextView)itemView.findViewById(R.id.tv_project_sponor);
            tvCreateDate=(TextView)itemView.findViewById(R.id.tv_project_create_time);
            imgStar=(ImageView)itemView.findViewById(R.id.img_star);
            rlSatr=(RelativeLayout)itemView.findViewById(R.id.rl_star);
            tvTrace=(TextView)itemView.findViewById(R.id.tv_trace);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ProjectInfoBean projectDetailInfoBean);
    }
    /**
     * onMajorSuccessed fires on re_code "0". onMajorFailed receives the server's other code, or ""
     * when the reply could not be decoded or parsed.
     */
    public interface  OnMajorSuccessedListener{
        void onMajorSuccessed();
        void onMajorFailed(String code);
    }
}
