/*
 * Shows one answer's details. initView fills a list of three image addresses, sets a fixed text
 * block and prepares a vertical image list with nested scrolling off. requestData then hands that
 * list to HdImageAdapter2. In the top bar, the left icon closes the screen and the right icon
 * opens a share dialog, while the ll_look_all row opens MyQuizDetailsActivity2.
 */
package com.caltelio.repository;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.repository.adapter.HdImageAdapter2;
import com.caltelio.repository.text_view.ExpandableTextView2;
import com.caltelio.repository.view.ShareFragmentDialog;
import com.caltelio.view.activity.BaseActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class MyHd_Details_Activity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_look_all)
    LinearLayout ll_look_all;
    @BindView(R.id.expandableTextView2)
    ExpandableTextView2 mETV;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;
    /**
     * Created in initView and read by requestData, so requestData has to run after initView;
     * otherwise HdImageAdapter2 receives null.
     */
    private List<String> selectPathList;
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_hd_details;
    }

    @Override
    public void initView() {
        selectPathList = new ArrayList<>();
        selectPathList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561543697818&di=3c1626e44763fd8df1fd681b5ef3eb86&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fdf9c608cdc843e6fb6ef6d145cd69b14c9b79ca55968d-3UmfMm_fw658");
        selectPathList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561543737357&di=e202cad2d3d4298fd111fefb32adf497&imgtype=0&src=http%3A%2F%2Fs1.sinaimg.cn%2Fmw690%2F006fmRRJzy745Jb6KxG00%26690");
        selectPathList.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1617065533,4084430856&fm=26&gp=0.jpg");
        String text = "陌生的城市啊熟悉的角落里也曾伤心流泪也曾黯然心碎不管将要面对什么样的结局，在漫天风沙里望着你远去,我尽悲伤的不能自己，多想送君千里，知道山穷水尽，一生和你相遇";

        mETV.setText(text);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling disabled, the list does not hand its scroll deltas to a
        // nested-scrolling parent.
        imageRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
        // The adapter receives the three addresses filled in initView.
        HdImageAdapter2 adapter = new HdImageAdapter2(this, selectPathList);
        imageRecyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.iv_left,R.id.iv_right,R.id.ll_look_all})
    public void onViewClicked(View view) {
        // The three cases match the three ids in the annotation above. Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showShareDialog();
                break;
            case R.id.ll_look_all:
                //查看所有
                Intent intent=new Intent(this,MyQuizDetailsActivity2.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Each tap builds a new dialog, passes 1 to setImageView and shows it with this activity as
     * host. MyQuizDetailsActivity2 makes the same three calls.
     */
    private void showShareDialog() {
        ShareFragmentDialog shareFragmentDialog = new ShareFragmentDialog();
        shareFragmentDialog.setImageView(1);
        shareFragmentDialog.showDialog(this);
    }
}
