package app.model;

/**
 * One line of text drawn in a calendar cell, with its colour.
 */
public class TextItem {
    public String text;
    public int color;

    public TextItem(String text, int color) {
        // Both values are stored as given; nothing checks text for null.
        this.text = text;
        this.color = color;
    }
}
