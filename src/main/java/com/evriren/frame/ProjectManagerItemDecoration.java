package com.evriren.frame;

import android.content.Context;

/**
 * Desc: 项目列表的间隔: the transparent gap of SetMealItemDecoration, under the name the project,
 * group and support lists use.
 */
public class ProjectManagerItemDecoration extends SetMealItemDecoration {

    public ProjectManagerItemDecoration(Context context, int gapDp) {
        super(context, gapDp);
    }
}
