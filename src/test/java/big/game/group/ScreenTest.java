/*
 * Robolectric tests for BaseScreen: activating a screen, stepping back through Game.parentStack
 * and each screen's parent, the main menu's exit notice, reloading a back target, and the message
 * input panel. Recorder overrides three callbacks to store what reaches it, so the tests can see
 * the submitted line, the emotion index or the load arguments. Each test starts from the screen
 * that TestApp.start leaves current, kept in list.
 */
package big.game.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	static class Recorder extends BaseScreen {
		String input;
		int emotion = -1;
		Object[] loaded;

		@Override
		public void messageBoxInputExecute(String s) {
			input = s;
		}

		@Override
		public void emotionBarExecute(int n) {
			emotion = n;
		}

		/**
		 * Null arguments become an empty array, so a reload without arguments differs from no
		 * reload, where loaded stays null.
		 */
		@Override
		public void loadingScreen(Object[] args) {
			loaded = args == null ? new Object[0] : args;
		}
	}

	AppDelegate app;
	BaseScreen list;
	Recorder screen = new Recorder();

	@Before
	public void setUp() throws Exception {
		app = TestApp.start();
		list = Game.currentScreen;
		screen.titleText = "Title";
	}

	@Test
	public void activatingAScreen() {
		// backLocked is set first to show that setScreen clears it, besides attaching the screen,
		// detaching list and copying titleText to the title label.
		screen.backLocked = true;
		Game.setScreen(screen, 2);
		assertSame(screen, Game.currentScreen);
		assertSame(Game.rootNode, screen.getParent());
		assertNull(list.getParent());
		assertEquals("Title", Game.titleLabel.getString());
		assertFalse(screen.backLocked);
	}

	@Test
	public void backStepsUpTheParentStack() {
		// Chains list, middle and screen as parents; parentStack is expected to hold two entries.
		Recorder middle = new Recorder();
		middle.setParentScreen(list);
		screen.setParentScreen(middle);
		screen.setParentRef(null);
		assertEquals(2, Game.parentStack.size());
		Game.setScreen(screen, 2);
		assertSame(middle, screen.getParentScreen());
		screen.setParentScreen(middle);
		screen.onBackClicked(null);
		assertSame(middle, Game.currentScreen);
		assertEquals(2, Game.parentStack.size());
		assertSame(Game.parentStack.lastElement(), middle.parentEntry);
		// A locked screen ignores back; once unlocked, two backs from middle reach list and empty
		// the stack, and back with no parent opens screen id 6.
		middle.backLocked = true;
		middle.onBackClicked(null);
		assertSame(middle, Game.currentScreen);
		middle.backLocked = false;
		middle.onBackClicked(null);
		middle.onBackClicked(null);
		assertSame(list, Game.currentScreen);
		assertTrue(Game.parentStack.isEmpty());
		list.onBackClicked(null);
		assertEquals(6, Game.currentScreen.screenId);
		assertNull(list.getParentScreen());
	}

	@Test
	public void backOnTheMainMenuStopsOrShowsTheExitNotice() {
		// A non-empty exit message makes back show notice 71 and keep the activity; an empty
		// message finishes it.
		Game.setScreen(MainMenuScreen.getInstance(), 2);
		Game.exitNoticeTitle = "Exit";
		Game.exitNoticeMessage = "Leave?";
		Game.currentScreen.onBackClicked(null);
		assertEquals(71, TestApp.notice());
		assertFalse(app.isFinishing());
		Game.exitNoticeMessage = "";
		Game.currentScreen.onBackClicked(null);
		assertTrue(app.isFinishing());
	}

	@Test
	public void backKeyStepsBackAndEndsOnTheMainMenu() {
		// Hardware back follows the same chain, screen to list, list to screen id 6, then
		// finishing, since the exit message is empty.
		screen.setParentScreen(list);
		Game.setScreen(screen, 2);
		Game.exitNoticeMessage = "";
		pressBack();
		assertSame(list, Game.currentScreen);
		pressBack();
		assertEquals(6, Game.currentScreen.screenId);
		assertFalse(app.isFinishing());
		pressBack();
		assertTrue(app.isFinishing());
	}

	/**
	 * Sends a down and an up back key event, the pair a real key press produces.
	 */
	void pressBack() {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backToNoTargetOrToTheBlogShowsTheBlogMenu() {
		// Back reaches the blog parent with screen id 23; after list's stack entry and parent
		// reference are nulled, its back also lands on id 23.
		Recorder blog = new Recorder();
		blog.screenId = 23;
		screen.setParentScreen(blog);
		screen.onBackClicked(null);
		assertEquals(23, Game.currentScreen.screenId);
		Game.parentStack.set(0, null);
		Game.setScreen(list, 2);
		list.setParentRef(null);
		list.onBackClicked(null);
		assertEquals(23, Game.currentScreen.screenId);
	}

	@Test
	public void leavingScreenFiveWarnsAndStillStepsBack() {
		// Leaving screen id 5 shows notice 3 yet still returns to list.
		screen.screenId = 5;
		screen.setParentScreen(list);
		Game.setScreen(screen, 2);
		screen.onBackClicked(null);
		assertEquals(3, TestApp.notice());
		assertSame(list, Game.currentScreen);
	}

	@Test
	public void targetWithArgsOtherKeyOrModalIsReloaded() {
		// A RequestData built with -1, args and target reloads the target with that same array; a
		// parent with screenKey 9 or a modal parent is reloaded with no arguments and is expected
		// to have no parent.
		Object[] args = { 1 };
		Recorder target = new Recorder();
		screen.setParentScreen(list);
		screen.setParentRef(new RequestData(-1, args, target));
		screen.onBackClicked(null);
		assertSame(args, target.loaded);
		for (int i = 0; i < 2; i++) {
			target = new Recorder();
			screen.setParentScreen(target);
			target.screenKey = i == 0 ? 9 : -1;
			target.isModal = i == 1;
			screen.onBackClicked(null);
			assertArrayEquals(new Object[0], target.loaded);
			assertNull(target.getParent());
		}
	}

	@Test
	public void messageInputHandsTheLineToTheScreen() {
		// Mode 3 opens the panel single-line with the prompt and records mode and shown flag; OK
		// hides the panel and hands hello to messageBoxInputExecute.
		Game.setScreen(screen, 2);
		screen.showMessageInput(7, "Prompt", 3);
		MessageInputPanel panel = Game.messageInputPanel;
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("Prompt", panel.getTVLabel().getText().toString());
		assertEquals(0, panel.editText.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		assertEquals(3, screen.messageInputMode);
		assertTrue(screen.messageInputShown);
		panel.editText.setText("hello");
		panel.okButton.performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("hello", screen.input);
	}

	@Test
	public void inputOptionsSetMaxLengthAndEmotionBar() {
		MessageInputPanel panel = Game.messageInputPanel;
		// The fourth argument 5 caps input, so abcdefgh becomes abcde, and emotion child 2 reports
		// 2; a later call with -1 and false keeps the cap of 5 and leaves the emotion bar visible.
		screen.showMessageInput(1, "P", 2, 5, true);
		panel.editText.setText("abcdefgh");
		assertEquals("abcde", panel.editText.getText().toString());
		panel.emotionBar.getChildAt(2).performClick();
		assertEquals(2, screen.emotion);
		screen.showMessageInput(1, "Q", 8, -1, false);
		panel.editText.setText("abcdefgh");
		assertEquals("abcde", panel.editText.getText().toString());
		assertEquals(View.VISIBLE, panel.emotionBar.getVisibility());
		assertEquals(8, screen.messageInputMode);
	}
}
