// Stand-in for ML Kit's TextRecognition: the recogniser hands the bitmap, as an AWT image, to
// Tesseract (tess4j; Debian's tesseract-ocr and tesseract-ocr-eng) on a background thread. The
// system property "tessdata.path" points at the language data (default: Debian's folder).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognition {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return image -> Tasks.call(EXECUTOR, () -> {
            Bitmap bitmap = image.getBitmapInternal();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage awtImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            awtImage.setRGB(0, 0, width, height, pixels, 0, width);
            Tesseract tesseract = new Tesseract();
            tesseract.setDatapath(System.getProperty("tessdata.path", "/usr/share/tesseract-ocr/5/tessdata"));
            tesseract.setLanguage(options.getLanguage());
            return new Text(tesseract.doOCR(awtImage).trim());
        });
    }
}
