package listeners;

/** <p>Told of an ad's events; the caller hands it in.</p> */

public interface AdEventListener {
}
