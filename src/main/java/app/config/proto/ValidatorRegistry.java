package app.config.proto;

public final class ValidatorRegistry {
    /**
     * Returns the policy with the given number, or null when none has it.
     */
    public static CachePolicy lookup(int value) {
        CachePolicy[] policies = CachePolicy.values();
        return value >= 0 && value < policies.length ? policies[value] : null;
    }
}
