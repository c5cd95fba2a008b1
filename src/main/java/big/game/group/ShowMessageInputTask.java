/*
 * Runnable that BaseScreen.showMessageInput posts to the UI thread. It binds the shared
 * Game.messageInputPanel to the screen, input id and mode, fills in the text, makes the panel
 * single-line and activates it, and only then records the mode and shown flag on the screen.
 */
package big.game.group;

class ShowMessageInputTask implements Runnable
{
    final BaseScreen screen;
    private final int inputId;
    private final int inputMode;
    private final String text;
    
    ShowMessageInputTask(final BaseScreen screen, final int inputId, final int inputMode, final String text) {
        this.screen = screen;
        this.inputId = inputId;
        this.inputMode = inputMode;
        this.text = text;
    }
    
    @Override
    public void run() {
        final MessageInputPanel panel = Game.messageInputPanel;
        panel.setData(this.screen, this.inputId, this.inputMode, null);
        panel.getTVLabel().setText(this.text);
        panel.setIsMutiline(false);
        panel.onActive();
        this.screen.messageInputMode = this.inputMode;
        this.screen.messageInputShown = true;
    }
}
