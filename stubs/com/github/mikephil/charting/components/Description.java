// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart's description; when enabled, the data set labels are drawn in the top-left corner. */
public class Description extends ComponentBase {
}
