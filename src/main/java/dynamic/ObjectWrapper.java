package dynamic;

/** <p>Carries an object across a service call.</p> */

public final class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        // Holds the reference itself; the object is not copied.
        this.wrapped = wrapped;
    }
}
