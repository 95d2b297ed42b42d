/*
 * Untyped counterpart of Provider: get returns a plain Object that callers cast.
 */
package app.config.proto;

public interface Supplier {
    Object get();
}
