/*
 * Stores the label's text and an emotion-parsing switch; the size is set from the constructor's
 * width and height and can be changed later through setWidth.
 */
package Widgets;

/**
 * Text label that wraps to its width; with emotion parsing on, emotion codes become icons.
 */
public class RichTextLabel extends p.a.h.h_2 {
	String text = "";
	boolean emoParse;

	public RichTextLabel(String font, p.a.m.j_2 color, int fontSize, float width, float height, int lineHeight) {
		setContentSize(p.a.m.f_2.make(width, height));
	}

	public void setEmoParse(boolean emoParse) {
		this.emoParse = emoParse;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setWidth(float width) {
		// Replaces the width and keeps the content size's b component.
		setContentSize(p.a.m.f_2.make(width, getContentSize().b));
	}
}
