// Stand-in for the 2D engine's text alignment (obfuscated engine class p.a.h.f_2).
package p.a.h;

public enum f_2 {
    LEFT
}
