/*
 * UI-thread task behind the longer BaseScreen.showMessageInput. It sets up the shared
 * Game.messageInputPanel as ShowMessageInputTask does, then applies a length limit and an emotion
 * bar when asked, before it activates the panel and records the input mode and shown flag on the
 * screen.
 */
package big.game.group;

class ShowMessageInputWithOptionsTask implements Runnable
{
    final BaseScreen screen;
    private final int inputId;
    private final int inputMode;
    private final String text;
    private final int maxLength;
    private final boolean showEmotionBar;
    
    ShowMessageInputWithOptionsTask(final BaseScreen screen, final int inputId, final int inputMode, final String text, final int maxLength, final boolean showEmotionBar) {
        this.screen = screen;
        this.inputId = inputId;
        this.inputMode = inputMode;
        this.text = text;
        this.maxLength = maxLength;
        this.showEmotionBar = showEmotionBar;
    }
    
    @Override
    public void run() {
        final MessageInputPanel panel = Game.messageInputPanel;
        panel.setData(this.screen, this.inputId, this.inputMode, null);
        panel.getTVLabel().setText(this.text);
        if (this.maxLength != -1) {
            panel.setMaxLength(this.maxLength);
        }
        // False only skips this call and does not hide a bar that is already shown.
        if (this.showEmotionBar) {
            panel.showEmotionBar(true);
        }
        panel.setIsMutiline(false);
        panel.onActive();
        this.screen.messageInputMode = this.inputMode;
        this.screen.messageInputShown = true;
    }
}
