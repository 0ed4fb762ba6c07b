/*
 * Holds a response body together with its URL and declared length, and serves them through the
 * HttpBody methods. The URL string is parsed again on every toUrl call rather than stored in
 * parsed form.
 */
package perf.network;

import http.HttpBody;
import http.UrlSpec;

import stream.BufferedByteSource;
import stream.ByteSource;

public final class UrlResponse extends HttpBody {

    public final long contentLength;
    public final BufferedByteSource body;
    public final String url;

    public UrlResponse(String url, long contentLength, BufferedByteSource body) {
        this.url = url;
        this.contentLength = contentLength;
        this.body = body;
    }

    @Override
    public final long getContentLength() {
        return contentLength;
    }

    @Override
    public final UrlSpec toUrl() {
        UrlSpec parsed = null;
        // A null URL, or one the parser rejects with IllegalArgumentException, makes toUrl return
        // null instead of throwing.
        if (url != null) {
            try {
                parsed = com.google.firebase.b_2.m(url);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return parsed;
    }

    @Override
    public final ByteSource getBody() {
        return body;
    }
}
