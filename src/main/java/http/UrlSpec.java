package http;

import okhttp3.HttpUrl;

/** A parsed http or https URL. */
public final class UrlSpec {
    public final HttpUrl url;

    public UrlSpec(HttpUrl url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
