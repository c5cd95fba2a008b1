// Stand-in for the 2D engine's text label (obfuscated engine class p.a.h.d_2): keeps its text and
// colour; draws nothing.
package p.a.h;

public class d_2 extends h_2 {
    private String text;
    private p.a.m.j_2 color;

    public d_2(String text) {
        this.text = text;
    }

    public static d_2 makeLabel(String text, String fontName, float fontSize) {
        return new d_2(text);
    }

    public static d_2 makeLabel(String text, float width, float height, f_2 alignment, String fontName, float fontSize) {
        d_2 label = new d_2(text);
        label.setContentSize(p.a.m.f_2.make(width, height));
        return label;
    }

    public void setString(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    public void setColor(p.a.m.j_2 color) {
        this.color = color;
    }
}
