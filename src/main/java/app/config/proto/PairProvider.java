/*
 * Each get call builds a new ValueHolder. It pairs a Clock from the injected provider with the
 * static ExecutorHolder executor.
 */
package app.config.proto;

import com.google.common.base.Preconditions;

public final class PairProvider implements Supplier {
    public final Provider<Clock> clockProvider;

    public PairProvider(Provider<Clock> clockProvider, Provider<Executor> executorProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Clock clock = this.clockProvider.get();
        Executor executor = ExecutorHolder.EXECUTOR;
        // Fails with NullPointerException if the shared executor is null, before any holder is
        // built.
        Preconditions.checkNotNull(executor);
        return new ValueHolder<>(clock, executor);
    }
}
