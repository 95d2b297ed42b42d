/*
 * Holds a cache settings message: a name, a config, a policy and three level values, plus a flags
 * bit mask that records which fields were set. One shared default instance is built in the static
 * block and registered with GeneratedMessage. dispatch returns that instance, a fresh instance, a
 * builder or message info, depending on the operation code. The static setters write fields
 * directly and set their flag bits.
 */
package app.config.proto;

public final class CacheSettings extends GeneratedMessage<CacheSettings, CacheSettingsBuilder> implements MessageInfoProvider {
    private static final CacheSettings DEFAULT_INSTANCE;
    /**
     * Bit mask of fields that have been set: 1 for name, 8 for policy.
     */
    private int flags;
    private CacheConfig config;
    private int configValue;
    private CachePolicy policy;
    private int policyValue;
    private String name = "";
    /**
     * Each level starts at 1000 unless changed.
     */
    private int firstLevel = 1000;
    private int secondLevel = 1000;
    private int thirdLevel = 1000;

    static {
        CacheSettings newInstance = new CacheSettings();
        DEFAULT_INSTANCE = newInstance;
        // Registers the instance so lookups by class find the shared default.
        GeneratedMessage.registerDefaultInstance(CacheSettings.class, newInstance);
    }

    // Dispatches on (method - 1): 0 = initialization flag, 2 = message info, 3 = new instance, 4 = builder, 5 = default instance.
    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        Object[] objArr;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", "", "", "", "", "", ValidatorDefaults.VALIDATOR, "", ValidatorDefaults.VALIDATOR, "", ValidatorDefaults.VALIDATOR};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CacheSettings();
            case 4:
                return new CacheSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other code, including 2 (case 1), yields null.
                return null;
        }
    }

    public static CacheSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the very same shared instance as getDefaultInstance, not a separate object.
     */
    public static CacheSettings getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(CacheSettings settings, String name) {
        // A null name is not rejected here and still sets the bit.
        settings.flags |= 1;
        settings.name = name;
    }

    public static void setPolicy(CacheSettings settings, CachePolicy policy) {
        // Throws NullPointerException for a null policy before any field or flag changes.
        policy.getClass();
        settings.policy = policy;
        settings.flags |= 8;
    }
}
