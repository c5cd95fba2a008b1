/*
 * Singleton search form shown in a PanelPopup, with a name field, a level field, a checkbox and a
 * button over a background whose size sets the panel's. The level row is hidden when bit 0x40 of
 * the current user's optionFlags is set. Pressing the button closes the surrounding popup and
 * checks the trimmed name. If the name is not empty, it sends request 28 with the name, the parsed
 * level and the checkbox state.
 */
package big.game.group;

import Codec.StringDecoder;
import p.a.h.h_2;
import p.a.h.j_2;
import p.a.m.c_2;
import p.a.h.d_2;
import Widgets.CheckBox;
import Widgets.ImageButton;
import Widgets.InputField;
import Widgets.PanelPopup;

public class PlayerSearchPanel extends h_2
{
    private static PlayerSearchPanel instance;
    private ImageButton searchButton;
    private CheckBox searchCheckBox;
    private InputField searchLevelField;
    private InputField searchNameField;
    
    public PlayerSearchPanel() {
        final j_2 sprite = j_2.sprite(StringDecoder.getInstance().decode("FAgDAg4ENgkcDQQLS14KBg=="));
        sprite.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        sprite.setPosition(c_2.ccp(0.0f, 0.0f));
        // The panel takes the background's unscaled size, and the row positions below apply the
        // scale factor to it.
        this.setContentSize(sprite.getContentSize());
        final d_2 nameLabel = d_2.makeLabel(TextStrings.searchNameLabel, StringDecoder.getInstance().decode("JhMEBA4sPQ=="), 15.0f);
        nameLabel.setColor(p.a.m.j_2.ccc3(255, 255, 255));
        nameLabel.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        // Rows are laid out top down from the background height. The first row sits at height ×
        // scaleFactor − 80, each later row 40 lower, and the button 50 below the checkbox.
        nameLabel.setPosition(c_2.ccp(30.0f, this.getContentSize().b * Game.scaleFactor - 80.0f));
        this.addChild(nameLabel);
        this.searchNameField = new InputField(StringDecoder.getInstance().decode("JhMEBA4sPQ=="));
        this.searchNameField.setLimit(20);
        this.searchNameField.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        // The field starts 20 right of the scaled label width and 3 below the label, so a label at
        // x 30 with width 60 and scale 1 puts the field at x 110; the level field below uses a gap
        // of 10 instead.
        this.searchNameField.setPosition(c_2.ccp(nameLabel.getPosition().a + nameLabel.getContentSize().a * Game.scaleFactor + 20.0f, nameLabel.getPosition().b - 3.0f));
        this.addChild(this.searchNameField);
        final d_2 levelLabel = d_2.makeLabel(TextStrings.searchLevelLabel, StringDecoder.getInstance().decode("JhMEBA4sPQ=="), 15.0f);
        levelLabel.setColor(p.a.m.j_2.ccc3(255, 255, 255));
        levelLabel.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        levelLabel.setPosition(c_2.ccp(30.0f, this.searchNameField.getPosition().b - 40.0f));
        this.addChild(levelLabel);
        this.searchLevelField = new InputField(StringDecoder.getInstance().decode("JhMEBA4sPQ=="));
        this.searchLevelField.setLimit(20);
        this.searchLevelField.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        this.searchLevelField.setPosition(c_2.ccp(levelLabel.getPosition().a + levelLabel.getContentSize().a * Game.scaleFactor + 10.0f, levelLabel.getPosition().b - 3.0f));
        this.addChild(this.searchLevelField);
        // The row is only hidden, and the level field is still read when searching.
        if ((Game.currentUser.optionFlags & 0x40) > 0) {
            levelLabel.setVisible(false);
            this.searchLevelField.setVisible(false);
        }
        this.searchCheckBox = new CheckBox(TextStrings.searchOptionLabel, p.a.m.j_2.ccc3(255, 255, 255), false);
        this.searchCheckBox.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        this.searchCheckBox.setPosition(c_2.ccp(30.0f, levelLabel.getPosition().b - 40.0f));
        this.addChild(this.searchCheckBox);
        this.searchButton = new ImageButton(StringDecoder.getInstance().decode("BRQZEQ0PGl5AHAcJ"), 1);
        this.searchButton.setTitle(TextStrings.searchButtonTitle, p.a.m.j_2.ccc3(150, 68, 0));
        this.searchButton.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        this.searchButton.setPosition(c_2.ccp(30.0f, this.searchCheckBox.getPosition().b - 50.0f));
        this.searchButton.setClickTarget(this, StringDecoder.getInstance().decode("CA8+AAMTCgcsGR0aCkAnDQcLCQQN"));
        this.addChild(this.searchButton);
    }
    
    public static void clearInstance() {
        PlayerSearchPanel.instance = null;
    }
    
    public static PlayerSearchPanel getInstance() {
        if (PlayerSearchPanel.instance == null) {
            PlayerSearchPanel.instance = new PlayerSearchPanel();
        }
        return PlayerSearchPanel.instance;
    }
    
    /**
     * The panel must sit directly inside a PanelPopup, as PlayerListScreen sets it up; otherwise
     * the cast throws.
     */
    public void closePanel() {
        ((PanelPopup)this.getParent()).hidePopup();
    }
    
    public void onSearchButtonClicked(final Object o) {
        // The popup closes first, so it is gone even when the name is empty and only the notice
        // shows.
        this.closePanel();
        final String name = this.searchNameField.getText().trim();
        if (name.length() <= 0) {
            Game.showCNotifyMessage(-1, TextStrings.emptySearchNameMessage, null);
        }
        else {
            // Level defaults to -1, and the text is parsed untrimmed. "12" gives 12, while "", "
            // 12" or "abc" throw, are caught and leave -1.
            Integer level = -1;
            try {
                level = Integer.valueOf(this.searchLevelField.getText());
            }
            catch (Exception ex) {}
            Game.c_request(null, 28, true, new Object[] { name, -1, -1, -1, level, 1, this.searchCheckBox.isChecked() });
        }
    }
}
