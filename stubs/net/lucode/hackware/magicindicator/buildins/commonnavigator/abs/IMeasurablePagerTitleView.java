/*
 * Stand-in for MagicIndicator's IMeasurablePagerTitleView, a library the registry doesn't serve.
 * A title view that tells where its content (the text) lies, in its parent's coordinates, so an
 * indicator can be as wide as the text.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentRight();
}
