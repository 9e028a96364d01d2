package wrapper;

/** <p>A handle on an object of another side (an ad session or event), passed through as it is.</p> */

public interface WrappedHandle {
}
