// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets one chart shows. */
public abstract class ChartData<D extends DataSet<? extends Entry>> {
    private final List<D> dataSets = new ArrayList<>();

    @SafeVarargs
    public ChartData(D... dataSets) {
        if (dataSets != null) this.dataSets.addAll(Arrays.asList(dataSets));
    }

    public List<D> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (D set : dataSets) n += set.getEntryCount();
        return n;
    }

    /**
     * These bounds are recomputed on every call; MPAndroidChart caches them and refreshes them
     * only on notifyDataChanged.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (D set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        return min == Float.MAX_VALUE ? 0 : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (D set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 0 : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (D set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return min == Float.MAX_VALUE ? 0 : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (D set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max == -Float.MAX_VALUE ? 0 : max;
    }
}
