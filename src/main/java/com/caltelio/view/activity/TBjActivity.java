/*
 * Shows a read-only summary of three items taken from the KhtypeBean passed in the launching
 * Intent. initView reads the bean and sets the title. requestData labels three rows and fills them
 * with the bean's one, two and three values, so it depends on initView having run first. The left
 * icon closes the screen.
 */
package com.caltelio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.KhtypeBean;
import com.evriren.frame.zswlinternal.R;

public class TBjActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;

    @BindView(R.id.et_depict)
    TextView et_depict;
    @BindView(R.id.et_depict1)
    TextView et_depict1;
    @BindView(R.id.et_depict2)
    TextView et_depict2;

    /**
     * Set in initView and read in requestData; it is not updated after that.
     */
    private KhtypeBean bean;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_tbj;
    }

    @Override
    public void initView() {
        // The caller must put a KhtypeBean under this key, because requestData reads bean.one and
        // the others with no null check.
        bean = (KhtypeBean) getIntent().getSerializableExtra("KhtypeBean");
        tvMiddle.setText("需求摘要");
    }

    @Override
    public void requestData() {
        tv_one.setText("痛点");
        tv_two.setText("需求点");
        tv_three.setText("敏感点");
        et_depict.setText(bean.one);
        et_depict1.setText(bean.two);
        et_depict2.setText(bean.three);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only iv_left is listed in @OnClick, so it is the only id that reaches this switch.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }


}
