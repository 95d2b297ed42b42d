/*
 * Generic source that hands out one value of type T through get.
 */
package app.config.proto;

public interface Provider<T> {
    T get();
}
