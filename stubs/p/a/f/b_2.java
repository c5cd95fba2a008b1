// Stand-in for the 2D engine's layer (obfuscated engine class p.a.f.b_2): a node that could take
// touches; this stand-in has no input, so every touch callback declines the event.
package p.a.f;

import android.view.MotionEvent;

public class b_2 extends p.a.h.h_2 {
    /** Touch enabled. */
    public boolean bF;

    public static b_2 node_2() {
        return new b_2();
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesCancelled(MotionEvent event) {
        return false;
    }
}
