package app.data;

import android.net.Uri;

/** <p>Where a package's flags are read: the flag provider's content uri for that package.</p> */

public final class FlagSource {
    public static final String AUTHORITY = "com.google.android.gms.phenotype";
    public final Uri uri;

    public FlagSource(Uri uri) {
        this.uri = uri;
    }

    public static FlagSource forPackage(String packageName) {
        // The package name is encoded, so a '/' in it cannot add a path segment. The dots in
        // "com.google.android.gms.measurement" pass through unchanged.
        return new FlagSource(Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(packageName)));
    }
}
