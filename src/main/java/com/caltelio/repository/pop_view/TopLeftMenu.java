package com.caltelio.repository.pop_view;

import android.app.Activity;

import com.caltelio.view.exmine_pop.TopRightMenu;

/**
 * The drop-down menu of view.exmine_pop under the name the knowledge base uses; the caller anchors
 * it at the left and gives it the left animation.
 */
public class TopLeftMenu extends TopRightMenu {

    public TopLeftMenu(Activity context) {
        super(context);
    }
}
