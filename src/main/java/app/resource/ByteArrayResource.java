/*
 * Glide resource that wraps a non-null byte array, reports its length as its size and does nothing
 * when recycled.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    /**
     * Holds the array it was given; get returns that same array.
     */
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = (byte[]) Preconditions.checkNotNull(data, "Argument must not be null");
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public int getSize() {
        // Size in bytes, taken directly from the array's length.
        return this.data.length;
    }

    /**
     * Nothing to release; the array is simply left for garbage collection.
     */
    @Override
    public void recycle() {
    }
}
