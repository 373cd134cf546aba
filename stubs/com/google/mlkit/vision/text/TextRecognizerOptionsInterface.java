// Stand-in for ML Kit's TextRecognizerOptionsInterface: names the Tesseract language the
// recogniser reads.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    String getLanguage();
}
