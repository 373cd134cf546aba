/*
 * Fetches one URL on the thread that runs it and hands the outcome back through the controller's
 * TaskScheduler. run opens the connection and reads the status, headers and full body. Once the
 * connection block starts, success, an IOException and any other throwable each end in one
 * notifyResult call. notifyResult posts a ResultNotifier carrying the status, any IOException, the
 * body and the headers rather than handling the result on this thread.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
    public final DisabledGate client;
    public final URL url;
    public final ConscryptPlatform callback;

    public HttpFetchTask(DisabledGate client, String str, URL url, ConscryptPlatform callback) {
        this.client = client;
        U6.n_2.e(str);
        this.url = url;
        this.callback = callback;
    }

    public final void notifyResult(int responseCode, IOException exception, byte[] body, Map headers) {
        TaskScheduler scheduler = ((AppController) this.client.controller).taskScheduler;
        AppController.requireInitialized(scheduler);
        scheduler.post(new ResultNotifier(this, responseCode, exception, body, headers));
    }

    @Override
    public final void run() {
        DisabledGate disabledGate = this.client;
        AppController appController = (AppController) disabledGate.controller;
        AppController appController2 = (AppController) disabledGate.controller;
        TaskScheduler scheduler = appController.taskScheduler;
        AppController.requireInitialized(scheduler);
        scheduler.beginRequest();
        HttpURLConnection httpURLConnection = null;
        Map<String, List<String>> headerFields = null;
        int responseCode = 0;
        byte[] byteArray;
        try {
            URLConnection urlConnection = this.url.openConnection();
            if (!(urlConnection instanceof HttpURLConnection)) {
                // A non-HTTP URL, such as a file: URL, ends in the IOException branch with
                // responseCode still 0 and headers still null.
                throw new IOException("Failed to obtain HTTP connection");
            }
            httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.setDefaultUseCaches(false);
            appController2.getClass();
            // Connecting may take up to 60 s and each read up to 61 s. Redirects are not followed,
            // so a 3xx status and its body reach the caller as they are.
            httpURLConnection.setConnectTimeout(60000);
            appController2.getClass();
            httpURLConnection.setReadTimeout(61000);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            // Status and headers are captured before the body so they still reach notifyResult if
            // the body read fails. For example, a 404 makes getInputStream throw, and the caller
            // gets 404, the headers and the exception.
            responseCode = httpURLConnection.getResponseCode();
            headerFields = httpURLConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // Copies the body in chunks of up to 1024 bytes until read signals the end of
                    // the stream.
                    if (read <= 0) {
                        break;
                    } else {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                }
                byteArray = byteArrayOutputStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            notifyResult(responseCode, e, null, headerFields);
            return;
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Failures that are not IOExceptions still notify, with no exception and no body,
            // before the throwable propagates.
            notifyResult(responseCode, null, null, headerFields);
            throw th;
        }
        httpURLConnection.disconnect();
        notifyResult(responseCode, null, byteArray, headerFields);
    }
}
