/*
 * Shows a directory of employees loaded through AddressBookPresenter. initView sets the title, the
 * loading state and the list layout, and requestData starts the load. The presenter answers
 * through onSuccess, which fills the list, or onError, which shows a retry screen. Tapping a row
 * opens BookDetailsActivity, and the search bar opens SerchAddressBookActivity.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.AddressBookAdapter;
import com.caltelio.bean.AddressBookBean;
import com.caltelio.model.AddressBookModle;
import com.caltelio.presenter.AddressBookPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class AddressBookActivity extends BaseActivity implements AddressBookModle, AddressBookAdapter.OnItemCheckListener {

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.book_recyclerView)
    RecyclerView book_recyclerView;
    @BindView(R.id.serch)
    LinearLayout serch;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    private AddressBookPresenter presenter;
    private AddressBookAdapter adapter;
    /**
     * Set on each successful load, and row taps index into it by adapter position.
     */
    private List<AddressBookBean.ReValueBean.EmpListBean> list;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initView() {
        tvMiddle.setText("通讯录");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        book_recyclerView.setLayoutManager(new LinearLayoutManager(AddressBookActivity.this, LinearLayoutManager.VERTICAL, false));
        presenter=new AddressBookPresenter(AddressBookActivity.this,this);
    }

    @Override
    public void requestData() {
        presenter.requestCallAndSMS();
    }

    @OnClick({R.id.serch, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serch:
                startActivity(new Intent(this,SerchAddressBookActivity.class));
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void OnItemCheck(int position) {

          // The row's DEPARMENT value is passed under the extra key "deparment".
          Intent it=new Intent(this,BookDetailsActivity.class);
        it.putExtra("deparment",list.get(position).DEPARMENT);
        startActivity(it);
    }

    @Override
    public void onSuccess(AddressBookBean mPoolListBean) {
        // The presenter sends any re_code other than "0" to onError.
        if("0".equals(mPoolListBean.re_code)){
            // An empty list shows the empty state with its reload button hidden. Each success
            // replaces the list and creates a new adapter.
            if(mPoolListBean.re_value.empList.size()>0){
                list=mPoolListBean.re_value.empList;
                adapter=new AddressBookAdapter(this,list,this);
                book_recyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            }else{
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        // Every error shows the no-network state. Reload switches back to loading and calls
        // requestData again.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
