package com.evvalin.skip.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ================================================
 * 此处的 {@link FragmentScope}自定义注解的作用同 {@link ActivityScope}
 * ================================================
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
