package app.config.proto;

/**
 * A policy's number is its ordinal.
 */
public enum CachePolicy {
    DEFAULT,
    MEMORY,
    DISK
}
