/*
 * Shows a vertical list in a RecyclerView spaced by the m4dp dimension and filled by a
 * TwDetailsAdapter that reports taps on an item's left icon back to this fragment. getInstance
 * creates the fragment with the given string stored under the key "id" in its arguments. On such a
 * tap the fragment opens a drop-down menu anchored to the tapped ImageView, holding one entry with
 * an icon over a dimmed background, and choosing that entry shows a toast.
 */
package com.caltelio.repository.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.caltelio.repository.adapter.TwDetailsAdapter;
import com.caltelio.repository.pop_view.TopLeftMenu;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.exmine_pop.MenuItem;
import com.caltelio.view.fragment.BaseFragment;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentTwDetails extends BaseFragment implements TwDetailsAdapter.OnItemLeftDialogClickListener {
    @BindView(R.id.myQuzi_recyclerView)
    RecyclerView myQuzi_recyclerView;
    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_hdcg;
    }

    @Override
    public void initView() {
        myQuzi_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int)getResources().getDimension(R.dimen.m4dp));
        recyclerViewDecoration.setBottomSpace(true);
        myQuzi_recyclerView.addItemDecoration(recyclerViewDecoration);
    }

    /**
     * 获取类实例，并设置参数
     */
    public static FragmentTwDetails getInstance(String params) {
        Bundle bundle = new Bundle();//创建Bundle对象
        //存储数据
        bundle.putString("id", params);
        FragmentTwDetails fra = new FragmentTwDetails();
        fra.setArguments(bundle);//设置参数
        return fra;
    }

    /**
     * 获取参数的方法
     */
    @Override
    public void setArguments(Bundle bundle) {
        // bundle must not be null, since getString is called on it next.
        super.setArguments(bundle);
        bundle.getString("id");
    }

    @Override
    public void requestData() {
        // Passing this registers the fragment as the adapter's listener, which is how
        // OnLeftClickItem gets called.
        TwDetailsAdapter adapter = new TwDetailsAdapter(getActivity(),this);
        myQuzi_recyclerView.setAdapter(adapter);

    }

    @Override
    public void OnLeftClickItem(ImageView leftDian, String docid, String time) {
        // A new menu is built on each tap, so no state carries over between taps.
        TopLeftMenu mTopRightMenu = new TopLeftMenu(getActivity());
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.tw_jb, "举报"));
        mTopRightMenu
                .setHeight(0)
                .setWidth(0)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.LEFT_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopLeftMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // The menu holds one item, so only position 0 leads to a toast; other
                        // positions do nothing.
                        switch (position) {
                            case 0:
                                ToastUtils.showTextToast(getActivity(), "夜里做了个美丽的梦");
                                break;

                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(leftDian, 0, 10);
    }
}
