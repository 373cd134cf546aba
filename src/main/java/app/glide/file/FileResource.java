/*
 * Resource wrapper around a non-null File: get returns the same file, getSize reports a fixed 1,
 * and recycle releases nothing.
 */
package app.glide.file;

import app.resource.LoadedResource;

import java.io.File;

import app.util.ObjectChecks;

public final class FileResource implements LoadedResource {
    public final Object file;

    public FileResource(File file) {
        super();
        ObjectChecks.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final void recycle() {
    }

    /**
     * Reports the file's runtime class, so a File subclass is reported as that subclass.
     */
    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
