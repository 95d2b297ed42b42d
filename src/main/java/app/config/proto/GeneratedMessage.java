package app.config.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. Each message registers its default instance once and answers
 * the runtime's requests through dispatch.
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B> {
    public static final Map<Class<?>, GeneratedMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dispatch(int method, Object arg0, Object arg1);
}
