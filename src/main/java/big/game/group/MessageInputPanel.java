/*
 * setData picks the owner, the input id and the mode; onActive shows the panel; OK hides it and,
 * by the mode, either sends a chat request or calls the owner's messageBoxInputExecute. Emotion
 * buttons pass their index to the owner's emotionBarExecute.
 */
package big.game.group;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Android input panel over the game: a prompt, a text field, an OK button and an emotion bar. OK
 * hides the panel and hands the typed text to the owner screen, or in the chat mode sends it to the
 * player whose id is the input id.
 */
public class MessageInputPanel extends LinearLayout {
	/**
	 * Button i of the emotion bar reports index i, so this order fixes the numbers the owner
	 * receives.
	 */
	static final String[] emotions = { ":)", ":(", ":D", ";)", ":P", ":O" };
	private final TextView label;
	final EditText editText;
	final Button okButton;
	final LinearLayout emotionBar;
	private BaseScreen owner;
	private int inputId;
	private int mode;

	public MessageInputPanel(Context context) {
		super(context);
		setOrientation(VERTICAL);
		label = new TextView(context);
		addView(label);
		editText = new EditText(context);
		addView(editText);
		emotionBar = new LinearLayout(context);
		for (int i = 0; i < emotions.length; i++) {
			final int emotion = i;
			Button button = new Button(context);
			button.setText(emotions[i]);
			// owner is read at tap time, so a tap goes to whichever screen setData set last; it
			// must be set before any tap.
			button.setOnClickListener(v -> owner.emotionBarExecute(emotion));
			emotionBar.addView(button);
		}
		// The emotion bar is hidden until showEmotionBar(true).
		emotionBar.setVisibility(GONE);
		addView(emotionBar);
		okButton = new Button(context);
		okButton.setText(android.R.string.ok);
		okButton.setOnClickListener(v -> {
			// The panel hides before the text is used, so the owner's callback can open the panel
			// again.
			setVisibility(GONE);
			String line = editText.getText().toString();
			// In chat mode inputId is the player id, and it is sent ahead of the line, matching
			// CHAT_REQUEST's layout.
			if (mode == Game.CHAT_REQUEST) {
				Game.c_request(owner, Game.CHAT_REQUEST, false, new Object[] { inputId, line });
			} else {
				owner.messageBoxInputExecute(line);
			}
		});
		addView(okButton);
		// The whole panel starts hidden; only onActive shows it.
		setVisibility(GONE);
	}

	public TextView getTVLabel() {
		return label;
	}

	/** Sets the screen that gets the input, and the starting text (none when null). */
	public void setData(BaseScreen owner, int inputId, int mode, String text) {
		this.owner = owner;
		this.inputId = inputId;
		this.mode = mode;
		// A null starting text clears the field, so text from an earlier input never stays.
		editText.setText(text == null ? "" : text);
	}

	public void setIsMutiline(boolean multiline) {
		// Multiline is the opposite of single line: true lets the field take line breaks.
		editText.setSingleLine(!multiline);
	}

	public void setMaxLength(int maxLength) {
		// Replaces any filters already set with a single length filter.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	public void showEmotionBar(boolean show) {
		emotionBar.setVisibility(show ? VISIBLE : GONE);
	}

	public void onActive() {
		setVisibility(VISIBLE);
		editText.requestFocus();
	}
}
