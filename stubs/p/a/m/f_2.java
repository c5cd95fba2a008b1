// Stand-in for the 2D engine's size (obfuscated engine class p.a.m.f_2): a = width, b = height.
package p.a.m;

public class f_2 {
    public float a;
    public float b;

    public f_2(float a, float b) {
        this.a = a;
        this.b = b;
    }

    public static f_2 make(float w, float h) {
        return new f_2(w, h);
    }

    public static f_2 zero() {
        return new f_2(0, 0);
    }
}
