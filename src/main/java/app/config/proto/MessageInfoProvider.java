package app.config.proto;

/**
 * Marks a message whose layout is given by dispatch as a RawMessageInfo.
 */
public interface MessageInfoProvider {
}
