// Stand-in for the ad service's ad request (ads are not rebuilt here): it only carries what the app sets on it.
package c.c.b.a.a;

public class c_2 {
    public String m;

    // Builder: a holds the request being built, a() hands it out.
    public static class a_2 {
        public final c_2 a = new c_2();

        public c_2 a() {
            return a;
        }
    }
}
