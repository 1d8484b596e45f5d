// Stands in for the ad SDK's rewarded-ad service interface.
package h4;

import android.os.RemoteException;

public interface j0_2 {
    void X3(s_2 callback) throws RemoteException;
}
