/*
 * Stand-in for MagicIndicator's IPagerTitleView, a library the registry doesn't serve. A title
 * view (an android.view.View) that CommonNavigator tells about selection and scrolling.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0 is fully selected, 1 fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0 is not entered yet, 1 fully selected. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
