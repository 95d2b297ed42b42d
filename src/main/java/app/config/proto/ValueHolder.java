/*
 * Pair whose two references are final and set once, by the constructor.
 */
package app.config.proto;

/**
 * Holds two values.
 */
public final class ValueHolder<A, B> {
    public final A first;
    public final B second;

    public ValueHolder(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
