/*
 * Shows a dialog with two four-column grids for managing channel tabs: the upper grid holds the
 * user's chosen channels and the lower grid holds channels that can be added. initView binds the
 * views and calls initData, which fetches both lists for the phone number stored in preferences
 * and builds both adapters when the response arrives. Tapping an item moves it between selectList
 * and nomalList, sends an add or remove request and reports the change through
 * OnAddTabsClickListener. getPosition has to be called before the response arrives, because the
 * adapter copies the position when it is built, and the listener must be set before any item is
 * tapped.
 */
package com.caltelio.repository;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.ZskAddDelectModle;
import com.caltelio.model.ZskPDModle;
import com.caltelio.presenter.ZskAddDelectPresenter;
import com.caltelio.presenter.ZskPDPresenter;
import com.caltelio.repository.bean.ChanneNomalBeans;
import com.caltelio.repository.bean.ChanneSelectBeans;
import com.caltelio.repository.bean.PDBeans;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragmentDialog extends BaseFragmentDialog1 {

    private ImageView iv_delect;
    private TextView tvState;
    private LinearLayout ll_myChannel;
    private RecyclerView recyclerView1, recyclerView2;

    /**
     * False while viewing and true while editing; requestCommintData flips it after each tap on
     * the state button. The select adapter's own flag has the opposite sense.
     */
    private boolean isFlag;
    private ChannerSelectAdapter channerSelectAdapter;
    /**
     * Channels shown in the upper grid; ChannerSelectAdapter renders this same list, so changes
     * here appear after notifyDataSetChanged.
     */
    private List<ChanneSelectBeans> selectList = new ArrayList<>();
    /**
     * Index of the tab to highlight in the upper grid, set through getPosition.
     */
    private int position;
    /**
     * Channels shown in the lower grid; ChannerNomalAdapter renders this same list.
     */
    private List<ChanneNomalBeans> nomalList = new ArrayList<>();
    private ChannerNomalAdapter channerNomalAdapter;
    private OnAddTabsClickListener mOnAddTabsClickListener;

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.repository_drawlayout, null);

        iv_delect = view.findViewById(R.id.iv_delect);
        rl_delect = view.findViewById(R.id.rl_delect);
        tvState = view.findViewById(R.id.tv_state);
        ll_myChannel = view.findViewById(R.id.ll_myChannel);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        // Tapping the close area dismisses at once; each add or remove has already been sent when
        // its item was tapped.
        rl_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCommintData();
            }
        });
        //禁止rc的滑动
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // Data is requested only after both grids have layout managers, so the adapters set in the
        // callback can be shown straight away.
        initData();
        return view;
    }

    private void initData() {
        // The response carries myChannelInfo for the upper grid and allChannelInfo for the lower
        // grid; errors are ignored and both grids stay empty.
        ZskPDPresenter presenter = new ZskPDPresenter(getActivity(), new ZskPDModle() {
            @Override
            public void onCallSuccess(PDBeans mPoolBean) {
                //设置已选择的频道
                if (mPoolBean.re_value.myChannelInfo.size() > 0) {
                    for (int i = 0; i < mPoolBean.re_value.myChannelInfo.size(); i++) {
                        // Entries named one of the four fixed names get the flag true, which makes
                        // ChannerSelectAdapter hide their delete icon so they can't be removed;
                        // every other entry gets false and is removable.
                        if (!"推荐".equals(mPoolBean.re_value.myChannelInfo.get(i).FILE_NAME) && !"关注".equals(mPoolBean.re_value.myChannelInfo.get(i).FILE_NAME) && !"资讯".equals(mPoolBean.re_value.myChannelInfo.get(i).FILE_NAME) && !"提问".equals(mPoolBean.re_value.myChannelInfo.get(i).FILE_NAME)) {
                            selectList.add(new ChanneSelectBeans(mPoolBean.re_value.myChannelInfo.get(i).FILE_NAME, mPoolBean.re_value.myChannelInfo.get(i).ID, false));
                        } else {
                            selectList.add(new ChanneSelectBeans(mPoolBean.re_value.myChannelInfo.get(i).FILE_NAME, mPoolBean.re_value.myChannelInfo.get(i).ID, true));
                        }
                    }
                }
                    // The adapter keeps the position given here, so a later getPosition call does
                    // not move the highlight.
                    channerSelectAdapter = new ChannerSelectAdapter(getActivity(), selectList, position, new ChannerSelectAdapter.OnChannerRemoveListener() {
                        @Override
                        public void OnChannerItemClick(int position) {
                            // Removing a channel: type "2" goes to the server, the tab owner is
                            // told with false, and the entry moves from selectList to the end of
                            // nomalList before both grids redraw.
                            requestAddAndDelectData("2", selectList.get(position).name, selectList.get(position).id);
                            mOnAddTabsClickListener.setSelectTabs(false, selectList.get(position).name, selectList.get(position).id);
                            nomalList.add(new ChanneNomalBeans(selectList.get(position).name, selectList.get(position).id));
                            selectList.remove(position);
                            channerNomalAdapter.notifyDataSetChanged();
                            channerSelectAdapter.notifyDataSetChanged();
                        }
                    });
                    // Start in the current mode: in view mode the current tab is highlighted and
                    // delete icons are not toggled.
                    channerSelectAdapter.setState(!isFlag);
                    recyclerView1.setAdapter(channerSelectAdapter);
                //设置全部的频道
                for (int i = 0; i < mPoolBean.re_value.allChannelInfo.size(); i++) {
                    nomalList.add(new ChanneNomalBeans(mPoolBean.re_value.allChannelInfo.get(i).FILE_NAME, mPoolBean.re_value.allChannelInfo.get(i).ID));
                }
                channerNomalAdapter = new ChannerNomalAdapter(getActivity(), nomalList, new ChannerNomalAdapter.OnChannerAddListener() {
                    @Override
                    public void OnAddItemClick(int position) {
                        // Adding mirrors removal with type "1": the entry goes to the end of
                        // selectList with flag false, so it can be removed again later.
                        requestAddAndDelectData("1", nomalList.get(position).name, nomalList.get(position).id);
                        mOnAddTabsClickListener.setSelectTabs(true, nomalList.get(position).name, nomalList.get(position).id);
                        selectList.add(new ChanneSelectBeans(nomalList.get(position).name, nomalList.get(position).id, false));
                        nomalList.remove(position);
                        channerNomalAdapter.notifyDataSetChanged();
                        channerSelectAdapter.notifyDataSetChanged();
                    }
                });
                recyclerView2.setAdapter(channerNomalAdapter);
            }

            @Override
            public void onCallError(String mMassage) {
            }
        });
        // The phone number saved under the key "PHONE" identifies the user for this request.
        presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"));
    }

    /**
     * Sends one add or remove request; the callers pass "1" for add and "2" for remove. The result
     * and errors are not handled, and both lists are changed locally whatever the server answers.
     */
    private void requestAddAndDelectData(String type, String channelName, String channelId) {
        ZskAddDelectPresenter addDelectPresenter = new ZskAddDelectPresenter(getActivity(), new ZskAddDelectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
            }

            @Override
            public void onCallError(String mMassage) {
            }
        });
        addDelectPresenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"), type, channelName, channelId);
    }


    private void initListener() {

    }

    RelativeLayout rl_delect;

    /**
     * First tap (isFlag false) changes the button text, shows ll_myChannel and puts the upper grid
     * into edit mode so delete icons appear; second tap changes the text again and dismisses.
     * isFlag is flipped after either branch.
     */
    private void requestCommintData() {
        if (isFlag) {
            tvState.setText("编辑");
            dismiss();
        } else {
            tvState.setText("完成");
            ll_myChannel.setVisibility(View.VISIBLE);
            // The adapter is null until the data arrives; it then picks up the mode through
            // setState(!isFlag) when it is built.
            if (channerSelectAdapter != null) {
                channerSelectAdapter.setState(false);
            }
        }
        isFlag = !isFlag;
    }

    /**
     * Stores the highlighted tab index; it only takes effect if called before the channel data
     * arrives.
     */
    public void getPosition(int position) {
        this.position = position;
    }

    @Override
    public int initAnimations() {
        return R.style.dialogWindowAnim;
    }

    @Override
    public void initDialog() {
        // Touching outside the dialog closes it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public float initBackgroundAlpha() {
        return 0.6f;
    }


    public void setOnAddTabsClickListener(OnAddTabsClickListener mOnAddTabsClickListener) {

        this.mOnAddTabsClickListener = mOnAddTabsClickListener;

    }

    /**
     * Receives each add (isSelected true) or removal (false) with the channel name and id, so the
     * caller can update its tabs.
     */
    public interface OnAddTabsClickListener {
        void setSelectTabs(boolean isSelected, String name, String id);
    }


}
