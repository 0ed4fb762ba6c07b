package http;

/** Marker type of the network call contract. */
public interface HttpResponse {
}
