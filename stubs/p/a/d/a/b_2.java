// Stand-in for the 2D engine's scroll view (obfuscated engine class p.a.d.a.b_2): children go
// into an inner container, so child.getParent().getParent() is the view; the content offset moves
// that container. Nothing is drawn or scrolled by touch.
package p.a.d.a;

import p.a.h.h_2;
import p.a.m.c_2;
import p.a.m.f_2;

public class b_2 extends p.a.f.b_2 {
    private final h_2 container = h_2.node();
    private f_2 viewSize;
    private boolean scrollLock;
    /** Scroll direction. */
    public int l;

    public b_2(f_2 viewSize) {
        this.viewSize = viewSize;
        super.addChild(container, 0);
    }

    public static b_2 view(f_2 viewSize) {
        return new b_2(viewSize);
    }

    @Override
    public void addChild(h_2 child, int z) {
        container.addChild(child, z);
    }

    public void setContentOffset(c_2 offset) {
        container.setPosition(offset);
    }

    public void setViewSize(f_2 viewSize) {
        this.viewSize = viewSize;
    }

    public void setIsScrollLock(boolean scrollLock) {
        this.scrollLock = scrollLock;
    }
}
