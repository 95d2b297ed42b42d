package app.config.proto;

import lib.platform.services.core.common.ResultUtils;

public final class PairProvider implements Supplier {
    public final Provider<Clock> cacheProvider;

    public PairProvider(Provider<Clock> clockProvider, Provider<Executor> executorProvider) {
        this.cacheProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Clock clockCache = this.cacheProvider.get();
        Executor dummy = ExecutorHolder.EXECUTOR;
        ResultUtils.checkNotNull(dummy);
        return new ValueHolder<>(clockCache, dummy);
    }
}
