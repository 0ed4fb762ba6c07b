package http;

import stream.ByteSource;

/** A response body: its declared length, its URL and its bytes. */
public abstract class HttpBody {
    public abstract long getContentLength();

    public abstract UrlSpec toUrl();

    public abstract ByteSource getBody();
}
