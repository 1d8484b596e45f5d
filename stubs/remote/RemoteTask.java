// Stands in for a Play services Tasks.call callable.
package remote;

public interface RemoteTask {
    Object execute() throws Exception;
}
