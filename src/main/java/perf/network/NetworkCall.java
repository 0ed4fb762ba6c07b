/*
 * Declares what a wrapped HTTP call exposes: running a request into a data stream, enqueuing,
 * cancelling, resetting, flushing, reading the response and measuring request size.
 */
package perf.network;

import connection.HttpConnection;
import http.HttpCall;
import http.HttpRequest;
import http.HttpResponse;
import stream.DataStream;

public interface NetworkCall {

    DataStream execute(HttpRequest request);

    void reset();

    void flush();

    void cancel();

    void enqueue(HttpCall call);

    HttpResponse response(boolean withBody);

    long getRequestSize(HttpRequest request);

    HttpConnection getRequest();
}
