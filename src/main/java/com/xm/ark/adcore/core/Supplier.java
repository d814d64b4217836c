/*
 * A source that returns a value of type T on each call.
 */
package com.xm.ark.adcore.core;

public interface Supplier<T> {
    T get();
}
