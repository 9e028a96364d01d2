package app.signals;

/** <p>Options a Settings builder may be given; it takes them and needs none.</p> */

public final class ConfigOptions {
}
