// Stand-in for the 2D engine's RGB colour (obfuscated engine class p.a.m.j_2).
package p.a.m;

public class j_2 {
    public final int r, g, b;

    public j_2(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public static j_2 ccc3(int r, int g, int b) {
        return new j_2(r, g, b);
    }
}
