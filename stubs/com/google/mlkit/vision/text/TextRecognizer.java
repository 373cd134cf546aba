// Stand-in for ML Kit's TextRecognizer: reads the text of an image as a Task.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import androidx.lifecycle.LifecycleObserver;

// A LifecycleObserver, so a screen's lifecycle can hold it until the screen is destroyed.
public interface TextRecognizer extends LifecycleObserver {
    Task<Text> process(InputImage image);
}
