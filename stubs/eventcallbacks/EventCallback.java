// Stands in for the measurement SDK's OnEventListener.
package eventcallbacks;

public interface EventCallback {
}
