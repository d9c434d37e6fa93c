package request;

/** Marks a request body object of the app's API calls. */
public interface RequestParams {
}
