package a.g.b.a.f.a;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's native ad loader builder (not rebuilt). Its methods declare
 * RemoteException as the SDK's do (callers catch it), but never throw.
 */
public class u12 {
    public final String unitId;
    public m3 loadedListener;
    public r02 adListener;

    public u12(Context context, String unitId) {
        this.unitId = unitId;
    }

    /** Sets the listener for loaded native ads. */
    public void a(m3 listener) throws RemoteException {
        loadedListener = listener;
    }

    /** Sets the ad listener. */
    public void a(r02 listener) throws RemoteException {
        adListener = listener;
    }

    /** The handle an a.g.b.a.a.c_2 loader is built from: this builder. */
    public u12 t0() throws RemoteException {
        return this;
    }
}
