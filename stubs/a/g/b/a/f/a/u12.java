package a.g.b.a.f.a;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's native ad loader builder (not rebuilt). Its loads never fill, so it
 * keeps neither the unit id nor the listeners. Its methods declare RemoteException as the SDK's
 * do (callers catch it), but never throw.
 */
public class u12 {
    public u12(Context context, String unitId) {
    }

    /** Sets the listener for loaded native ads. */
    public void a(m3 listener) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void a(r02 listener) throws RemoteException {
    }

    /** The handle an AdLoader is built from: this builder. */
    public u12 t0() throws RemoteException {
        return this;
    }
}
