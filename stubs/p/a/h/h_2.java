// Stand-in for the 2D engine's scene node (obfuscated engine class p.a.h.h_2): a plain node tree
// with no drawing and no input. A node added under a running parent gets onEnter() and then
// onEnterTransitionDidFinish(); a removed one gets onExit().
package p.a.h;

import java.util.ArrayList;
import java.util.List;

import p.a.m.c_2;
import p.a.m.f_2;

/**
 * Stores position, anchor, size, visibility, horizontal scale and tag as plain values, with tag -1
 * until set; addChild throws for a node that already has a parent, getChildByTag returns the first
 * matching child or null, and the lifecycle calls walk a copy of the child list, so children may
 * change during them.
 */
public class h_2 {
    private final List<h_2> children = new ArrayList<h_2>();
    private h_2 parent;
    private c_2 position = c_2.ccp(0, 0);
    private c_2 anchorPoint = c_2.ccp(0, 0);
    private f_2 contentSize = f_2.zero();
    private boolean visible = true;
    private boolean running;
    private float scaleX = 1;
    private int tag = -1;

    public static h_2 node() {
        return new h_2();
    }

    public void addChild(h_2 child) {
        addChild(child, 0);
    }

    public void addChild(h_2 child, int z) {
        if (child.parent != null) {
            throw new IllegalStateException("child already added");
        }
        children.add(child);
        child.parent = this;
        if (running) {
            child.onEnter();
            child.onEnterTransitionDidFinish();
        }
    }

    public void removeChild(h_2 child, boolean cleanup) {
        if (children.remove(child)) {
            if (child.running) {
                child.onExit();
            }
            child.parent = null;
        }
    }

    public h_2 getChildByTag(int tag) {
        for (h_2 child : children) {
            if (child.tag == tag) {
                return child;
            }
        }
        return null;
    }

    public void removeChildByTag(int tag, boolean cleanup) {
        h_2 child = getChildByTag(tag);
        if (child != null) {
            removeChild(child, cleanup);
        }
    }

    public List getChildren() {
        return children;
    }

    public h_2 getParent() {
        return parent;
    }

    public void onEnter() {
        running = true;
        for (h_2 child : new ArrayList<h_2>(children)) {
            child.onEnter();
        }
    }

    public void onEnterTransitionDidFinish() {
        for (h_2 child : new ArrayList<h_2>(children)) {
            child.onEnterTransitionDidFinish();
        }
    }

    public void onExit() {
        running = false;
        for (h_2 child : new ArrayList<h_2>(children)) {
            child.onExit();
        }
    }

    public void setPosition(c_2 position) {
        this.position = position;
    }

    public c_2 getPosition() {
        return position;
    }

    public void setAnchorPoint(c_2 anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public void setContentSize(f_2 contentSize) {
        this.contentSize = contentSize;
    }

    public f_2 getContentSize() {
        return contentSize;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
