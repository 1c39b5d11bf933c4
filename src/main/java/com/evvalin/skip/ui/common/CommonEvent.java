/*
 * Pairs a string key with an optional payload object, and Lombok generates accessors, equals,
 * hashCode and toString from both fields.
 */
package com.evvalin.skip.ui.common;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@Data
public class CommonEvent {
    public String key;

    public Object object;

    public CommonEvent(String key) {
        this.key = key;
    }

    public CommonEvent(String key, Object object) {
        this.key = key;
        this.object = object;
    }
}
