// Stand-in for the 2D engine's sprite (obfuscated engine class p.a.h.j_2): keeps the image name
// and loads no image.
package p.a.h;

public class j_2 extends h_2 {
    public final String imageName;

    public j_2(String imageName) {
        this.imageName = imageName;
    }

    public static j_2 sprite(String imageName) {
        return new j_2(imageName);
    }
}
