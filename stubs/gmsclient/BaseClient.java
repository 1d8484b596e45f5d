// Stands in for Play services' BaseGmsClient: its scopes, its failure listener, and the service requests it made.
package gmsclient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BaseClient {
    private final Set scopes;
    public final FailureListener failureListener;
    public final List<Set> requests = new ArrayList<>();

    public BaseClient(Set scopes, FailureListener failureListener) {
        this.scopes = scopes;
        this.failureListener = failureListener;
    }

    public Set scopes() {
        return scopes;
    }

    public void requestService(Object accountAccessor, Set scopes) {
        requests.add(scopes);
    }
}
