// Stand-in for ML Kit's recognised Text: the whole text that the recogniser read.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
