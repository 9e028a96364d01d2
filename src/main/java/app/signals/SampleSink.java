package app.signals;

/** <p>A track's output: its format, the sample bytes, then each sample's time and size.</p> */

public interface SampleSink {
    void format(TrackFormat format);

    void sampleData(ByteReader data, int length, int flags);

    /**
     * Describes the sample whose bytes most recently went to sampleData.
     */
    void sampleMetadata(long time, int flags, int size, int offset, byte[] encryption);
}
