/*
 * Static factories that build and configure Android Dialogs but never show them, so the caller
 * must call show() and later dismiss() on the returned object. Every dialog drops its title bar,
 * inflates one layout and then sets its window animation. Several are full-width sheets pushed to
 * the bottom of the screen that forward each button click to a listener supplied by the caller.
 * Others are info panels that dismiss themselves, a confirm box centred at four fifths of the
 * screen width, and a loading dialog. No state is kept between calls, so each call returns a new,
 * independent Dialog.
 */
package com.caltelio.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.B_Details_Bean;
import com.evriren.frame.zswlinternal.R;

public class DialogUtils {

    /**
     * Builds a bottom sheet with two number entries and a cancel button, all sent to the same
     * listener, which must tell them apart by the clicked View. For each number, a non-empty value
     * replaces the entry's text and an empty string hides the entry. A null value matches neither
     * branch, so the entry stays visible with its layout text.
     */
    public static Dialog createNavigationDialog(Context context,
            View.OnClickListener listener, String phoneNum, String fxPhone) {
        final Dialog dialog = new Dialog(context,R.style.BoDialog);
        // requestWindowFeature has to run before setContentView, because the platform throws once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null, false);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_phone1 = (TextView) view.findViewById(R.id.tv_phone1);
        tv_cancel.setOnClickListener(listener);
        tv_phone.setOnClickListener(listener);
        tv_phone1.setOnClickListener(listener);
        if (phoneNum != null && !"".equals(phoneNum)) {
            tv_phone.setText(phoneNum);
        }else if("".equals(phoneNum)){
            tv_phone.setVisibility(View.GONE);
        }
        if (fxPhone != null && !"".equals(fxPhone)) {
            tv_phone1.setText(fxPhone);
        }else if("".equals(fxPhone)){
            tv_phone1.setVisibility(View.GONE);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();// 一些属性，位置
        // wl is the window's own attribute object, so later changes to it still apply to this
        // window.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the full display height pushes the sheet as far down as the window manager
        // allows, so it sits against the bottom edge.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        window.setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
        window.setAttributes(wl);
        // Width and height are changed after setAttributes, so onWindowAttributesChanged passes
        // them back to the dialog: full screen width, height fitted to the content.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }

    /**
     * Builds a bottom action sheet whose rows depend on TYPE. Only the empty string hides the
     * optional rows and their dividers, leaving tv_title3 and cancel. Any other value, null
     * included, shows every row. All six text views report to the one listener.
     */
    public static Dialog createRightDialog(Context context, String TYPE,View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context,R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bootom_right, null, false);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_title =  (TextView) view.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
        TextView tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
        TextView tv_title3 = (TextView) view.findViewById(R.id.tv_title3);
        TextView tv_xgxm =  (TextView) view.findViewById(R.id.tv_xgxm);
        View view1 =  view.findViewById(R.id.view1);
        View view2 =  view.findViewById(R.id.view2);
        View view3 =  view.findViewById(R.id.view3);
        View view4 =  view.findViewById(R.id.view4);
        // The else branch sets every row back to VISIBLE, so the result never depends on what the
        // layout declares for these views.
        if("".equals(TYPE)){
            tv_xgxm.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
            tv_title2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        }else{
            tv_xgxm.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);
            tv_title2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        }
        tv_cancel.setOnClickListener(listener);
        tv_title.setOnClickListener(listener);
        tv_title1.setOnClickListener(listener);
        tv_title2.setOnClickListener(listener);
        tv_title3.setOnClickListener(listener);
        tv_xgxm.setOnClickListener(listener);
        dialog.setContentView(view);
        Window window = dialog.getWindow();// 一些属性，位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        window.setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
        window.setAttributes(wl);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }
    /**
     * Builds a bottom sheet from dialog_right with no click handlers attached, so it closes only
     * through the window's own cancel handling or a dismiss call from the caller. Its placement
     * matches the other sheets, but it uses dialogRightWindowAnim.
     */
    public static Dialog createRigntDialog(Context context) {
        final Dialog dialog = new Dialog(context,R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_right, null, false);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_phone1 = (TextView) view.findViewById(R.id.tv_phone1);

        dialog.setContentView(view);
        Window window = dialog.getWindow();// 一些属性，位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        window.setWindowAnimations(R.style.dialogRightWindowAnim);// 添加动画
        window.setAttributes(wl);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }

