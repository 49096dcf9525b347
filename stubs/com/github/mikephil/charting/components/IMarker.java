/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. A view drawn at a highlighted value.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker's top-left corner goes, relative to the highlighted point. */
    MPPointF getOffset();

    /** getOffset(), moved so that the marker stays inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Shows the given entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point posX, posY. */
    void draw(Canvas canvas, float posX, float posY);
}
