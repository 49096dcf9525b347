/*
 * Dialog for choosing an approval opinion: either one saved template from a list, or free text
 * typed after ticking the dialog's own checkbox. On creation it loads the templates through
 * ApprovalTemplPresenter and shows them with SpyjAdapter. isTitleFlag, the adapter's isFlag fields
 * and the visibility of et_text together keep the two choices exclusive. Submitting reports the
 * choice to OnAddTabsClickListener with true; free text is first saved as a template through
 * ApprovalTemplAddPresenter and is reported only if that call succeeds. Deleting a template goes
 * through ApprovalTemplDelecPresenter and, on success, reports the removed content with false.
 */
package com.caltelio.repository;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.WjInfoBean;
import com.caltelio.model.ApprovalTempAddModle;
import com.caltelio.model.ApprovalTempDelectModle;
import com.caltelio.model.ApprovalTempModle;
import com.caltelio.presenter.ApprovalTemplAddPresenter;
import com.caltelio.presenter.ApprovalTemplDelecPresenter;
import com.caltelio.presenter.ApprovalTemplPresenter;
import com.caltelio.repository.bean.ApprovalTemplListBeans;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.caltelio.wjdialog.BaseFragmentDialog;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class YjFragmentDialog extends BaseFragmentDialog {
    ImageView iv_close;
    private String userId;
    private TextView tv_commint;
    private EditText et_text;
    private ImageView iv_checkBOx;
    private RecyclerView wjRecyclerView;
    private SpyjAdapter adapter;
    /**
     * Shared with the adapter, so removing an entry here also removes it from the adapter's data.
     */
    private List<ApprovalTemplListBeans.ReValueBean.TempListBean> list;
    private WjInfoBean bean;
    private OnAddTabsClickListener mOnAddTabsClickListener;
    /**
     * Content of the template picked last; null until a template checkbox is tapped.
     */
    private String slectInfos;
    /**
     * True while the free-text choice is active, false while a template is chosen.
     */
    private boolean isTitleFlag;
    private Dialog logingDialog;

    public void setPaperId(WjInfoBean bean) {
        this.bean = bean;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        userId = PreferencesUtils.getSharePreStr(getActivity(), "STAR_USER_ID");
        View view = inflater.inflate(R.layout.dialog_yjsp, null);
        tv_commint = view.findViewById(R.id.tv_commint);
        et_text = view.findViewById(R.id.et_text);
        iv_checkBOx = view.findViewById(R.id.iv_checkBOx);
        wjRecyclerView = view.findViewById(R.id.wjRecyclerView);
        wjRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        wjRecyclerView.setNestedScrollingEnabled(false);

        iv_close = view.findViewById(R.id.iv_close);
        // One loading dialog is created here and reused by the add and delete requests.
        logingDialog = DialogUtils.createLogingDialog(getActivity());

        iv_checkBOx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to free text: ticks this box, shows the edit field and clears all
                // template selections. The adapter is null until a non-empty template list has
                // loaded.
                iv_checkBOx.setImageResource(R.drawable.i_select);
                et_text.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setTitleFlag();
                }
                isTitleFlag = true;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YjFragmentDialog.this.dismiss();
            }
        });

        tv_commint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free text must be non-blank after trimming. In template mode slectInfos is sent
                // as is, and it is null if no template was picked.
                if (isTitleFlag) {
                    if (!TextUtils.isEmpty(et_text.getText().toString().trim())) {
                        requestCommintData();
                    } else {
                        ToastUtils.showTextToast(getActivity(), "内容不能为空");
                    }
                } else {
                    // The listener is called without a null check, so setOnAddTabsClickListener
                    // must be called before the user can submit.
                    mOnAddTabsClickListener.setSelectTabs(true, slectInfos);
                }
            }
        });
        et_text.setOnTouchListener(onTouchListener);
        requestData();
        return view;
    }

    private void requestCommintData() {
        if (logingDialog != null) {
            logingDialog.show();
        }

        ApprovalTemplAddPresenter approvalTemplAddPresenter = new ApprovalTemplAddPresenter(getActivity(), new ApprovalTempAddModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // Reports the trimmed text as it reads when the response arrives, not when the
                // request was sent.
                mOnAddTabsClickListener.setSelectTabs(true, et_text.getText().toString().trim());
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        approvalTemplAddPresenter.requestCallAndSMS("1", et_text.getText().toString().trim());
    }

    private void requestData() {
        ApprovalTemplPresenter presenter = new ApprovalTemplPresenter(getActivity(), new ApprovalTempModle() {
            @Override
            public void onCallSuccess(ApprovalTemplListBeans mPoolBean) {
                // An empty result creates no adapter, so the list stays blank and the free-text
                // box is the only choice.
                list = mPoolBean.re_value.tempList;
                if (list.size() > 0) {
                    adapter = new SpyjAdapter(getActivity(), list, new SpyjAdapter.OnTitleCheckBoxListener() {
                        @Override
                        public void OnTitleClick(String infos) {
                            slectInfos = infos;
                            iv_checkBOx.setImageResource(R.drawable.i_normal);
                            et_text.setVisibility(View.GONE);
                            et_text.setText("");
                            isTitleFlag = false;
                        }
                    }, new SpyjAdapter.OnDelectInfosListener() {
                        @Override
                        public void OnDelectClick(int position) {
                            // Deletion waits for the server; the row is removed only in the
                            // success callback of requestDelectData.
                            requestDelectData(position);
                        }
                    });
                    wjRecyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        presenter.requestCallAndSMS("1");
    }

    private void requestDelectData(final int position) {

        if (logingDialog != null) {
            logingDialog.show();
        }
        ApprovalTemplDelecPresenter delecPresenter = new ApprovalTemplDelecPresenter(getActivity(), new ApprovalTempDelectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // Reads the content before removing the entry, because after the removal this
                // position holds the next entry or is past the end.
                mOnAddTabsClickListener.setSelectTabs(false, list.get(position).templateContent);
                list.remove(position);
                // Redraws every row so the positions kept by the adapter's click handlers match
                // the shorter list.
                adapter.notifyDataSetChanged();
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        // The server delete uses templateId, while the listener is given templateContent.
        delecPresenter.requestCallAndSMS(list.get(position).templateId);
    }

    @Override
    public int initAnimations() {
        return R.style.top_dialog;
    }

    @Override
    public void initDialog() {
        // Outside taps do not close the dialog; in this class only iv_close dismisses it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public float initBackgroundAlpha() {
        return 0.6f;
    }

    /**
     * Attached to et_text. While a finger is down the parent may not intercept touches, so the
     * field can scroll its own text; returning false leaves normal EditText handling in place.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //按下时禁止父控件拦截事件，抬起时恢复
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

    /**
     * Returns false when the text height equals the visible height. Otherwise it returns true if
     * the text is scrolled down or not yet at the bottom. E.g. text 300 and visible 200 give a
     * difference of 100; scrollY 0 gives 0 < 99, so true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //总高度
        int scrollRange = editText.getLayout().getHeight();
        //除去pading外的显示高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    public void setOnAddTabsClickListener(OnAddTabsClickListener mOnAddTabsClickListener) {
        this.mOnAddTabsClickListener = mOnAddTabsClickListener;
    }

    /**
     * isSelect is true when an opinion is chosen or saved, and false when a template has been
     * deleted, with content naming the entry.
     */
    public interface OnAddTabsClickListener {
        void setSelectTabs(boolean isSelect, String content);
    }
}
