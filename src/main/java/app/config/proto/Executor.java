/*
 * Empty interface; ExecutorHolder keeps one shared anonymous instance of it.
 */
package app.config.proto;

public interface Executor {
}
