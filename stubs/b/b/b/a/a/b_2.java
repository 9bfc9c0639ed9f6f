// Stand-in for the Google Mobile Ads listener (obfuscated as b.b.b.a.a.b_2). No network.
package b.b.b.a.a;

public abstract class b_2 {
    /** Called when an ad has loaded. */
    public void d() {
    }
}