    /**
     * Builds a three-choice bottom sheet (two options and cancel) from dialog_photo, all
     * forwarding to the caller's listener. createCYDialog inflates the same layout with the same
     * ids, so a listener shared by both cannot tell them apart by id alone.
     */
    public static Dialog createPhotoDialog(Context context,
            View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context,R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null, false);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_photograph = (TextView) view.findViewById(R.id.tv_photograph);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        tv_cancel.setOnClickListener(listener);
        tv_photograph.setOnClickListener(listener);
        tv_photo.setOnClickListener(listener);
        dialog.setContentView(view);
        Window window = dialog.getWindow();// 一些属性，位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        window.setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
        window.setAttributes(wl);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }

    /**
     *  加载dialog
     */
    public static Dialog createLogingDialog(Context context) {
        final Dialog dialog = new Dialog(context,R.style.logingDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.view_tips_loading, null, false);
        dialog.setContentView(view);
        // A touch outside the dialog does not close it, so a loading indicator stays up until the
        // caller dismisses it. The back key still cancels it because the Dialog keeps its default
        // cancelable setting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.BoDialog);
        return dialog;
    }

    /**
     * Builds a top info panel for a SonInfo item. bean must not be null, because its fields are
     * read without a check. typeId "2" shows the approver row and a coloured opinion line. "3"
     * shows only the support-detail text. Any other value leaves the layout's default visibility
     * and only sets the heading.
     */
    public static Dialog createTop(Context context,String typeId,B_Details_Bean.ReValueBean.SupportInfoListBean.SupportStateListBean.SonInfo bean) {
        final Dialog dialog = new Dialog(context,R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_info, null, false);
        RelativeLayout tvCleaner = (RelativeLayout) view.findViewById(R.id.tv_cleaner);
        // The close area dismisses the dialog directly, so callers don't need a listener for this
        // panel.
        tvCleaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_sonTitleText = (TextView)view.findViewById(R.id.tv_sonTitleText);
        TextView  tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        TextView  tv_name = (TextView) view.findViewById(R.id.tv_name);
        LinearLayout ll_name = (LinearLayout) view.findViewById(R.id.ll_name);//姓名审批人布局

        TextView tv_zc_details = (TextView) view.findViewById(R.id.tv_zc_details);//支撑详情

        tv_sonTitleText.setText(bean.sonTitleText);
        if("2".equals(typeId)){
            ll_name.setVisibility(View.VISIBLE);
            tv_zc_details.setVisibility(View.GONE);
            tv_name.setText(bean.sonSupportUserName);
            // Java string concatenation turns a null sonApprovalText into the text "null", so the
            // span always covers at least four characters.
            String str = "\u5ba1\u6279\u610f\u89c1\uff1a" + bean.sonApprovalText;
            SpannableStringBuilder mSpannable = new SpannableStringBuilder(str);
            // The fixed prefix is five characters, so the colour span runs from index 5 to the
            // end. For example, a two-character opinion gives a length of 7 and a span from 5 to
            // 7. SPAN_EXCLUSIVE_INCLUSIVE also colours text that is later appended at the end.
            mSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rz_text_title)), 5, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//5 为前缀“审批意见：”的长度，其后的文字转色
            tv_desc.setText(mSpannable);
        }else if("3".equals(typeId)){
            tv_zc_details.setVisibility(View.VISIBLE);
            ll_name.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
            // sonSupDetails is concatenated the same way as in the "2" branch, with the same
            // five-character prefix.
            String str = "\u652f\u6491\u8be6\u60c5\uff1a" + bean.sonSupDetails;
            SpannableStringBuilder mSpannable = new SpannableStringBuilder(str);
            mSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rz_text_title)), 5, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//5 为前缀“支撑详情：”的长度，其后的文字转色
            tv_zc_details.setText(mSpannable);
        }


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.top_dialog);
        return dialog;
    }


    /**
     * Builds a centred yes/no box whose title depends on type: 1 selects the first prompt and
     * every other value selects the second. Both buttons go to the caller's listener, which sees
     * the btnPositive and btnNegative views.
     */
    public static Dialog createCz(Context context,
            View.OnClickListener listener,int type) {
        final Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.layout_prepaydialog, null, false);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btnPositive);
        TextView btn_sure = (TextView) view.findViewById(R.id.btnNegative);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        if(1 == type ){
            tvTitle.setText("\u662f\u5426\u9700\u8981\u50ac\u529e\uff1f");
        }else{
            tvTitle.setText("\u662f\u5426\u9700\u8981\u7ec8\u6b62\uff1f");
        }
        btn_cancel.setOnClickListener(listener);
        btn_sure.setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        /************* 设置dialog在屏幕中间 *************/
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        // Of the two animation calls, the later one sets the animation the window uses.
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        // The multiplication runs before the integer division, so a 1080-pixel-wide screen gives
        // 4320 / 5 = 864 pixels. The height stays whatever the style and layout give.
        lp.width = d.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Shows desc in a top panel with a dismiss button. The ScrollingMovementMethod lets text
     * longer than the view's height scroll inside the TextView, not grow the dialog.
     */
    public static Dialog createZB(Context context, String desc) {
        final Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_zb, null, false);
        TextView tv_zc_details = (TextView) view.findViewById(R.id.tv_zc_details);
        tv_zc_details.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        tv_zc_details.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_zc_details.setText(desc);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.top_dialog);
        return dialog;
    }

    /**
     * Uses the same layout as createZB but can replace the heading. A null or empty title keeps
     * the layout's own heading text, while desc is always set.
     */
    public static Dialog createPf(Context context, String title, String desc) {
        final Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_zb, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        TextView tv_zc_details = (TextView) view.findViewById(R.id.tv_zc_details);
        tv_zc_details.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        tv_zc_details.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_zc_details.setText(desc);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.top_dialog);
        return dialog;
    }

    /**
     * Reuses the dialog_photo bottom sheet and relabels its two option rows. Click routing is the
     * same as in createPhotoDialog, so the listener gets the tv_photograph and tv_photo views for
     * the two choices.
     */
    public static Dialog createCYDialog(Context context,
            android.view.View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context,R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null, false);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_photograph = (TextView) view.findViewById(R.id.tv_photograph);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        tv_photograph.setText("\u5185\u90e8\u6210\u5458");
        tv_photo.setText("\u5916\u90e8\u6210\u5458");
        tv_cancel.setOnClickListener(listener);
        tv_photograph.setOnClickListener(listener);
        tv_photo.setOnClickListener(listener);
        dialog.setContentView(view);
        Window window = dialog.getWindow();// 一些属性，位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        window.setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
        window.setAttributes(wl);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }

    /**
     * Shows desc in a top panel that closes through rl_delect or an outside touch. A null desc
     * leaves the layout's placeholder text in place, while an empty string clears it.
     */
    public static Dialog createYY(Context context, String desc) {
        final Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sp_infos, null, false);
        TextView  tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        RelativeLayout rl_delect = (RelativeLayout) view.findViewById(R.id.rl_delect);
        if(desc != null){
            tv_desc.setText(desc);
        }
        rl_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.top_dialog);
        return dialog;
    }

}
