/*
 * Holds the shared Executor that the pair provider always places second.
 */
package app.config.proto;

public final class ExecutorHolder {
    public static final Executor EXECUTOR = new Executor() { };
}
