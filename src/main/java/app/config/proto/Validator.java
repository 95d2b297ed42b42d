/*
 * Tells whether an integer is a known value, such as a policy number.
 */
package app.config.proto;

public interface Validator {
    boolean isKnown(int value);
}
