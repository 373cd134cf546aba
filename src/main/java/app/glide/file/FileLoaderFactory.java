/*
 * Turns a File model into a load result by wrapping it in a FileResource; width, height and
 * options play no part.
 */
package app.glide.file;

import app.loader.LoadDataProvider;
import app.loader.LoadOptions;

import app.resource.LoadedResource;

import java.io.File;

public final class FileLoaderFactory implements LoadDataProvider {
    @Override
    public final LoadedResource buildLoadData(Object model, int width, int height, LoadOptions options) {
        File file = (File) model;
        return new FileResource(file);
    }

    /**
     * Claims every File model; a non-null model of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public final boolean handles(Object model, LoadOptions options) {
        File file = (File) model;
        return true;
    }
}
