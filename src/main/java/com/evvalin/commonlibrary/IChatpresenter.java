package com.evvalin.commonlibrary;

/** Loads the provinces with their cities, districts and schools. */
public interface IChatpresenter {
    void loadData();
}
