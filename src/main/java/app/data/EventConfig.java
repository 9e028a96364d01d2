package app.data;

/** <p>A measurement configuration handed out by its cached supplier.</p> */

public interface EventConfig {
}
