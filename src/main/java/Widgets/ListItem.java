/*
 * A list row that keeps its entry, fixed at construction, and a selected flag.
 */
package Widgets;

/**
 * One row of a ScrollList, holding its entry. A row can be slid sideways; cancelMove puts it back.
 */
public class ListItem extends p.a.h.h_2 {
	public final Object data;
	public boolean isSelected;

	public ListItem(Object data) {
		this.data = data;
	}

	public void cancelMove() {
		// Only the first coordinate is reset to 0; the position's b component is kept as it is.
		setPosition(p.a.m.c_2.ccp(0, getPosition().b));
	}
}
