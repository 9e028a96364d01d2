package i5;

/**
 * Stands in for Realm's proxy interface (i5.l): every model object that the Realm replacement
 * builds is a proxy that extends the model class and implements this interface.
 */
public interface l {
    /** Called by each model's constructor; a proxy gets its row through its own constructor. */
    void L();
}
