/*
 * Runtime-retained method annotation whose single value ties a method to one SDKEventId, so
 * reflection can read it.
 */
package com.dormevo.sdk.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @interface EventId
 * @description: EventId
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventId {
    SDKEventId value();
}
