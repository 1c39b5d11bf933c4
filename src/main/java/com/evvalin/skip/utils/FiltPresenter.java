/*
 * Declares an empty class with no fields or methods.
 */
package com.evvalin.skip.utils;

public class FiltPresenter {
}
