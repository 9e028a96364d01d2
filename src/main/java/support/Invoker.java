package support;

/** <p>A call that gives back a value; {@link #invoke} runs it on the calling thread.</p> */

public interface Invoker<V> {
    V call();

    /**
     * Runs the task on the calling thread and passes back its result or exception.
     */
    static <V> V invoke(Invoker<V> task) {
        return task.call();
    }
}
