// Stands in for androidx Fragment (obfuscated members): lifecycle state, host, view and result-launcher hooks.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class r_2 {
    // -1 initializing, 0 attached, 1 created, 2 view created, 7 resumed.
    public int x = -1;
    public ArrayList o0 = new ArrayList();
    public boolean Z;
    public j0_2 O;
    public u_2 P;
    public View fragmentView;
    public int containerId;

    public r_2() {
    }

    public final v_2 G() {
        if (P == null || P.z == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (v_2) P.z;
    }

    public final Context H() {
        return G();
    }

    public final Resources n() {
        return H().getResources();
    }

    public final void M(Intent intent) {
        if (P == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        P.z.startActivity(intent);
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void v() {
        Z = true;
    }

    public void z() {
        Z = true;
    }
}
