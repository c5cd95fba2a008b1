/*
 * Base for the game's screens. It keeps each screen's identity, title, soft-key settings and a
 * link to the entry it returns to on the shared Game.parentStack, and gives subclasses empty hooks
 * to override. onActivate makes the screen Game.currentScreen and clears nodes under fixed tags.
 * Back handling goes from onBackClicked to backToPreviousScreen, which takes the top stack entry,
 * reopens its target screen and pops the entry; setParentScreen pushes the entries that this later
 * pops. showMessageInput posts a task to the UI thread that opens the shared input panel and
 * records the input mode that messageBoxInputExecute later reads.
 */
package big.game.group;

import android.view.MotionEvent;

import java.util.Vector;

import blog.BlogManager;
import Codec.StringDecoder;
import popup.DialogBox;
import popup.MenuBox;
import utils.Logger;
import utils.NodeUtils;

public class BaseScreen extends p.a.f.b_2
{
    /**
     * Both stay -1 until a subclass sets them. backToPreviousScreen branches on screenId 5, 6 and
     * 23, and compares a target's screenKey with its entry's messageCode.
     */
    public int screenId = -1;
    public int screenKey = -1;
    public String titleText = "";
    /**
     * Entry on Game.parentStack that back navigation returns through. It is set by setParentScreen
     * or setParentRef, and reassigned on the target screen when an entry is popped.
     */
    public RequestData parentEntry;
    /**
     * Set together with messageInputShown by the show-input tasks once the panel is open;
     * subclasses read it in messageBoxInputExecute to tell which request the typed text belongs
     * to.
     */
    public int messageInputMode;
    public boolean messageInputShown;
    public boolean isModal;
    public static Vector screenHistory = new Vector();
    public boolean touchEnabled;
    /**
     * While true, onBackClicked ignores back; onActivate and onDeactivate both clear it.
     */
    public boolean backLocked;
    protected int leftSoftKeyId;
    protected int rightSoftKeyId;
    protected int middleSoftKeyId;
    protected String leftSoftKeyText;
    protected String rightSoftKeyText;
    protected String middleSoftKeyText;
    public static DialogBox sharedDialog;
    public static MenuBox sharedMenu;
    
    public BaseScreen() {
        this.bF = true;
        this.touchEnabled = true;
        this.backLocked = false;
        // Content area is the full game width and 32 less than the game height, so 480 × 800 gives
        // 480 × 768.
        this.setContentSize(p.a.m.f_2.make(Game.getWidth(), Game.getHeight() - 32.0f));
    }
    
    public void sizeChanged(final int n, final int n2) {
    }
    
    public float getWidth() {
        return Game.getWidth();
    }
    
    public float getHeight() {
        return Game.getHeight();
    }
    
    public void emotionBarExecute(final int n) {
    }
    
    public void menuExecute(final int n) {
    }
    
    public void popupFormExecute() {
    }
    
    public void popupFormClosed() {
    }
    
    public boolean isPopupShow() {
        return false;
    }
    
    public void optionMenuClosed() {
    }
    
    public void optionMenuExecute(final int n) {
    }
    
    public void messageBoxInputExecute(final String s) {
    }
    
    public void updateTitle() {
    }
    
    public void paint() {
    }
    
    public Object[] getParentParams() {
        return null;
    }
    
    public void show() {
    }
    
    public void onTick(final long n) {
    }
    
    public void fly(final boolean b) {
    }
    
    public void loadingScreen(final Object[] array) {
    }
    
    public void setData(final int n, final String s) {
    }
    
    public void setSoftKey(final int leftSoftKeyId, final int rightSoftKeyId, final int middleSoftKeyId, final String middleSoftKeyText, final String leftSoftKeyText, final String rightSoftKeyText) {
        this.leftSoftKeyId = leftSoftKeyId;
        this.rightSoftKeyId = rightSoftKeyId;
        this.middleSoftKeyId = middleSoftKeyId;
        this.middleSoftKeyText = middleSoftKeyText;
        this.leftSoftKeyText = leftSoftKeyText;
        this.rightSoftKeyText = rightSoftKeyText;
    }
    
    /**
     * Shorter form: the middle key id becomes -1 and the right key text becomes empty, rather than
     * keeping earlier values.
     */
    public void setSoftKey(final int leftSoftKeyId, final int rightSoftKeyId, final String middleSoftKeyText, final String leftSoftKeyText) {
        this.leftSoftKeyId = leftSoftKeyId;
        this.rightSoftKeyId = rightSoftKeyId;
        this.middleSoftKeyText = middleSoftKeyText;
        this.leftSoftKeyText = leftSoftKeyText;
        this.middleSoftKeyId = -1;
        this.rightSoftKeyText = "";
    }
    
    public void pointerReleased(final int n, final int n2) {
    }
    
    public void pointerDragged(final int n, final int n2) {
    }
    
    public void onActivate() {
        // Makes this screen current and adds its title, then clears the lock and removes nodes
        // under fixed tags from Game.rootNode and from this screen.
        Game.currentScreen = this;
        Game.addTitleText(this);
        this.backLocked = false;
        NodeUtils.removeAllChildByTag(Game.rootNode, 12942071, true);
        Game.rootNode.removeChildByTag(16773127, true);
        this.removeChildByTag(2733511, true);
        Game.rootNode.removeChildByTag(3189786, true);
        this.removeChildByTag(16161328, true);
    }
    
    public void onMenuButtonClicked(final Object o) {
    }
    
    public void onBackPressed() {
    }
    
