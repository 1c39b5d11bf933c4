package com.evvalin.skip.model.bean;

/**
 * The common base of the screens' model beans.
 */
public class BaseMode {
    public BaseMode() {
    }
}
