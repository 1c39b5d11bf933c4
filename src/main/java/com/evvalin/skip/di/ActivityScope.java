package com.evvalin.skip.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ================================================
 * 此处的 ActivityScope 自定义注解 {@link ActivityScope} 便于管理Component的使用范围
 * ================================================
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
