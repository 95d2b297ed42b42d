package app.config.proto;

/**
 * Treats an integer as known exactly when ValidatorRegistry has an entry for it.
 */
public final class ValidatorFilter implements Validator {
    public static final Validator INSTANCE = new ValidatorFilter();

    @Override
    public final boolean isKnown(int value) {
        return ValidatorRegistry.lookup(value) != null;
    }
}
