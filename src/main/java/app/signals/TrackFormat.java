package app.signals;

/** <p>The format of a track's samples, made by a {@link FormatBuilder}.</p> */

public final class TrackFormat {
    public final String mimeType;
    public final long subsampleOffset;

    public TrackFormat(FormatBuilder builder) {
        // Copies the builder's values now; later builder changes do not reach this format.
        this.mimeType = builder.mimeType;
        this.subsampleOffset = builder.subsampleOffset;
    }
}
