// Stand-in for the ad service's interstitial listener (ads are not rebuilt here).
package c.c.b.a.a;

public interface a_2 {
    // an ad was loaded
    void e();

    // the ad was closed
    void a();

    // loading failed with this error code
    void b(int errorCode);
}
