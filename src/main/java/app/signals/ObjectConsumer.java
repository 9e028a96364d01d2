package app.signals;

/** <p>Hands what it holds to an object.</p> */

public interface ObjectConsumer {
    /**
     * The object arrives as Object; implementations cast it as they need.
     */
    void attachRenderer(Object object);
}
