/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter, a library the registry doesn't serve.
 * CommonNavigator asks it for the number of titles, each title view and the indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the titles, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
