// Stand-in for the 2D engine's point (obfuscated engine class p.a.m.c_2): a = x, b = y.
package p.a.m;

public class c_2 {
    public float a;
    public float b;

    public c_2(float a, float b) {
        this.a = a;
        this.b = b;
    }

    public static c_2 ccp(float x, float y) {
        return new c_2(x, y);
    }
}
