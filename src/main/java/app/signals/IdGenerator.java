package app.signals;

/** <p>Hands out track ids in turn: {@link #nextId()} moves on, {@link #currentId()} reads.</p> */

public final class IdGenerator {
    private int id;

    public void nextId() {
        // Ids start at 0, so the first id after nextId() is 1.
        id++;
    }

    public int currentId() {
        return id;
    }
}
