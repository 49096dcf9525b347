/*
 * A demo screen where tapping the title picks a two-level scene category. The first tap fetches
 * the categories through CJPresenter and fills two parallel lists, one of parent names and one of
 * child lists, then opens a two-column options picker. Later taps reuse the filled lists and open
 * the picker at once. The chosen pair is written back to the title as "parent-child".
 */
package com.caltelio.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.adapter.CommentAdapter;
import com.caltelio.bean.ChangJBean;
import com.caltelio.bean.ProvinceBean;
import com.caltelio.model.CJModle;
import com.caltelio.presenter.CJPresenter;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;

public class DemoActivity extends BaseActivity {

    private TextView tvTitle;
    /**
     * Kept parallel: options2Items.get(i) holds the children of options1Items.get(i), which the
     * picker and the select handler both rely on.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fetch that failed or returned a non-zero code leaves the lists empty, so the
                // next tap tries the fetch again.
                if(options1Items.size() == 0){
                    showBootomDialog();
                }else{
                    setCJData();
                }
            }
        });
    }

    private void showBootomDialog() {
        CJPresenter cjPresenter = new CJPresenter(this, new CJModle() {
            @Override
            public void onCJSuccess(ChangJBean mPoolBean) {
                // Only re_code "0" fills the lists and opens the picker; other codes do nothing.
                if ("0".equals(mPoolBean.re_code)) {
                   // Both lists are cleared together so their indexes stay aligned; each
                   // ProvinceBean gets its loop index i as its id.
                   options1Items.clear();
                   options2Items.clear();
                   for(int i=0;i<mPoolBean.re_value.sceneTypeList.size();i++){
                       options1Items.add(new ProvinceBean(i, mPoolBean.re_value.sceneTypeList.get(i).sceneValue));

                       ArrayList<String> options2Items_01 = new ArrayList<>();
                       for(int j=0;j<mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.size();j++){
                           options2Items_01.add(mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.get(j));
                       }
                       options2Items.add(options2Items_01);
                   }
                    setCJData();
                }
            }

            @Override
            public void onCJError(String mMassage) {

            }
        });
        cjPresenter.requestCJ();
    }

    private void setCJData(){
        OptionsPickerView pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2);
                tvTitle.setText(tx);
            }
        }).setTitleText("应用场景").setTitleSize(14).
                setTitleColor(getResources().getColor(R.color.tab_text_normal)).setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();

        // Passing both lists links the columns, so the second column shows the children of the row
        // picked in the first.
        pvOptions3.setPicker(options1Items, options2Items);
        pvOptions3.show();
    }

    @Override
    public void requestData() {
        CommentAdapter commentAdapter = new CommentAdapter(this);
    }
}
