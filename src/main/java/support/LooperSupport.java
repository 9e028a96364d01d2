package support;

/** <p>Tells whether the thread that an object describes is an app's main (looper) thread.</p> */

public interface LooperSupport {
    /**
     * Answers for the thread this object describes, which may not be the caller's.
     */
    boolean isMainThread();
}