    public void onBackClicked(final Object o) {
        Logger.Log(StringDecoder.getInstance().decode("KA9NCgwjCAwFLwUHBkUBBQ=="));
        // A locked screen swallows back, and no entry is popped.
        if (this.backLocked) {
            return;
        }
        this.backToPreviousScreen();
    }
    
    public void backToPreviousScreen() {
        navigation: {
            // Screen 6 stops the game at once when either exit-notice string is empty; otherwise
            // it shows notice 71 with the exit message and leaves the stack as it is.
            if (this.screenId == 6) {
                if (Game.exitNoticeTitle.length() == 0 || Game.exitNoticeMessage.length() == 0) {
                    Game.stop();
                    break navigation;
                }
                Game.showCNotifyMessage(71, Game.exitNoticeMessage, this);
            }
            else {
                // Screen 5 shows the leave warning and then still goes on to navigate back below.
                if (this.screenId == 5) {
                    Game.showCNotifyMessage(3, TextStrings.leaveWarningMessage, this);
                }
                int stackSize = 0;
                if (Game.parentStack != null) {
                    stackSize = Game.parentStack.size();
                }
                // An empty or null stack falls back to the main menu.
                if (stackSize == 0) {
                    Game.setScreen(MainMenuScreen.getInstance(), 2);
                }
                else {
                    RequestData requestData = null;
                    if (stackSize > 0) {
                        requestData = (RequestData) Game.parentStack.get(stackSize - 1);
                    }
                    // make sure this screen's own parent entry is on top of the stack
                    if (requestData != this.parentEntry) {
                        Game.parentStack.add(this.parentEntry);
                        requestData = this.parentEntry;
                        ++stackSize;
                    }
                    if (stackSize > 0) {
                        if (requestData != null && requestData.target.screenId != 23) {
                            // The target is rebuilt through loadingScreen when the entry carries
                            // arguments, when its messageCode differs from the target's screenKey,
                            // or when the target is modal; otherwise the existing screen is shown
                            // directly.
                            if (requestData.args != null || requestData.target.screenKey != requestData.messageCode || requestData.target.isModal) {
                                requestData.target.loadingScreen(requestData.args);
                            }
                            else {
                                Game.setScreen(requestData.target, 2, false);
                            }
                            // Pops the top entry and hands the new top to the target as its
                            // parentEntry. Example: stack [A, B] with parentEntry B gives
                            // stackSize 2, removes index 1 and leaves [A], and B's target gets A.
                            if (Game.parentStack.size() >= stackSize - 1) {
                                Game.parentStack.removeElementAt(stackSize - 1);
                                final int size = Game.parentStack.size();
                                if (size > 0) {
                                    requestData.target.parentEntry = (RequestData) Game.parentStack.get(size - 1);
                                }
                            }
                            // The subclass hook runs only after the screen change and the pop.
                            this.onBackPressed();
                            break navigation;
                        }
                        // Reached when the top entry's target is screen 23 or the entry is null.
                        // Navigation then goes to the blog main menu and no entry is popped.
                        BlogManager.getInstance().goToBlogMainMenu(2);
                    }
                }
            }
        }
    }
    
    @Override
    public boolean ccTouchesBegan(final MotionEvent motionEvent) {
        // Returns false without calling the superclass, unlike the other touch handlers.
        return false;
    }
    
    @Override
    public boolean ccTouchesMoved(final MotionEvent motionEvent) {
        return super.ccTouchesMoved(motionEvent);
    }
    
    @Override
    public boolean ccTouchesEnded(final MotionEvent motionEvent) {
        return super.ccTouchesEnded(motionEvent);
    }
    
    @Override
    public boolean ccTouchesCancelled(final MotionEvent motionEvent) {
        return super.ccTouchesCancelled(motionEvent);
    }
    
    public void onDeactivate() {
        this.backLocked = false;
    }
    
    /**
     * Reads the top of Game.parentStack, which need not be this screen's parentEntry; null when
     * the stack is empty.
     */
    public BaseScreen getParentScreen() {
        final int size = Game.parentStack.size();
        if (size > 0) {
            return ((RequestData) Game.parentStack.get(size - 1)).target;
        }
        return null;
    }
    
    public void setParentScreen(final BaseScreen baseScreen) {
        // The entry records the given screen's screenKey and its getParentParams result, so going
        // back rebuilds that screen through loadingScreen when those params are non-null.
        final RequestData parentEntry = new RequestData(baseScreen.screenKey, baseScreen.getParentParams(), baseScreen);
        Game.parentStack.addElement(parentEntry);
        this.parentEntry = parentEntry;
    }
    
    public void setParentRef(final RequestData parentEntry) {
        this.parentEntry = parentEntry;
    }
    
    public int getInstantMenuIndex(final int n, final int n2) {
        return -1;
    }
    
    public void setTitleText(final String titleText) {
        this.titleText = titleText;
    }
    
    /**
     * The panel opens on the UI thread, so messageInputMode and messageInputShown change only when
     * the task runs, not when this returns.
     */
    public void showMessageInput(final int inputId, final String text, final int mode) {
        AppDelegate.getInstance().runOnUiThread(new ShowMessageInputTask(this, inputId, mode, text));
    }
    
    /**
     * A maxLength of -1 keeps the panel's current limit.
     */
    public void showMessageInput(final int inputId, final String text, final int mode, final int maxLength, final boolean showEmotionBar) {
        AppDelegate.getInstance().runOnUiThread(new ShowMessageInputWithOptionsTask(this, inputId, mode, text, maxLength, showEmotionBar));
    }
}
