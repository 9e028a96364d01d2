package app.data;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** <p>Constants the message runtime shares.</p> */

public final class ProtoInternal {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ProtoInternal() {
    }
}
