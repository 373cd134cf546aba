/*
 * Receives bytes taken from a Buffer; close declares no checked exception, while flush may throw
 * IOException.
 */
package bytestring;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface BufferSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer buffer, long byteCount);
}
