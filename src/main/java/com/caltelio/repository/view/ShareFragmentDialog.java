/*
 * Shows a share dialog from share_dialog with five option rows and a cancel area, and can swap two
 * of its icons and labels. The cancel area dismisses the dialog through its own listener, while
 * the option rows share onClick, where the ll_wx and ll_jb rows dismiss it. Touches outside cancel
 * it, and the overrides set its animation style and a 0.6 background alpha.
 */
package com.caltelio.repository.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class ShareFragmentDialog extends BaseShareFragmentDialog implements View.OnClickListener {
    private ImageView iv_bootom1;
    private ImageView iv_bootom2;
    private TextView tv_bootom1;
    private TextView tv_bootom2;
    /**
     * Read only in initView; 1 selects the alternate icons and labels, while any other value, 0 by
     * default, keeps the layout's own.
     */
    private int type;

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.share_dialog, null);
        RelativeLayout rl_canler=(RelativeLayout) view.findViewById(R.id.rl_canler);
       LinearLayout ll_wx=(LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout ll_wx_pyq=(LinearLayout) view.findViewById(R.id.ll_wx_pyq);
        LinearLayout ll_qq=(LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_sc=(LinearLayout) view.findViewById(R.id.ll_sc);
        LinearLayout ll_jb=(LinearLayout) view.findViewById(R.id.ll_jb);
        iv_bootom1=(ImageView) view.findViewById(R.id.iv_bootom1);
        iv_bootom2=(ImageView) view.findViewById(R.id.iv_bootom2);
        tv_bootom1=(TextView)view.findViewById(R.id.tv_bootom1);
        tv_bootom2=(TextView)view.findViewById(R.id.tv_bootom2);

       // Because type is checked while inflating, setImageView must run before the view is created
       // for the swap to show.
       if(1==type){
           iv_bootom1.setImageDrawable(getResources().getDrawable(R.drawable.hd_sc));
           iv_bootom2.setImageDrawable(getResources().getDrawable(R.drawable.hd_jbb));
           tv_bootom1.setText("添加收藏");
           tv_bootom2.setText("举报问题");
       }
        ll_wx.setOnClickListener(this);
        ll_wx_pyq.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_sc.setOnClickListener(this);
        ll_jb.setOnClickListener(this);
        rl_canler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }


    public void setImageView(int type){
        this.type=type;
    }
    @Override
    public int initAnimations() {
        return R.style.dialogWindowAnim;
    }

    @Override
    public void initDialog() {
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public float initBackgroundAlpha() {
        return 0.6f;
    }

    @Override
    public void onClick(View v) {
        // Other rows reach this switch but match no case, so the dialog stays open for them.
        switch (v.getId()) {
            case R.id.ll_wx:
                dismiss();
                break;
            case R.id.ll_jb:
                dismiss();
                break;
        }
    }
}
