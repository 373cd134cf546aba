/*
 * Reports a request's URL, status, any exception, body and headers.
 */
package app.measurement;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
    void onComplete(String url, int statusCode, IOException exception, byte[] body, Map headers);
}
