package app.signals;

/** <p>Makes the output track for an id and a track type; the caller hands it in.</p> */

public interface OutputFactory {
    /**
     * Returns the sink that this track's samples are written to.
     */
    SampleSink track(int id, int type);
}
