/*
 * Stand-in for MagicIndicator's IPagerIndicator, a library the registry doesn't serve. An
 * indicator view that CommonNavigator lays over the titles and keeps told of the page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title and its content lie, after the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
