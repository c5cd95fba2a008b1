/*
 * Walks a copy of the child list, so removing matches during the loop cannot skip or repeat a
 * child.
 */
package utils;

import java.util.ArrayList;

public class NodeUtils {
	/** Removes every child of node that has the tag, not only the first. */
	public static void removeAllChildByTag(p.a.h.h_2 node, int tag, boolean cleanup) {
		for (Object child : new ArrayList<Object>(node.getChildren())) {
			if (((p.a.h.h_2) child).getTag() == tag) {
				node.removeChild((p.a.h.h_2) child, cleanup);
			}
		}
	}
}
