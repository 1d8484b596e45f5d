// Stands in for the AIDL interface of a Play services binder service.
package app.ipc;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
