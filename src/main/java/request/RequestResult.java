package request;

/** The panel request's outcome: the decoded body, "Request Error" or the exception's text. */
public final class RequestResult {
    public final String body;

    public RequestResult(String body) {
        this.body = body;
    }
}
