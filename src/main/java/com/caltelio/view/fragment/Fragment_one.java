/*
 * Shows one product's base information, passed in as a serializable bean, in a fixed set of text
 * views. No request is made: requestData just copies the bean's fields into the views. Tapping
 * tv_bootom_desc saves "1" under the STARCER_TYPE preference, then opens CerStepOneActivity with
 * the card's iccid. Arguments must be attached, normally through getInstance, before requestData
 * runs or the tap happens, since both dereference the bean.
 */
package com.caltelio.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltelio.bean.ZTG_Bean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.certif.CerStepOneActivity;
import com.evriren.util.PreferencesUtils;

public class Fragment_one extends BaseFragment {


    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_cp_name)
    TextView tv_cp_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_cp_state)
    TextView tv_cp_state;
    @BindView(R.id.tv_bootom_name)
    TextView tv_bootom_name;
    @BindView(R.id.tv_bootom_desc)
    TextView tv_bootom_desc;
    @BindView(R.id.tv_cp_id)
    TextView tv_cp_id;
    @BindView(R.id.tv_cp_bm)
    TextView tv_cp_bm;
    @BindView(R.id.tv_cp_sxsj)
    TextView tv_cp_sxsj;
    @BindView(R.id.tv_cq_khbm)
    TextView tv_cq_khbm;
    @BindView(R.id.tv_ffms)
    TextView tv_ffms;
    @BindView(R.id.tv_ktsj)
    TextView tv_ktsj;
    @BindView(R.id.tv_jhsj)
    TextView tv_jhsj;
    @BindView(R.id.tv_smztjbs)
    TextView tv_smztjbs;
    @BindView(R.id.tv_kpmc)
    TextView tv_kpmc;
    @BindView(R.id.tv_klx)
    TextView tv_klx;
    /**
     * Set from the "prodBaseInfo" argument in setArguments. It stays null if no arguments were
     * given, and requestData and the click handler both dereference it.
     */
    private ZTG_Bean.ReValueBean.ProdBaseInfoBean prodBaseInfo;
    private String iccId;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_one;
    }

    @Override
    public void initView() {
        tv_bootom_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before the activity starts, so CerStepOneActivity can
                // already read the "1" value.
                PreferencesUtils.putSharePre(getActivity(), "STARCER_TYPE", "1");
                Intent intent = new Intent(getActivity(), CerStepOneActivity.class);
                intent.putExtra("ICCID", prodBaseInfo.iccid);
                // The extra "flag" is sent with the value "flag".
                intent.putExtra("flag", "flag");
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {

        // Each view gets one bean field; the trailing comments give the Chinese meaning of each
        // field.
        tv_card.setText(prodBaseInfo.iccid);       //卡号
        tv_city.setText(prodBaseInfo.commonRegionName);             //城市
        tv_name.setText(prodBaseInfo.custName);   //客户名
        tv_cp_name.setText(prodBaseInfo.productName);//产品名称
        tv_number.setText(prodBaseInfo.phoneNum); //号码
        tv_cp_state.setText(prodBaseInfo.prodStatusName);//状态
        tv_bootom_name.setText(prodBaseInfo.userCustName);   //底部客户名称
        tv_cp_id.setText(prodBaseInfo.prodInstId);//产品id
        tv_cp_bm.setText(prodBaseInfo.productNbr); //产品编码
        tv_cp_sxsj.setText(prodBaseInfo.prodStartDt);//生效时间
        tv_cq_khbm.setText(prodBaseInfo.custNumber);//客户编码
        tv_ffms.setText(prodBaseInfo.paymentModeCdName);   //付费模式
        tv_ktsj.setText(prodBaseInfo.openTime);//开通时间
        tv_jhsj.setText(prodBaseInfo.activeTime);//激活时间
        tv_smztjbs.setText(prodBaseInfo.stopflagName);//停机标识
        tv_kpmc.setText(prodBaseInfo.mktResourceName);//卡品名称
        tv_klx.setText(prodBaseInfo.mktResourceTypeName); //卡类型
    }

    /**
     * 获取实例
     */
    public static Fragment_one getInstance(ZTG_Bean.ReValueBean.ProdBaseInfoBean prodBaseInfo) {
        Bundle bundle = new Bundle();
        // The bean travels through the Bundle as a Serializable under "prodBaseInfo", which
        // setArguments reads back.
        bundle.putSerializable("prodBaseInfo", prodBaseInfo);
        Fragment_one fra = new Fragment_one();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads the bean back from the "prodBaseInfo" key and casts it to ProdBaseInfoBean. A null
        // Bundle would throw here, because args is dereferenced.
        prodBaseInfo = (ZTG_Bean.ReValueBean.ProdBaseInfoBean) args.getSerializable("prodBaseInfo");

    }
}
