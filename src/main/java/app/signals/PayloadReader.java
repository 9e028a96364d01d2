package app.signals;

/** <p>Reads payloads into a track: {@link #init} once, then {@link #consume} per payload.</p> */

public interface PayloadReader {
    void init(TimeAdjuster source, OutputFactory factory, IdGenerator idGenerator);

    /**
     * Call only after init; each call reads the reader's remaining bytes.
     */
    void consume(ByteReader data);
}
