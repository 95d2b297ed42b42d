/*
 * Exposes ValidatorFilter's instance as the validator that the CacheSettings layout references.
 */
package app.config.proto;

public final class ValidatorDefaults {
    public static final Validator VALIDATOR = ValidatorFilter.INSTANCE;
}
