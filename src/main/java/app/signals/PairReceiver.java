package app.signals;

/** <p>Takes two strings; the caller hands it in.</p> */

public interface PairReceiver {
    void receive(String first, String second);
}
