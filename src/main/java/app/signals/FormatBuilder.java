package app.signals;

/** <p>Builds a {@link TrackFormat}, empty or from the values of another.</p> */

public final class FormatBuilder {
    public String mimeType;
    /** Not set yet: the same sentinel as an unknown time in {@link TimeAdjuster}. */
    public long subsampleOffset = TimeAdjuster.UNSET;

    public FormatBuilder() {
    }

    /**
     * Copies each field. A field added here must also be copied in TrackFormat.
     */
    public FormatBuilder(TrackFormat format) {
        this.mimeType = format.mimeType;
        this.subsampleOffset = format.subsampleOffset;
    }
}
