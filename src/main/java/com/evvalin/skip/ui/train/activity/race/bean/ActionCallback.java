/*
 * Single-method callback taking an untyped result, usable as a lambda.
 */
package com.evvalin.skip.ui.train.activity.race.bean;

@FunctionalInterface
public interface ActionCallback {
    void run(Object result);
}
