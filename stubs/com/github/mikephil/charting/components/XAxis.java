// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis, labelled at each whole x value under the plot. */
public class XAxis extends AxisBase {
}
