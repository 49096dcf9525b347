package com.evriren.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.evriren.bean.LadderCostBean;
import com.evriren.frame.ContactNumAdapter;
import com.evriren.frame.CostIntroductionAdapter;

import java.util.List;

/**
 * 对话框工具: the app's alerts, confirmations, update and privacy-policy dialogs. Each method builds
 * and shows its dialog at once.
 */
public class DialogUtil {

    private static final String PRIVACY_POLICY_URL = "http://app.example:9090/uapp/privacy/privacy_policy.html";
    private static final String USER_AGREEMENT_URL = "http://app.example:9090/uapp/privacy/user_agree.html";

    /**
     * Agreeing to the privacy policy.
     */
    public interface OnAgreeClickListener {
        void onAgreeClickListener();
    }

    /**
     * An alert with a single "确定" button.
     */
    public static void showErrorMsg(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * An alert whose confirm button runs onClick; with singleButton there is no cancel button and
     * the dialog can't be dismissed otherwise.
     */
    public static void showErrorMsgWithClick(Activity activity, String msg, String btnText, boolean singleButton,
                                             final View.OnClickListener onClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(!singleButton)
                .setPositiveButton(TextUtils.isEmpty(btnText) ? "确定" : btnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onClick != null) {
                            onClick.onClick(null);
                        }
                    }
                });
        if (!singleButton) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * A confirmation; empty title and button texts take the defaults. onOk runs on confirm.
     */
    public static void showChooseDialog(Context context, String title, String content, String okText, String cancelText,
                                        final View.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? "提示" : title)
                .setMessage(content)
                .setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onOk != null) {
                            onOk.onClick(null);
                        }
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, null)
                .show();
    }

    /**
     * A module that is not open yet (jump type "2").
     */
    public static void showBeCommingSoonDialog(Context context) {
        showErrorMsg(context, "该功能正在建设中，敬请期待");
    }

    /**
     * A module the server has switched off; alertContent is the server's notice.
     */
    public static void showSystemFaultDialog(Context context, String alertContent) {
        showErrorMsg(context, TextUtils.isEmpty(alertContent) ? "系统维护中，请稍后再试" : alertContent);
    }

    /**
     * The new-version dialog. Type 0 is a forced update: only the update button, not cancelable.
     * Type 1 is optional: "以后再说" runs onCancel.
     */
    public static void showUpdateDialog(Activity activity, int type, String content, String btnText,
                                        final View.OnClickListener onUpdate, final View.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onUpdate != null) {
                            onUpdate.onClick(null);
                        }
                    }
                });
        if (type != 0) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.onClick(null);
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * The user agreement and privacy policy, with links to both pages. "同意" stores
     * IS_READ_AND_AGREE_POLICY (WelcomeActivity then skips the dialog) and calls the listener;
     * "不同意" closes the activity.
     */
    public static void showPrivacypolicyDialog(final Activity activity, final OnAgreeClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读");
        appendLink(text, "《用户协议》", activity, USER_AGREEMENT_URL);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, PRIVACY_POLICY_URL);
        text.append("。为向您提供服务，我们需要获取电话（设备信息）和存储权限。点击“同意”即表示您已阅读并同意上述协议。");

        TextView message = new TextView(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        message.setPadding(padding, padding, padding, 0);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(Color.parseColor("#333333"));
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());

        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.putSharePre(activity, "IS_READ_AND_AGREE_POLICY", "Y");
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onAgreeClickListener();
                        }
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }

    private static void appendLink(SpannableStringBuilder text, String label, final Activity activity, final String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SysUtils.startWebActivity(activity, url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The tariff explanation of a cost calculator: the first entry is the heading, the others
     * name/value rows.
     */
    public static void showCostIntroduceDialog(Context context, List<LadderCostBean.ReValueBean.ExplainListBean> explainList) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        CostIntroductionAdapter adapter = new CostIntroductionAdapter(context);
        adapter.setDatas(explainList);
        list.setAdapter(adapter);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        list.setPadding(padding, padding, padding, 0);
        new AlertDialog.Builder(context)
                .setView(list)
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * The numbers of a contact: a click on one opens the dialer with it.
     */
    public static void showCallContactDialog(final Context context, List<String> numbers) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(list).create();
        ContactNumAdapter adapter = new ContactNumAdapter(context);
        adapter.setDatas(numbers);
        adapter.setOnItemClickListener(new ContactNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(String contactNum) {
                dialog.dismiss();
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNum)));
            }
        });
        list.setAdapter(adapter);
        dialog.show();
    }
}
