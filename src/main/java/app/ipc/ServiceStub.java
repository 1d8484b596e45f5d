/*
 * Abstract Binder base for the service side of ServiceInterface.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {

    public static final int VERSION = 0;

}
