package com.caltelio.repository;

import android.content.Context;

import com.evriren.frame.zswlinternal.R;

/**
 * Rows of the liked items (我的点赞). There is no backing data yet: four rows of item_my_hd, and a
 * tap on any row opens MyHd_Details_Activity without extras.
 */
public class BaseInfoAdapter2 extends BaseInfoAdapter {

    public BaseInfoAdapter2(Context mContext) {
        super(mContext, R.layout.item_my_hd, MyHd_Details_Activity.class);
    }
}
