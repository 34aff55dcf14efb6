package com.torrivio.hquser.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the one-parameter method that the Dispatcher calls: a store's onAction(Action), or a
 * screen's onStoreChange(Store.StoreChangeEvent).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
