/*
 * Lets the user pick a CMP request type and shows the matching form fragment in main_fl.
 * requestData asks ProinceCityPesenter for the type list. On success the entries are appended to
 * typeList, the first one is marked and its name is shown in tv_ywlx, and setSelect shows the
 * fragment for its numeric value. Tapping rl_ywlx opens a popup over the same typeList, and
 * choosing an entry calls setSelect with that entry's id. setSelect keeps one fragment for each
 * value 0, 1, 2, 3 and 5, adding it on first use and afterwards only hiding and showing it.
 */
package com.caltelio.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.CmpTypeBean;
import com.caltelio.bean.ProinceCityInfoBean;
import com.caltelio.model.ProvinceCityInfoModle;
import com.caltelio.popupUtils.Ywlx_PopupWindow;
import com.caltelio.presenter.ProinceCityPesenter;
import com.caltelio.utils.SoftHideKeyBoardUtil;
import com.caltelio.view.fragment.Fragment1;
import com.caltelio.view.fragment.Fragment2;
import com.caltelio.view.fragment.Fragment3;
import com.caltelio.view.fragment.Fragment4;
import com.caltelio.view.fragment.Fragment6;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class CmpLaunchActivity extends BaseActivity{

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_moddle)
    TextView tv_moddle;


    @BindView(R.id.rl_ywlx)
    RelativeLayout rl_ywlx;

    @BindView(R.id.tv_ywlx)
    TextView tv_ywlx;

    /**
     * Types offered in the popup. Each id goes through Integer.parseInt before reaching setSelect,
     * so a non-numeric id throws NumberFormatException.
     */
    private List<CmpTypeBean> typeList = new ArrayList<>();
    /**
     * Cached form fragments by type value: mFragment1 to mFragment4 hold values 0 to 3, and
     * mFragment6 holds value 5.
     */
    private Fragment mFragment1;
    private Fragment mFragment2;
    private Fragment mFragment3;
    private Fragment mFragment4;
    private Fragment mFragment5;
    private Fragment mFragment6;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_cmp_launch;
    }

    @Override
    public void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        tv_moddle.setText("CMP账号发起");
    }

    private void initData(){
       typeList.add(new CmpTypeBean("0","平台账号"));
       typeList.add(new CmpTypeBean("1","平台账号+API调用权限"));
       typeList.add(new CmpTypeBean("2","API调用权限"));
       typeList.add(new CmpTypeBean("3","企业联系方式变更"));
       typeList.add(new CmpTypeBean("5","API接口调试申请"));

       typeList.get(0).isFlag = true;
       tv_ywlx.setText(typeList.get(0).name);
    }
    @Override
    public void requestData() {
         ProinceCityPesenter pesenter = new ProinceCityPesenter(this, new ProvinceCityInfoModle() {
            @Override
            public void onCallSuccess(ProinceCityInfoBean mPoolBean) {
                // With an empty type list nothing is added and no fragment is shown. typeList is
                // only appended to, so a repeated success adds its entries after the earlier ones.
                if (mPoolBean.re_value.cmpAccTypeList.size()>0){
                    for (int i = 0; i < mPoolBean.re_value.cmpAccTypeList.size(); i++) {
                        typeList.add(new CmpTypeBean(mPoolBean.re_value.cmpAccTypeList.get(i).cmpAccTypeValue,mPoolBean.re_value.cmpAccTypeList.get(i).cmpAccTypeName));
                        typeList.get(0).isFlag = true;
                        tv_ywlx.setText(typeList.get(0).name);
                    }
                  // The first server entry decides the starting form. For example, a value of "2"
                  // leads to case 2 and Fragment3.
                  setSelect(Integer.parseInt(mPoolBean.re_value.cmpAccTypeList.get(0).cmpAccTypeValue));
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        pesenter.requestCallAndSMS();
    }

    @OnClick({ R.id.iv_left, R.id.rl_ywlx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_ywlx:
                showNetPopup();
                break;
            default:
                break;
        }
    }
    private void showNetPopup(){
        // The popup reads the same typeList instance, so entries added by requestData appear in
        // it.
        Ywlx_PopupWindow qwPopupWindow = new Ywlx_PopupWindow(this, rl_ywlx, typeList);
        qwPopupWindow.setOnMenuItemClickListener(new Ywlx_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position) {
                tv_ywlx.setText(typeList.get(position).name);
                setSelect(Integer.parseInt(typeList.get(position).id));
            }
        });
    }

    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated these fields start as null, while the FragmentManager
        // may still hold fragments under these tags. Looking them up first avoids adding a second
        // copy.
        if (mFragment1 == null) mFragment1 = fm.findFragmentByTag("0");
        if (mFragment2 == null) mFragment2 = fm.findFragmentByTag("1");
        if (mFragment3 == null) mFragment3 = fm.findFragmentByTag("2");
        if (mFragment4 == null) mFragment4 = fm.findFragmentByTag("3");
        if (mFragment6 == null) mFragment6 = fm.findFragmentByTag("5");
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing form is hidden first, so at most one is visible after commit. A value
        // with no case, such as 4, leaves all of them hidden.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mFragment1 == null) {
                    mFragment1 = new Fragment1();
                    // The tag equals the value, which the tag lookups above rely on. The "key"
                    // argument carries the same value and is set before commit runs the
                    // transaction.
                    transaction.add(R.id.main_fl, mFragment1, "0");
                     Bundle bundle = new Bundle();
                     bundle.putString("key","0");
                     mFragment1.setArguments(bundle);
                } else {
                    transaction.show(mFragment1);
                }
                break;
            case 1:
                if (mFragment2 == null) {
                    mFragment2 = new Fragment2();
                    transaction.add(R.id.main_fl, mFragment2, "1");
                    Bundle bundle = new Bundle();
                    bundle.putString("key","1");
                    mFragment2.setArguments(bundle);
                } else {
                    transaction.show(mFragment2);
                }
                break;
            case 2:
                if (mFragment3 == null) {
                    mFragment3 = new Fragment3();
                    transaction.add(R.id.main_fl, mFragment3, "2");
                    Bundle bundle = new Bundle();
                    bundle.putString("key","2");
                    mFragment3.setArguments(bundle);
                } else {
                    transaction.show(mFragment3);
                }
                break;
            case 3:
                if (mFragment4 == null) {
                    mFragment4 = new Fragment4();
                    transaction.add(R.id.main_fl, mFragment4, "3");
                    Bundle bundle = new Bundle();
                    bundle.putString("key","3");
                    mFragment4.setArguments(bundle);
                } else {
                    transaction.show(mFragment4);
                }
                break;
            case 5:
                if (mFragment6 == null) {
                    mFragment6 = new Fragment6();
                    transaction.add(R.id.main_fl, mFragment6, "5");
                    Bundle bundle = new Bundle();
                    bundle.putString("key","5");
                    mFragment6.setArguments(bundle);
                } else {
                    transaction.show(mFragment6);
                }
                break;
        }
        // The hides and the add or show all take effect together through this one commit.
        transaction.commit();
    }
    private void hideFragment(FragmentTransaction transaction) {
        if (mFragment1 != null) {
            transaction.hide(mFragment1);
        }
        if (mFragment2 != null) {
            transaction.hide(mFragment2);
        }
        if (mFragment3 != null) {
            transaction.hide(mFragment3);
        }
        if (mFragment4 != null) {
            transaction.hide(mFragment4);
        }
        if (mFragment6 != null) {
            transaction.hide(mFragment6);
        }
    }
}
