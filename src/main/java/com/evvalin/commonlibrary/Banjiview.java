package com.evvalin.commonlibrary;

/**
 * Receives the classes of a school, or the failure of the load.
 */
public interface Banjiview {
    void loadDatabanji(Banjibean banjibean);

    void loaddataBanjif(Fbean fbean);
}
