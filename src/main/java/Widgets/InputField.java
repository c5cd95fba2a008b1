/*
 * Text entry widget holding its text, a hint and a length limit; setText applies the limit each
 * time the text is stored.
 */
package Widgets;

public class InputField extends p.a.h.h_2 {
	String text = "";
	String hintText = "";
	/**
	 * The default limit is Integer.MAX_VALUE, so text is never cut until setLimit is called.
	 */
	int limit = Integer.MAX_VALUE;
	int textType;

	public InputField(String font) {
	}

	public InputField(String font, String frame, int fontSize) {
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	public void setTextType(int textType) {
		this.textType = textType;
	}

	public void setText(String text) {
		// Text longer than the limit is cut to its first limit characters: with limit 4, "hello"
		// is stored as "hell"; text must not be null because length() is called on it.
		this.text = text.length() > limit ? text.substring(0, limit) : text;
	}

	public String getText() {
		return text;
	}

	public void setContentSize(float width, float height) {
		setContentSize(p.a.m.f_2.make(width, height));
	}
}
