/*
 * Singleton screen 17 that shows a scrollable list of players and acts on the one the user picks.
 * setPlayerList turns received records into PlayerInfo items. Picking one opens the shared player
 * option menu for it, and text typed afterwards comes back through messageBoxInputExecute, which
 * reads the still-selected item and sends the request that matches messageInputMode. The context
 * menu button's first entry opens PlayerSearchPanel inside a PanelPopup, and the list and the
 * button call back into this screen through targets set in the constructor.
 */
package big.game.group;

import java.util.Vector;

import big.net.protocol.data.model.PlayerRecord;
import Codec.StringDecoder;
import p.a.h.j_2;
import p.a.m.c_2;
import p.a.m.f_2;
import state.SessionState;
import Widgets.ContextMenuButton;
import Widgets.ListItem;
import Widgets.PanelPopup;
import Widgets.PopupMenu;
import Widgets.ScrollList;

public class PlayerListScreen extends BaseScreen
{
    private ScrollList playerList;
    private static PlayerListScreen instance;
    private ContextMenuButton menuButton;
    
    public PlayerListScreen() {
        this.screenId = 17;
        final j_2 sprite = j_2.sprite(StringDecoder.getInstance().decode("CwYyBwVPGQEJ"));
        final float width = this.getWidth();
        final float height = this.getHeight();
        sprite.setAnchorPoint(c_2.ccp(0.5f, 0.5f));
        sprite.setPosition(c_2.ccp(width / 2.0f, height / 2.0f));
        this.addChild(sprite);
        // The background is centered on the unscaled size first, and the content size is then
        // scaled by scaleFactor.
        this.setContentSize(f_2.make(this.getContentSize().a * Game.scaleFactor, this.getContentSize().b * Game.scaleFactor));
        this.playerList = new ScrollList(this, 7.0f, 11.0f, 11.0f, 7.0f);
        this.playerList.setItemSelectedTarget(this, StringDecoder.getInstance().decode("CA89CQMYDB0nGAwDNksIBA0cBwU="));
        this.playerList.setAnchorPoint(c_2.ccp(0.0f, 0.0f));
        this.playerList.setPosition(c_2.ccp(0.0f, 0.0f));
        this.addChild(this.playerList);
        this.menuButton = new ContextMenuButton();
        this.addChild(this.menuButton, 95);
        this.menuButton.setClickTarget(this, StringDecoder.getInstance().decode("CA8uCgwVDBcaIQwAEG0ICA0D"));
        this.menuButton.onActivate();
    }
    
    /**
     * Dropping the instance makes the next getInstance build a fresh screen with a new list and
     * button.
     */
    public static void clearInstance() {
        PlayerListScreen.instance = null;
    }
    
    public static PlayerListScreen getInstance() {
        if (PlayerListScreen.instance == null) {
            PlayerListScreen.instance = new PlayerListScreen();
        }
        return PlayerListScreen.instance;
    }
    
    @Override
    public void onEnter() {
        super.onEnter();
        // The list is activated again on every entry, not only when the screen is built.
        this.playerList.onActivate();
    }
    
    @Override
    public void onMenuButtonClicked(final Object o) {
    }
    
    public void onContextMenuClick(final Object o) {
        // Only index 1 is handled; any other selection does nothing.
        switch (((ContextMenuButton)o).selectedIndex) {
            case 1: {
                final PlayerSearchPanel searchPanel = PlayerSearchPanel.getInstance();
                final PanelPopup panelPopup = new PanelPopup(StringDecoder.getInstance().decode("Fw4dEBI+GxoBAg4fEFc7AwlGEg8O"));
                panelPopup.setPanel(searchPanel);
                panelPopup.setTitle(TextStrings.searchPanelTitle);
                panelPopup.showPopup(Game.rootNode);
                break;
            }
        }
    }
    
    /**
     * Each record becomes a PlayerInfo carrying hasPassword. The list is replaced whole, and an empty
     * array gives an empty list.
     */
    public void setPlayerList(final PlayerRecord[] records, final boolean hasPassword) {
        final Vector<PlayerInfo> list = new Vector<PlayerInfo>();
        for (int i = 0; i < records.length; ++i) {
            final PlayerRecord record = records[i];
            list.add(new PlayerInfo(record.playerId, record.name, record.level, record.gender, record.avatarId, record.exp, record.money, record.status, record.groupId, record.playerType, hasPassword));
        }
        this.playerList.setList(list, this);
        this.playerList.onActivate();
    }
    
    public void onPlayerItemSelected(final Object o) {
        // Every item other than the selected one gets cancelMove before the menu opens.
        for (final ListItem item : (Vector<ListItem>) this.playerList.getListItem()) {
            if (!item.isSelected) {
                item.cancelMove();
            }
        }
        final PlayerInfo playerInfo = (PlayerInfo)this.playerList.selectedItem;
        if (playerInfo != null) {
            final PopupMenu playerOptionMenu = GroupInviteMenu.getInstance().createPlayerOptionMenu();
            // The menu carries the PlayerInfo as user data and is adjusted for that player before
            // it opens on Game.rootNode.
            playerOptionMenu.setUserData(playerInfo);
            GroupInviteMenu.c_updatePlayerOptionMenu(this, playerOptionMenu, playerInfo);
            playerOptionMenu.openOptionMenu(Game.rootNode);
        }
    }
    
    @Override
    public void messageBoxInputExecute(final String s) {
        final PlayerInfo playerInfo = (PlayerInfo)this.playerList.selectedItem;
        // Modes 5, 4 and 14 each act on the selected player; other modes or no selection do
        // nothing. The mode was stored by the show-input task when the input panel opened.
        if (this.messageInputMode == 5) {
            if (playerInfo != null) {
                GroupInviteMenu.c_transferMoney(this, playerInfo, s, Game.transferCurrency);
            }
        }
        else if (this.messageInputMode == 4) {
            if (playerInfo != null) {
                // pendingIndex is reset before request 12 is sent with the player's id, the typed
                // text and the player's gameType.
                SessionState.pendingIndex = -1;
                Game.c_request(this, 12, false, new Object[] { playerInfo.id, s, playerInfo.gameType });
            }
        }
        else if (this.messageInputMode == 14 && playerInfo != null) {
            GroupInviteMenu.c_badAccountInform(this, playerInfo, s);
        }
    }
}
