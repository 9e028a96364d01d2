package proto;

/** <p>The registry of extensions a builder may be given; the builders here take it and need none.</p> */

public final class ExtensionRegistryLite {
}
