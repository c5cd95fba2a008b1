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

/**
 * Search form shown inside a PanelPopup and kept as one instance. clearInstance makes the next
 * getInstance rebuild it, which re-checks the user's option flag.
 */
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
        this.setContentSize(sprite.getContentSize());
        final d_2 makeLabel = d_2.makeLabel(TextStrings.searchNameLabel, StringDecoder.getInstance().decode("JhMEBA4sPQ=="), 15.0f);
        makeLabel.setColor(p.a.m.j_2.ccc3(255, 255, 255));
        makeLabel.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        // Rows are laid out top down from the background height. The first row sits at height ×
        // scaleFactor − 80, each later row 40 lower, and the button 50 below the checkbox.
        makeLabel.setPosition(c_2.ccp(30.0f, this.getContentSize().b * Game.scaleFactor - 80.0f));
        this.addChild(makeLabel);
        this.searchNameField = new InputField(StringDecoder.getInstance().decode("JhMEBA4sPQ=="));
        this.searchNameField.setLimit(20);
        this.searchNameField.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        // The field starts 20 past the label's scaled width and 3 below the label; the level row
        // uses 10.
        this.searchNameField.setPosition(c_2.ccp(makeLabel.getPosition().a + makeLabel.getContentSize().a * Game.scaleFactor + 20.0f, makeLabel.getPosition().b - 3.0f));
        this.addChild(this.searchNameField);
        final d_2 makeLabel2 = d_2.makeLabel(TextStrings.searchLevelLabel, StringDecoder.getInstance().decode("JhMEBA4sPQ=="), 15.0f);
        makeLabel2.setColor(p.a.m.j_2.ccc3(255, 255, 255));
        makeLabel2.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        makeLabel2.setPosition(c_2.ccp(30.0f, this.searchNameField.getPosition().b - 40.0f));
        this.addChild(makeLabel2);
        (this.searchLevelField = new InputField(StringDecoder.getInstance().decode("JhMEBA4sPQ=="))).setLimit(20);
        this.searchLevelField.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        this.searchLevelField.setPosition(c_2.ccp(makeLabel2.getPosition().a + makeLabel2.getContentSize().a * Game.scaleFactor + 10.0f, makeLabel2.getPosition().b - 3.0f));
        this.addChild(this.searchLevelField);
        // With bit 0x40 set, the level row is hidden, but its field still exists and is still read
        // on search.
        if ((Game.currentUser.optionFlags & 0x40) > 0) {
            makeLabel2.setVisible(false);
            this.searchLevelField.setVisible(false);
        }
        (this.searchCheckBox = new CheckBox(TextStrings.searchOptionLabel, p.a.m.j_2.ccc3(255, 255, 255), false)).setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        this.searchCheckBox.setPosition(c_2.ccp(30.0f, makeLabel2.getPosition().b - 40.0f));
        this.addChild(this.searchCheckBox);
        (this.searchButton = new ImageButton(StringDecoder.getInstance().decode("BRQZEQ0PGl5AHAcJ"), 1)).setTitle(TextStrings.searchButtonTitle, p.a.m.j_2.ccc3(150, 68, 0));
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
     * Assumes the panel's parent is a PanelPopup; any other parent fails the cast.
     */
    public void closePanel() {
        ((PanelPopup)this.getParent()).hidePopup();
    }
    
    public void onSearchButtonClicked(final Object o) {
        // The popup closes before validation, so an empty name shows its notice after the form is
        // gone.
        this.closePanel();
        final String trim = this.searchNameField.getText().trim();
        if (trim.length() <= 0) {
            Game.showCNotifyMessage(-1, TextStrings.emptySearchNameMessage, null);
        }
        else {
            // Any text that is not an integer, including empty text, leaves the level at -1. For
            // example, "12" sends 12 and "abc" sends -1.
            Integer value = -1;
            try {
                value = Integer.valueOf(this.searchLevelField.getText().toString());
            }
            catch (Exception ex) {}
            // Request 28 takes its arguments in this order: name, three -1 slots, level, 1,
            // checkbox state.
            Game.c_request(null, 28, true, new Object[] { trim, -1, -1, -1, value, 1, this.searchCheckBox.isChecked() });
        }
    }
}
