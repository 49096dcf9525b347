/*
 * Shows a project's comments in a vertical list, fetched in one request of up to 500 entries for
 * the "projectId" taken from the fragment arguments. initView registers a receiver for the
 * BroadcasUtils.PL action, sets up the list and builds the adapter. requestData sends the request
 * through Comment_List_Presenter. A "0" result with entries fills the adapter, hides tv_not and
 * writes the count into the activity's tv_commentCount view; an empty result shows tv_not instead.
 * A PL broadcast calls clearn on the adapter and requests again, and the receiver is unregistered
 * in onDestroyView.
 */
package com.caltelio.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltelio.adapter.CommentAdapter;
import com.caltelio.bean.Comment_List_Bean;
import com.caltelio.model.Comment_List_Modle;
import com.caltelio.presenter.Comment_List_Presenter;
import com.caltelio.utils.BroadcasUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class Pl_Fragment extends BaseFragment {

    @BindView(R.id.comment_RecyclerView)
    RecyclerView comment_RecyclerView;
    @BindView(R.id.tv_not)
    TextView tv_not;
    /**
     * Replaced as a whole by each successful response and never appended to.
     */
    private List<Comment_List_Bean.ReValueBean.CommentListBean> commentList;
    private String projectId;
    /**
     * Never changed in this class, so every request asks for page "1".
     */
    private int pageNo = 1;
    private CommentAdapter commentAdapter;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_pl;
    }

    @Override
    public void initView() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.PL);
        // Must stay paired with the unregister in onDestroyView, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        // getArguments returns null when no arguments were set, so this line then throws a
        // NullPointerException.
        projectId = getArguments().getString("projectId");
        comment_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Created here but attached to the list only once a response has at least one comment.
        commentAdapter = new CommentAdapter(getActivity());
    }

    @Override
    public void requestData() {
        requestCommentListData();
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    /**
     * 获取评论的数据
     */
    private void requestCommentListData() {
        Comment_List_Presenter comment_list_presenter = new Comment_List_Presenter(getActivity(), new Comment_List_Modle() {
            @Override
            public void onCommentSuccess(Comment_List_Bean mPoolBean) {
                // Any other re_code, like onCommentError, leaves the list and tv_not as they were.
                if ("0".equals(mPoolBean.re_code)) {
                    commentList = mPoolBean.re_value.commentList;
                    if (commentList.size() > 0) {
                        commentAdapter.setData(commentList);
                        tv_not.setVisibility(View.GONE);
                        comment_RecyclerView.setAdapter(commentAdapter);
                        ((TextView) (getActivity().findViewById(R.id.tv_commentCount))).setText("评论 " + commentList.size() + "");
                    } else {
                        if (commentList.size() > 0) {
                            tv_not.setVisibility(View.GONE);
                        } else {
                            tv_not.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onCommentError(String mMassage) {

            }
        });
        // With pageNo at 1 this sends "1" as the page and "500" as the page size.
        comment_list_presenter.requestComment(projectId, pageNo + "", "500");
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcasUtils.PL)) {
                if (commentAdapter != null) {
                    // Calls clearn before the refetch, and the refetch then replaces the adapter's
                    // data.
                    commentAdapter.clearn();
                }
                requestData();
            }
        }
    };
}
