package com.evvalin.commonlibrary;

/** Loads the classes of the school with this id. */
public interface IBanjipresenter {
    void loadData(int schoolId);
}
