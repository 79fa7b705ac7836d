// Stand-in for the ad service's interstitial ad (ads are not rebuilt here): no ad is ever loaded,
// so a() is always false and the app runs its actions at once.
package c.c.b.a.a;

import android.content.Context;

public class g {
    public String unitId;
    public a_2 listener;

    public g(Context context) {
    }

    public void d(String unitId) {
        this.unitId = unitId;
    }

    public void c(a_2 listener) {
        this.listener = listener;
    }

    // No ad arrives for the request.
    public void b(c_2 request) {
    }

    public boolean a() {
        return false;
    }

    // Shows nothing: there is never a loaded ad.
    public void f() {
    }
}
