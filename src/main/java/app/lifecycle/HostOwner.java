/*
 * A lifecycle owner that also exposes the Host its lifecycle drives.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface HostOwner extends LifecycleOwner {
    Host getHost();
}
