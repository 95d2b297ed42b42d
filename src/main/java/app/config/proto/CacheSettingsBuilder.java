package app.config.proto;

/**
 * Builder of CacheSettings; the argument is the runtime's unused accessor.
 */
public final class CacheSettingsBuilder {
    public CacheSettingsBuilder(Object accessor) {
    }
}
