package app.signals;

/** <p>Who owns an ad session; passed on to the session manager.</p> */

public interface SessionOwner {
}
