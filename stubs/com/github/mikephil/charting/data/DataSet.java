// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** A labelled series of entries drawn in one colour. */
public abstract class DataSet<E extends Entry> {
    private final List<E> values;
    private final String label;
    /**
     * MPAndroidChart's default first colour is rgb(140, 234, 255), held in a list of colours.
     */
    private int color = Color.rgb(0, 140, 255);

    public DataSet(List<E> values, String label) {
        this.values = values != null ? values : new ArrayList<E>();
        this.label = label;
    }

    public List<E> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (E e : values) min = Math.min(min, e.getY());
        return values.isEmpty() ? 0 : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (E e : values) max = Math.max(max, e.getY());
        return values.isEmpty() ? 0 : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (E e : values) min = Math.min(min, e.getX());
        return values.isEmpty() ? 0 : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (E e : values) max = Math.max(max, e.getX());
        return values.isEmpty() ? 0 : max;
    }
}
