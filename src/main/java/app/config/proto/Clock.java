/*
 * Empty interface; the pair provider puts a clock first in its pair.
 */
package app.config.proto;

public interface Clock {
}
