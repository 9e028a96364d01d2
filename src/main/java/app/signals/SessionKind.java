package app.signals;

/** <p>The kind of an ad session; passed on to the session manager.</p> */

public interface SessionKind {
}
