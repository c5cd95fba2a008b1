/*
 * Keeps a title string and a click target with a handler method name; all three setTitle overloads
 * store only the title text.
 */
package Widgets;

/**
 * A button drawn from a frame, with an optional title. A click runs the click target's handler
 * with the button.
 */
public class ImageButton extends p.a.h.h_2 {
	public String title = "";
	Object clickTarget;
	String clickHandler;

	public ImageButton(String frame, int frameCount) {
	}

	public void setTitle(String title, p.a.m.j_2 color) {
		this.title = title;
	}

	public void setTitle(String title, String font, int fontSize, p.a.m.j_2 color) {
		this.title = title;
	}

	public void setTitle(String title, String font, int fontSize, p.a.m.j_2 color, int paddingX, int paddingY) {
		this.title = title;
	}

	/**
	 * The handler is a method name held as a string; TabPanel, for example, passes "onTabClicked"
	 * together with itself as the target.
	 */
	public void setClickTarget(Object target, String handler) {
		clickTarget = target;
		clickHandler = handler;
	}
}
