/*
 * Edits three text fields for a record identified by the "projectId" extra. The "type" extra
 * selects which three labels and which KhtypeBean fields are used. Each box scrolls its own text
 * inside the enclosing layout. Save reads the three boxes into the fields for the current type and
 * sends them; on re_code "0" it returns result code 6 and closes.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.KhtypeBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.KhbjModle;
import com.caltelio.presenter.KhbjPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;

public class BjActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.et_depict)
    EditText et_depict;
    @BindView(R.id.et_depict1)
    EditText et_depict1;
    @BindView(R.id.et_depict2)
    EditText et_depict2;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * painText, demandText and sebsitiveText are filled only when type is "1"; the view*Text
     * fields below are filled only otherwise.
     */
    private String type, projectId, painText, demandText, sebsitiveText;
    private Dialog logingDialog;
    private String viewPathText, viewProjectText, viewKeyPersonText;
    /**
     * bean comes from the "KhtypeBean" extra and is read in initView without a null check.
     */
    private KhtypeBean bean;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_bj;
    }

    @Override
    public void initView() {
        try {
            type = getIntent().getStringExtra("type");
            projectId = getIntent().getStringExtra("projectId");
            bean = (KhtypeBean) getIntent().getSerializableExtra("KhtypeBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type "1" shows the bean fields one/two/three; any other type, including null, shows
        // b_one/b_two/b_three in the same three boxes.
        if ("1".equals(type)) {
            tv_one.setText("痛点");
            tv_two.setText("需求点");
            tv_three.setText("敏感点");
            et_depict.setText(bean.one);
            et_depict1.setText(bean.two);
            et_depict2.setText(bean.three);
        } else {
            tv_one.setText("项目视图");
            tv_two.setText("路径视图");
            tv_three.setText("关键人视图");
            et_depict.setText(bean.b_one);
            et_depict1.setText(bean.b_two);
            et_depict2.setText(bean.b_three);
        }
        tv_right.setVisibility(View.VISIBLE);
        tvMiddle.setText("编辑");
        tv_right.setText("保存");
        initScroListener();
    }


    /**
     * 初始化 textView文字的滚动监听事件
     */
    private void initScroListener() {
        // While a box has text to scroll, the parent is asked not to intercept touches, so a drag
        // scrolls the box instead of the page. The request is released on ACTION_UP. Returning
        // false leaves normal EditText touch handling (cursor, focus) in place.
        et_depict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_depict) {
                    if (canVerticalScroll(et_depict)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        et_depict1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_depict1) {
                    if (canVerticalScroll(et_depict1)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        et_depict2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_depict2) {
                    if (canVerticalScroll(et_depict2)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_right:
                // Since type never changes after initView, the fields for the other type are never
                // assigned and reach the request as null.
                if ("1".equals(type)) {
                    painText = et_depict.getText().toString().trim();
                    demandText = et_depict1.getText().toString().trim();
                    sebsitiveText = et_depict2.getText().toString().trim();
                } else {
                    viewProjectText = et_depict.getText().toString().trim();
                    viewPathText = et_depict1.getText().toString().trim();
                    viewKeyPersonText = et_depict2.getText().toString().trim();
                }
                requestCommintData();
                break;
        }
    }

    /**
     * The loading dialog is dismissed on both success and error; on error nothing is shown to the
     * user, and the screen stays open.
     */
    private void requestCommintData() {
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        KhbjPresenter khbjPresenter = new KhbjPresenter(this, new KhbjModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    setResult(6, intent);
                    BjActivity.this.finish();
                } else {
                    ToastUtils.showTextToast(BjActivity.this,mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }


            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        // All six text fields are always passed; the server gets type and can tell which three
        // carry values.
        khbjPresenter.requestCallAndSMS(projectId, type, painText, demandText, sebsitiveText, viewProjectText, viewKeyPersonText, viewPathText);
    }

    /**
     * 判断TextView是否可以滑动
     *
     * @param editText
     * @return true:可以滚动   false:不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // An exact fit means there is nothing to scroll; the parent then keeps the gesture.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
