/*
 * Message-info factory that supports no class, so messageInfoFor throws if it is reached.
 */
package app.data;

public final class EmptyMessageFactory implements MessageInfoFactory {
    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
