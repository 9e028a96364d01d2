package app.data;

/** <p>Flag values overridden from a file; no flag reads them yet.</p> */

public final class HermeticFileOverrides {
}
