/*
 * Holds a crop CropImageView and a preview CropImageView, and implements getRoot by returning the
 * crop view, so the preview view is never the root.
 */
package app.imagecrop;

import S2.a_2;

import android.view.View;

import com.canhub.cropper.CropImageView;

public final class CropBinding implements a_2 {
    public final CropImageView cropView;
    public final CropImageView previewView;

    public CropBinding(CropImageView cropView, CropImageView previewView) {
        this.cropView = cropView;
        this.previewView = previewView;
    }

    @Override
    public final View getRoot() {
        return this.cropView;
    }
}
