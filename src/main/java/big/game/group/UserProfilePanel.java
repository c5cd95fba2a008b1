/*
 * Builds and drives a two-tab profile popup: one tab shows either the signed-in user's own account
 * view or another player's view, and the other tab holds phone-number and social invite controls.
 * The constructor builds both views, which start hidden, under a shared contentNode. setUserData
 * then fills one of them from server values and makes it visible, depending on whether the given
 * id equals Game.currentUser.userId. setUserDataFinish wraps the single shared instance in a
 * Widgets.PanelPopup and shows it. Button handlers check input and call Game.c_request with
 * numeric request codes. Photo uploads go through CameraHelper or FileListHelper and return
 * through setCameraData or setListFileData.
 */
package big.game.group;

import android.content.Intent;

import java.util.List;
import java.util.Vector;

/**
 * Implements CameraCaller and ListFileCaller so that it can register itself with CameraHelper and
 * FileListHelper in onOptionMenuAccount. The type values 22 and 32 set there are the same values
 * that setCameraData and setListFileData check before they send photo bytes.
 */
public class UserProfilePanel extends p.a.f.b_2 implements CameraCaller, ListFileCaller {
	/**
	 * Shared instance: getInstance creates it lazily and clearInstance drops it.
	 */
	private static UserProfilePanel instance;
	p.a.f.b_2 accountPanel;
	p.a.f.b_2 playerPanel;
	p.a.h.d_2 accountNameLabel;
	Widgets.InputField passwordField;
	Widgets.InputField confirmPasswordField;
	p.a.h.d_2 playerNameLabel;
	p.a.h.d_2 accountGoldLabel, playerGoldLabel, accountCoinLabel, playerCoinLabel;
	PhotoSprite accountPhoto, playerPhoto;
	p.a.h.d_2 playerTitleLabel, playerSubtitleLabel;
	/**
	 * Photo id from the last setUserData call. onICPhotoClicked opens the viewer for another
	 * player only when this differs from Game.defaultPhotoId.
	 */
	int photoId;
	/**
	 * Set by onModifyAccountContent and cleared by onEnter and saveData. onPopupPanelClosed sends
	 * saveData only while this is true, so repeated closes without edits send nothing.
	 */
	boolean dataChanged;

	/**
	 * Stays -1 until setUserData runs. It is sent with the like, dislike and rank-balance requests
	 * and compared with the current user id in onICPhotoClicked.
	 */
	int viewedUserId = -1;
	/**
	 * Built in the field initializer so that it exists before the constructor body runs. Both
	 * createTab methods read tabBar.getContentSize() to size their panels.
	 */
	Widgets.TabPanel tabBar = new Widgets.TabPanel(Codec.StringDecoder.getInstance().decode("BQYyEBEEGzAHAg8BS14KBg=="), Codec.StringDecoder.getInstance().decode("EwAPVEwRBwg="), 30, 33, Codec.StringDecoder.getInstance().decode("BQYyEQsVBQoxGAgMS14KBg=="));
	p.a.f.b_2 contentNode;
	Widgets.InputField phoneInputField;
	Widgets.ImageButton facebookButton;

	public UserProfilePanel() {
		tabBar.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		tabBar.setPosition(p.a.m.c_2.ccp(1.5f, 32));

		// contentNode must exist before the two createTab calls below, because each of them ends
		// with contentNode.addChild; calling them first would hit a null field.
		contentNode = p.a.f.b_2.node_2();
		contentNode.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		contentNode.setPosition(p.a.m.c_2.ccp(0, 0));

		createTabAccountPanel();
		createTabPlayerPanel();

		// Second tab page. It takes the size of the tab bar's front panel so that its child layout
		// can be measured from that panel's top.
		p.a.h.h_2 headerNode = p.a.h.h_2.node();
		headerNode.setContentSize(tabBar.getFrontPanel().getContentSize());
		headerNode.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		headerNode.setPosition(p.a.m.c_2.ccp(10, 0));

		Widgets.RichTextLabel sLabel = new Widgets.RichTextLabel(Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="),
				p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF), 15,
				headerNode.getContentSize().a, Game.scaleUnit * 50, 20);
		sLabel.setEmoParse(true);
		sLabel.setText(TextStrings.inviteDescription);
		sLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 1));
		// The label's top edge sits 5 above the front panel's scaled b size. The controls below
		// are stacked downward from this position.
		sLabel.setPosition(p.a.m.c_2.ccp(0, tabBar.getFrontPanel().getContentSize().b * Game.scaleFactor + 5));
		headerNode.addChild(sLabel);

		phoneInputField = new Widgets.InputField(
				Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="));
		phoneInputField.setHintText(TextStrings.phoneNumberHint);
		phoneInputField.setLimit(15);
		phoneInputField.setTextType(3);
		phoneInputField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		// Places the field under the label: the label's b position minus both scaled content b
		// sizes, minus a 20 gap.
		phoneInputField.setPosition(p.a.m.c_2.ccp(5, sLabel.getPosition().b
				- sLabel.getContentSize().b * Game.scaleFactor - phoneInputField.getContentSize().b * Game.scaleFactor - 20));
		headerNode.addChild(phoneInputField);

		Widgets.ImageButton bAddPhone = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("BgUJOgEOBxsPDx1AFUAD"), 1);
		bAddPhone.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8vEQwgDQstAwcaBE0QMQYHDAQqQh0KDg=="));
		bAddPhone.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		bAddPhone.setScaleX(Game.screenWidth / Game.designWidth);
		// Places the button to the right of the phone field: field x plus the field's scaled
		// content a plus 5, and 10 below the field's position.
		bAddPhone.setPosition(p.a.m.c_2.ccp(phoneInputField.getPosition().a
				+ phoneInputField.getContentSize().a * Game.scaleFactor + 5, phoneInputField.getPosition().b - 10));
		headerNode.addChild(bAddPhone);

		Widgets.ImageButton bGetInvited = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("BRQZEQ0PGl5AHAcJ"), 1);
		bGetInvited.setTitle(TextStrings.inviteButtonTitle, Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 15,
				p.a.m.j_2.ccc3(150, 68, 0));
		bGetInvited.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8vCxYoBxkHGAwtCUcHCg=="));
		bGetInvited.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		// Invite button goes 15 below the phone field's scaled height; the next button is then
		// stacked 10 below this one.
		bGetInvited.setPosition(p.a.m.c_2.ccp(5, phoneInputField.getPosition().b
				- phoneInputField.getContentSize().b * Game.scaleFactor
				- 15));
		headerNode.addChild(bGetInvited);

		facebookButton = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("AQMyBxcVHQAAQhkAAg=="), 1);
		facebookButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		facebookButton.setPosition(p.a.m.c_2.ccp(5, bGetInvited.getPosition().b
				- bGetInvited.getContentSize().b * Game.scaleFactor - 10));
		facebookButton.setTitle(TextStrings.facebookInviteTitle,
				Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 12,
				p.a.m.j_2.ccc3(255, 255, 255), 10, 2);
		facebookButton.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8vESQACgoMAwYFLEASCBoNIQ0ATR8="));
		headerNode.addChild(facebookButton);

		// contentNode, which holds both profile views, becomes the profile tab and headerNode
		// becomes the invite tab; the remaining arguments are passed through as they are.
		tabBar.addTab(TextStrings.profileTabTitle, contentNode, 1, true, 2, 0);
		tabBar.addTab(TextStrings.inviteTitle, headerNode, 2, false, 2, 0);
		tabBar.onActivate();
		// The panel's own size copies the tab bar's, so any container sized from this panel
		// matches the tabs.
		setContentSize(tabBar.getContentSize());
		addChild(contentNode);
		addChild(headerNode);
		addChild(tabBar);
	}

	/**
	 * The next getInstance call builds a fresh panel. This matters because the constructor reads
	 * Game.currentUser flags, such as isFacebookUser and progressFlags, only once.
	 */
	public static void clearInstance() {
		instance = null;
	}

	/**
	 * Builds the panel on first use and again after clearInstance has cleared it.
	 */
	public static UserProfilePanel getInstance() {
		if (instance == null) {
			instance = new UserProfilePanel();
		}
		return instance;
	}

	/**
	 * Assumes the parent is a Widgets.PanelPopup, as set up by setUserDataFinish; if the panel is
	 * shown any other way the cast throws ClassCastException.
	 */
	public void closePanel() {
		((Widgets.PanelPopup) getParent()).hidePopup();
	}

	/**
	 * Lays out the own-account view top-down with negative b offsets, then shifts every child up
	 * in one pass. It wraps the view in a hidden container that setUserData later shows, sizes and
	 * locks.
	 */
	public void createTabAccountPanel() {
		accountPanel = p.a.f.b_2.node_2();

		p.a.h.d_2 title = p.a.h.d_2.makeLabel(
				Codec.StringDecoder.getInstance().decode("MzMsKyVBKsKuTiIhwqwr"),
				Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 13);
		title.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		title.setPosition(p.a.m.c_2.ccp(
				(Game.getWidth() / 2f - 30)
						* Game.scaleFactor,
				Game.scaleUnit * 3));
		title.setColor(p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF));
		accountPanel.addChild(title);

		p.a.h.j_2 avatarNode = p.a.h.j_2.sprite(
				Codec.StringDecoder.getInstance().decode("BhcMEQMTNh8PAgwCOkcKBwFGEg8O"));
		avatarNode.setScaleX(Game.screenWidth / Game.designWidth);
		avatarNode.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0));
		// The avatar's centre anchor is placed 7 scale units from the left plus half its scaled
		// content a, so its left edge lands near 7 units.
		avatarNode.setPosition(p.a.m.c_2.ccp(Game.scaleUnit * 7 + avatarNode.getContentSize().a / 2
				* Game.scaleFactor,
				Game.scaleUnit * -45));
		accountPanel.addChild(avatarNode);

		accountPhoto = new PhotoSprite(Game.defaultPhotoId, Codec.StringDecoder.getInstance().decode("BhcMEQMTNgsLCggbCVpKEQAP"));
		accountPhoto.setCSize(p.a.m.f_2.make(Game.scaleUnit * 57, Game.scaleUnit * 57));

		Widgets.PhotoFrame photoView = new Widgets.PhotoFrame(accountPhoto);
		photoView.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
		photoView.setPosition(p.a.m.c_2.ccp(
				(avatarNode.getContentSize().a - photoView.getContentSize().a) / 2
						* Game.scaleFactor,
				(avatarNode.getContentSize().b - photoView
						.getContentSize().b + 85)
						/ 2 * Game.scaleFactor));
		avatarNode.addChild(photoView);

		// Shows Game.currentUser.userId as read at construction; the label is not refreshed later
		// in this class.
		p.a.h.d_2 idLabel = p.a.h.d_2
				.makeLabel(
						Codec.StringDecoder.getInstance().decode("MhIIF0IoLVU=")
								+ Game.currentUser.userId,
						170, 20,
						p.a.h.f_2.LEFT,
						Codec.StringDecoder.getInstance().decode("JhMEBA5MJDs="), 10);
		idLabel.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
		idLabel.setPosition(p.a.m.c_2.ccp(avatarNode.getPosition().a,
				Game.scaleUnit * -5));
		accountPanel.addChild(idLabel);

		Widgets.ImageButton changePhotoBtn = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("BRUyBgoABwgLMwgYBFoFE0AYDAY="), 1);
		changePhotoBtn.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
		changePhotoBtn.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8kJjIJBhsBLwUHBkUBBQ=="));
		changePhotoBtn.setPosition(p.a.m.c_2.ccp((avatarNode.getContentSize().a - changePhotoBtn.getContentSize().a - 30)
				* Game.scaleFactor, (changePhotoBtn.getContentSize().b + 15) * Game.scaleFactor));
		avatarNode.addChild(changePhotoBtn);

		accountNameLabel = p.a.h.d_2.makeLabel("", 120, 20,
				p.a.h.f_2.LEFT,
				Codec.StringDecoder.getInstance().decode("JhMEBA5MJDs="), 11);
		accountNameLabel.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0));
		accountNameLabel.setPosition(p.a.m.c_2
				.ccp(avatarNode.getPosition().a
						+ accountNameLabel.getContentSize().a / 2
								* Game.scaleFactor,
						photoView.getPosition().b
								- (photoView.getContentSize().b + 95)
								* Game.scaleFactor));
		accountNameLabel.setColor(p.a.m.j_2.ccc3(0xFF, 0xF8, 0xBF));
		accountPanel.addChild(accountNameLabel);

		Widgets.ImageButton button = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("ChIyDAwHBjAcGQsXS14KBg=="), 1);
		button.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8vEQwzCAEFLggCBEAHBC0ECwIC"));
		button.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		button.setScaleX(Game.screenWidth / Game.designWidth);
		button.setPosition(p.a.m.c_2.ccp(Game.scaleUnit * 6, accountNameLabel
				.getPosition().b - 18));
		accountPanel.addChild(button);

		p.a.h.j_2 node = p.a.h.j_2.sprite(Codec.StringDecoder.getInstance().decode("BQYyVz0UGgocMwAAA0FKEQAP"));
		node.setScaleX(Game.screenWidth / Game.designWidth);
		node.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		node.setPosition(p.a.m.c_2.ccp(Game.scaleUnit * 5, button.getPosition().b - 14));
		accountPanel.addChild(node);

		Widgets.ImageButton coinButton = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("ChIyDAwHBjAWGUceC0k="), 1);
		coinButton.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8vEQwzCAEFLggCBEAHBCkHDgUqQh0KDg=="));
		coinButton.setScaleX(Game.screenWidth / Game.designWidth);
		coinButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		coinButton.setPosition(p.a.m.c_2.ccp(Game.scaleUnit * 6, button.getPosition().b - 14));
		accountPanel.addChild(coinButton);

		accountGoldLabel = p.a.h.d_2.makeLabel("0",
				Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 10);
		accountGoldLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		accountGoldLabel.setPosition(p.a.m.c_2.ccp(
				button.getPosition().a
						+ button.getContentSize().a * Game.scaleFactor,
				accountNameLabel.getPosition().b - 18));
		accountGoldLabel.setColor(p.a.m.j_2.ccc3(0xf3, 0x2b, 0x96));
		accountPanel.addChild(accountGoldLabel);

		accountCoinLabel = p.a.h.d_2.makeLabel("0", Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 10);
		accountCoinLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		accountCoinLabel.setPosition(p.a.m.c_2.ccp(button.getPosition().a
				+ button.getContentSize().a * Game.scaleFactor,
				accountGoldLabel.getPosition().b - 11));
		accountCoinLabel.setColor(p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF));
		accountPanel.addChild(accountCoinLabel);

		// When bit 0x40 of progressFlags is set, the gold and coin values and both buttons next to
		// them are hidden. The player view checks the same bit but hides only its labels.
		if ((Game.currentUser.progressFlags & 0x40) > 0) {
			accountGoldLabel.setVisible(false);
			accountCoinLabel.setVisible(false);
			button.setVisible(false);
			coinButton.setVisible(false);
		}

		p.a.h.j_2 introNode = p.a.h.j_2.sprite(
				Codec.StringDecoder.getInstance().decode("BQYyCQcHHTAbHwwcOkcKBwFGEg8O"));
		introNode.setAnchorPoint(p.a.m.c_2.ccp(0, 0.5f));
		// introNode is positioned against accountPanel's own position, not the controls above it.
		// At this point accountPanel is still at its initial position, because setPosition is
		// called only after this block.
		introNode.setPosition(p.a.m.c_2.ccp(node.getPosition().a
				+ (node.getContentSize().a + 5) * Game.scaleFactor,
				accountPanel.getPosition().b
						- (introNode.getContentSize().b / 2f + 10)
								* Game.scaleFactor));
		accountPanel.addChild(introNode);

		Widgets.RichTextLabel sLabel = new Widgets.RichTextLabel(Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF), 8,
				introNode.getContentSize().a - Game.scaleUnit * 5, Game.scaleUnit * 50, 20);
		sLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		sLabel.setPosition(p.a.m.c_2.ccp(introNode.getPosition().a + 5
				* Game.scaleFactor,
				introNode.getPosition().b
						+ (introNode.getContentSize().b
								/ 2f - 35)
								* Game.scaleFactor));
		sLabel.setEmoParse(true);
		sLabel.setWidth(introNode.getContentSize().a);
		sLabel.setText(Codec.StringDecoder.getInstance().decode("LMKMDg1CCQbhu44aTB3CjgwODwkB4buLDEEOR8KOGUUFBMKRB1YeD+G6hA5FD+G7jB1PBQThu4AbRVjChEEM4buLDUEf4bupVB3ChQdMDgYZ4buNCUEZ4bq0FkEBx44AQg=="));
		accountPanel.addChild(sLabel);

		p.a.h.j_2 bottomNode = p.a.h.j_2.sprite(Codec.StringDecoder.getInstance().decode("BQYyVD0UGgocMwAAA0FKEQAP"));
		bottomNode.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		// The following controls for invite and password are chained downward from bottomNode, so
		// moving it moves all of them.
		bottomNode.setPosition(p.a.m.c_2.ccp(introNode.getPosition().a + Game.scaleUnit * 2, sLabel.getPosition().b - 60 * Game.scaleFactor));
		accountPanel.addChild(bottomNode);

		Widgets.ImageButton inviteFriendBtn = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("BRVbFe9FOLLuPvvsEwoMJsQWAd3I"), 1);
		inviteFriendBtn.setScaleX(Game.screenWidth / Game.designWidth);
		inviteFriendBtn.setTitle(Codec.StringDecoder.getInstance().decode("LMKMDg1CCQbhu44aTD0l"), Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 8, p.a.m.j_2.ccc3(255, 255, 255));
		inviteFriendBtn.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8sBhYIHwo="));
		inviteFriendBtn.setAnchorPoint(p.a.m.c_2.ccp(0, 0.5f));
		inviteFriendBtn.setPosition(p.a.m.c_2.ccp(bottomNode.getPosition().a
				+ (bottomNode.getContentSize().a
						- inviteFriendBtn.getContentSize().a + 15)
						* Game.scaleFactor,
				bottomNode.getPosition().b));
		accountPanel.addChild(inviteFriendBtn);

		p.a.h.d_2 inviteMessageLabel = p.a.h.d_2.makeLabel(Codec.StringDecoder.getInstance().decode("M8KBBEUJCQbhu4wATMW4wo1FxL/HlOG6gg1ICcKMCkZUAQrhu48YSw=="), 190,
				20, p.a.h.f_2.LEFT,
				Codec.StringDecoder.getInstance().decode("JhMEBA5MJDs="), 9);
		inviteMessageLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		inviteMessageLabel.setPosition(p.a.m.c_2.ccp(bottomNode.getPosition().a + 20 * Game.scaleFactor,
				inviteFriendBtn.getPosition().b + 5 * Game.scaleFactor));
		inviteMessageLabel.setColor(p.a.m.j_2.ccc3(0x85, 0xE4, 0x6E));
		accountPanel.addChild(inviteMessageLabel);

		p.a.h.d_2 passwordTitleLabel = p.a.h.d_2.makeLabel(Codec.StringDecoder.getInstance().decode("xblrijGSBX/gt0waTgOK6ykYR90="), 190, 20,
				p.a.h.f_2.LEFT,
				Codec.StringDecoder.getInstance().decode("JhMEBA5MJDs="), 9);
		passwordTitleLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		passwordTitleLabel.setPosition(p.a.m.c_2.ccp(bottomNode.getPosition().a + 2
				* Game.scaleFactor, bottomNode.getPosition().b - 50
				* Game.scaleFactor));
		passwordTitleLabel.setColor(p.a.m.j_2.ccc3(255, 255, 255));
		accountPanel.addChild(passwordTitleLabel);

		passwordField = new Widgets.InputField(Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="),
				Codec.StringDecoder.getInstance().decode("EwcyEBEEGzAHAg8BS14KBg=="), 9);
		passwordField.setTextType(65536);
		passwordField.setHintText(Codec.StringDecoder.getInstance().decode("NwVpRmGI3fjcKo=="));
		passwordField.setLimit(50);
		passwordField.setScaleX(Game.screenWidth / Game.designWidth);
		passwordField.setContentSize(passwordField.getContentSize().a,
				passwordField.getContentSize().b);
		passwordField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		passwordField.setPosition(p.a.m.c_2.ccp(introNode.getPosition().a + Game.scaleUnit * 2,
				passwordTitleLabel.getPosition().b - 50 * Game.scaleFactor));
		accountPanel.addChild(passwordField);

		confirmPasswordField = new Widgets.InputField(Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="),
				Codec.StringDecoder.getInstance().decode("EwcyEBEEGzAHAg8BS14KBg=="), 9);
		confirmPasswordField.setTextType(65536);
		confirmPasswordField.setHintText(Codec.StringDecoder.getInstance().decode("KQlvg7UBUo3ym9pZ"));
		confirmPasswordField.setLimit(50);
		confirmPasswordField.setScaleX(Game.screenWidth / Game.designWidth);
		confirmPasswordField.setContentSize(
				confirmPasswordField.getContentSize().a,
				confirmPasswordField.getContentSize().b);
		confirmPasswordField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		confirmPasswordField.setPosition(p.a.m.c_2.ccp(passwordField.getPosition().a
				+ passwordField.getContentSize().a * Game.scaleFactor + 16,
				passwordField.getPosition().b));
		accountPanel.addChild(confirmPasswordField);

		Widgets.ImageButton changePasswordBtn = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("BRVbFe9FOLLuPvvsEwoMJsQWAd3I"), 1);
		changePasswordBtn.setScaleX(Game.screenWidth / Game.designWidth);
		changePasswordBtn.setTitle(TextStrings.changePasswordTitle, Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 9, p.a.m.j_2.ccc3(255, 255, 255));
		changePasswordBtn.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA5tPPGFNkw+IXawJiOFFZ=="));
		changePasswordBtn.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		changePasswordBtn.setPosition(p.a.m.c_2.ccp(inviteFriendBtn.getPosition().a, passwordField.getPosition().b - 60 * Game.scaleFactor));
		accountPanel.addChild(changePasswordBtn);

		Widgets.ImageButton btn = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("BRUyBg4ECB1AHAcJ"), 1);
		btn.setTitle(TextStrings.logoutTitle, Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 10, p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF));
		btn.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8hCgUOHBsoDQoLB0ELCg=="));
		btn.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		btn.setPosition(p.a.m.c_2.ccp(45 * Game.scaleFactor, accountCoinLabel.getPosition().b -
				(changePasswordBtn.getContentSize().b / 2f + 39) * Game.scaleFactor));
		// password fields only for non-Facebook accounts, logout button only for Facebook accounts
		if (!Game.currentUser.isFacebookUser) {
			btn.setVisible(false);
			passwordField.setVisible(true);
			confirmPasswordField.setVisible(true);
			changePasswordBtn.setVisible(true);
			passwordTitleLabel.setVisible(true);
		} else {
			passwordField.setVisible(false);
			confirmPasswordField.setVisible(false);
			changePasswordBtn.setVisible(false);
			passwordTitleLabel.setVisible(false);
		}
		accountPanel.addChild(btn);

		// With bit 4 of progressFlags clear, the invite-friend button is shown with one message.
		// With it set, the button is hidden and the label keeps the same text it was created with.
		if ((Game.currentUser.progressFlags & 4) == 0) {
			inviteFriendBtn.setVisible(true);
			inviteMessageLabel.setString(Codec.StringDecoder.getInstance().decode("JAnHnQRCCsKEDAZMAQHhu4RaRDUlRg=="));
		} else {
			inviteMessageLabel.setString(Codec.StringDecoder.getInstance().decode("M8KBBEUJCQbhu4wATMW4wo1FxL/HlOG6gg1ICcKMCkZUAQrhu48YSw=="));
			inviteFriendBtn.setVisible(false);
		}

		// The content b is set to tab b + 25 scale units. This equals the b of the view size used
		// below, so the initial scroll offset works out to zero.
		accountPanel.setContentSize(p.a.m.f_2.make(
				tabBar.getContentSize().a, tabBar.getContentSize().b
						+ Game.scaleUnit * 25));
		accountPanel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		accountPanel.setPosition(p.a.m.c_2.ccp(0, Game.scaleUnit
				* -7));

		// shift every child so the layout starts at the top of the panel
		for (p.a.h.h_2 child : (List<p.a.h.h_2>) accountPanel.getChildren()) {
			// For example, with a panel content b of 300, a photo frame b of 60 and a scaleFactor
			// of 1, every child moves up by 300 - 60 - 10 = 230.
			child.setPosition(p.a.m.c_2.ccp(child.getPosition().a,
					(child.getPosition().b + accountPanel.getContentSize().b
							* Game.scaleFactor - photoView.getContentSize().b
							* Game.scaleFactor - 10)));
		}

		p.a.m.f_2 contentSize = p.a.m.f_2.make(
				accountPanel.getContentSize().a, tabBar
						.getContentSize().b + 25 * Game.scaleUnit);
		p.a.d.a.b_2 scrollView = p.a.d.a.b_2
				.view(p.a.m.f_2.zero());
		scrollView.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		// Offset = (view b - panel b) * scaleFactor. Both values are tab b + 25 units here, so the
		// offset is 0.
		scrollView.setContentOffset(p.a.m.c_2.ccp(0, contentSize.b
				* Game.scaleFactor - accountPanel.getContentSize().b * Game.scaleFactor));
		scrollView.setPosition(p.a.m.c_2.ccp(3, 0));
		scrollView.l = 2;
		scrollView.setContentSize(accountPanel.getContentSize());
		scrollView.setViewSize(contentSize);
		// Starts hidden; setUserData makes exactly one of the two containers visible.
		scrollView.setVisible(false);
		scrollView.addChild(accountPanel);

		contentNode.addChild(scrollView);
	}

	/**
	 * Builds the read-only view shown for another player, in the same way as the account view: lay
	 * out, shift children up, then wrap in a hidden container.
	 */
	public void createTabPlayerPanel() {
		playerPanel = p.a.f.b_2.node_2();

		p.a.h.d_2 title = p.a.h.d_2.makeLabel(
				Codec.StringDecoder.getInstance().decode("MzMsKyVBKsKuTiIhwqwr"),
				Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 13);
		title.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		title.setPosition(p.a.m.c_2.ccp((Game.getWidth() / 2f - 27) * Game.scaleFactor, Game.scaleUnit * -25));
		title.setColor(p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF));
		playerPanel.addChild(title);

		p.a.h.j_2 avatarNode = p.a.h.j_2.sprite(Codec.StringDecoder.getInstance().decode("BhcMEQMTNh8PAgwCOkcKBwFGEg8O"));
		avatarNode.setScaleX(Game.screenWidth / Game.designWidth);
		avatarNode.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0));
		// With anchor x 0.5, the avatar's centre sits at (Game.getWidth() + its content a) / 2,
		// scaled.
		avatarNode.setPosition(p.a.m.c_2.ccp(((Game.getWidth() + avatarNode
				.getContentSize().a) / 2 * Game.scaleFactor),
				Game.scaleUnit * -70));
		playerPanel.addChild(avatarNode);

		playerPhoto = new PhotoSprite(Game.defaultPhotoId, Codec.StringDecoder.getInstance().decode("BhcMEQMTNgsLCggbCVpKEQAP"));
		playerPhoto.setCSize(p.a.m.f_2.make(
				Game.scaleUnit * 57,
				Game.scaleUnit * 57));

		Widgets.PhotoFrame photoView = new Widgets.PhotoFrame(playerPhoto);
		photoView.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
		photoView.setPosition(p.a.m.c_2.ccp(
				(avatarNode.getContentSize().a - photoView.getContentSize().a) / 2 *
						Game.scaleFactor,
				(avatarNode.getContentSize().b - photoView
						.getContentSize().b + 85)
						/ 2 * Game.scaleFactor));
		avatarNode.addChild(photoView);

		playerNameLabel = p.a.h.d_2.makeLabel(
				"",
				170, 20,
				p.a.h.f_2.LEFT,
				Codec.StringDecoder.getInstance().decode("JhMEBA5MJDs="), 13);
		playerNameLabel.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0));
		playerNameLabel.setPosition(p.a.m.c_2
				.ccp(avatarNode.getPosition().a
						+ playerNameLabel.getContentSize().a / 2
								* Game.scaleFactor,
						avatarNode.getPosition().b - 1
								* Game.scaleFactor));
		playerNameLabel.setColor(p.a.m.j_2.ccc3(0xFF, 0xF8, 0xBF));
		playerPanel.addChild(playerNameLabel);

		p.a.h.j_2 node = p.a.h.j_2.sprite(Codec.StringDecoder.getInstance().decode("BQYyVz0UGgocMwAAA0FKEQAP"));
		node.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0));
		node.setPosition(p.a.m.c_2.ccp(avatarNode.getPosition().a,
				playerNameLabel.getPosition().b - 31));
		playerPanel.addChild(node);

		Widgets.ImageButton goldButton = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("ChIyDAwHBjAcGQsXS14KBg=="), 1);
		goldButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		goldButton.setScaleX(Game.screenWidth / Game.designWidth);
		// Aligns the button's left edge 5 scaled units inside the left edge of the centred node,
		// and 17 below the name label.
		goldButton.setPosition(p.a.m.c_2.ccp(node
				.getPosition().a
				- (node.getContentSize().a / 2f - 5)
						* Game.scaleFactor, playerNameLabel
				.getPosition().b - 17));
		playerPanel.addChild(goldButton);

		Widgets.ImageButton coinButton = new Widgets.ImageButton(Codec.StringDecoder.getInstance().decode("ChIyDAwHBjAWGUceC0k="), 1);
		coinButton.setScaleX(Game.screenWidth / Game.designWidth);
		coinButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		coinButton.setPosition(p.a.m.c_2.ccp(goldButton.getPosition().a,
				goldButton.getPosition().b - 14));
		playerPanel.addChild(coinButton);

		playerGoldLabel = p.a.h.d_2.makeLabel("0", Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 12);
		playerGoldLabel.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0));
		playerGoldLabel.setPosition(p.a.m.c_2.ccp(node.getPosition().a,
				playerNameLabel.getPosition().b - 18));
		playerGoldLabel.setColor(p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF));
		playerPanel.addChild(playerGoldLabel);

		playerCoinLabel = p.a.h.d_2.makeLabel("0", Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 12);
		playerCoinLabel.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0));
		playerCoinLabel.setPosition(p.a.m.c_2.ccp(node.getPosition().a,
				playerGoldLabel.getPosition().b - 12));
		playerCoinLabel.setColor(p.a.m.j_2.ccc3(0xFF, 0xFF, 0xFF));
		playerPanel.addChild(playerCoinLabel);

		// Same progressFlags 0x40 check as the account view, but here the gold and coin buttons
		// stay visible.
		if ((Game.currentUser.progressFlags & 0x40) > 0) {
			playerGoldLabel.setVisible(false);
			playerCoinLabel.setVisible(false);
		}

		playerTitleLabel = p.a.h.d_2.makeLabel("",
				Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 10);
		playerTitleLabel.setColor(p.a.m.j_2.ccc3(126, 120,
				171));
		playerTitleLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		// Both title labels start 75 to the right of the photo frame's centre plus half its scaled
		// width. They stay blank until setUserData sees vip 11.
		playerTitleLabel.setPosition(p.a.m.c_2.ccp(75
				+ photoView.getPosition().a
				+ photoView.getContentSize().a * Game.scaleFactor
				/ 2, playerCoinLabel.getPosition().b - 15));
		playerPanel.addChild(playerTitleLabel);

		playerSubtitleLabel = p.a.h.d_2.makeLabel(
				"",
				Codec.StringDecoder.getInstance().decode("NQ3JCyRHPD4XJfbRMJz="), 10);
		playerSubtitleLabel.setColor(p.a.m.j_2.ccc3(126, 120,
				171));
		playerSubtitleLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		playerSubtitleLabel.setPosition(p.a.m.c_2.ccp(75
				+ photoView.getPosition().a
				+ photoView.getContentSize().a * Game.scaleFactor
				/ 2, playerTitleLabel.getPosition().b - 15));
		playerPanel.addChild(playerSubtitleLabel);

		// Content b is tab b + 5 units. The view size below uses tab b + 25 units, which gives a
		// nonzero offset.
		playerPanel.setContentSize(p.a.m.f_2.make(
				tabBar.getContentSize().a, tabBar.getContentSize().b
						+ Game.scaleUnit * 5));

		// shift every child so the layout starts at the top of the panel
		for (p.a.h.h_2 child : (List<p.a.h.h_2>) playerPanel.getChildren()) {
			child.setPosition(p.a.m.c_2.ccp(child.getPosition().a,
					(child.getPosition().b + playerPanel.getContentSize().b
							* Game.scaleFactor - photoView.getContentSize().b
							* Game.scaleFactor - 10)));
		}

		p.a.m.f_2 contentSize = p.a.m.f_2.make(playerPanel
				.getContentSize().a, tabBar.getContentSize().b
				+ 25 * Game.scaleUnit);
		p.a.d.a.b_2 scrollView = p.a.d.a.b_2
				.view(p.a.m.f_2.zero());
		playerPanel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		// Position 80 * scaleFactor is set again in onEnter and in setUserData, so those three
		// places must stay in agreement.
		playerPanel.setPosition(p.a.m.c_2.ccp(0, 80
				* Game.scaleFactor));
		scrollView.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		// Offset = ((tab b + 25u) - (tab b + 5u)) * scaleFactor = 20u * scaleFactor, where u is
		// Game.scaleUnit.
		scrollView.setContentOffset(p.a.m.c_2.ccp(0, contentSize.b
				* Game.scaleFactor - playerPanel.getContentSize().b * Game.scaleFactor));
		scrollView.setPosition(p.a.m.c_2.ccp(3, 0));
		scrollView.l = 2;
		scrollView.setContentSize(playerPanel.getContentSize());
		scrollView.setViewSize(contentSize);
		scrollView.setVisible(false);

		scrollView.addChild(playerPanel);
		contentNode.addChild(scrollView);
	}

	/**
	 * Sends request 127 with no arguments.
	 */
	public void onActive(Object obj) {
		Game.c_request(null, 127, true, null);
	}

	public void onAvatarSeeMoreBtnClick(Object obj) {
	}

	/**
	 * Trims the entered number, then rejects empty input first and input that Money.isPhoneNumber
	 * refuses second. Only a number that passes both checks goes out, as the single argument of
	 * request 40.
	 */
	public void onBntInviteClick(Object obj) {
		String phone = phoneInputField.getText().trim();
		if (phone.length() == 0) {
			Game.showCNotifyMessage(-1, TextStrings.phoneNumberEmpty, null);
		} else if (!Money.isPhoneNumber(phone)) {
			Game.showCNotifyMessage(-1, TextStrings.phoneNumberInvalid, null);
		} else {
			Game.c_request(null, 40, true,
					new Object[] { phone });
		}
	}

	public void onBtFacebookInviteClick(Object obj) {
		utils.FacebookHelper.getInstance().inviteFriendNoLogin();
	}

	/**
	 * Opens the platform contact picker with request code 3; AppDelegate.startActivityForResult
	 * receives the result. setInvitePhoneNumber can put a number into the field.
	 */
	public void onBtnAddContactPhoneClick(Object obj) {
		Intent i = new Intent(Intent.ACTION_PICK);
		i.setType("vnd.android.cursor.dir/contact");
		AppDelegate.getInstance()
				.startActivityForResult(i, 3);
	}

	/**
	 * Same request as onBtnLikeClick for viewedUserId; only the trailing byte differs (1 here, 0
	 * there).
	 */
	public void onBtnDLikeClick(Object obj) {
		Game.c_request(null, 137, true, new Object[] { Integer.valueOf(viewedUserId), Byte.valueOf((byte) 1) });
	}

	public void onBtnEncashClick(Object data) {
		closePanel();
		EncashPanel.getInstance().setActiveTab(0);
		Game.c_request(null, 5, true,
				null);
	}

	public void onBtnLikeClick(Object obj) {
		Game.c_request(null, 137, true, new Object[] { Integer.valueOf(viewedUserId), Byte.valueOf((byte) 0) });
	}

	/**
	 * Request 92 with -1 and the viewed user; onBtnRankBalanceGoldClick sends -2 instead.
	 */
	public void onBtnRankBalanceClick(Object obj) {
		Game.c_request(null, 92, true,
				new Object[] { Integer.valueOf(-1), Integer.valueOf(viewedUserId) });
	}

	public void onBtnRankBalanceGoldClick(Object obj) {
		Game.c_request(null, 92, true,
				new Object[] { Integer.valueOf(-2), Integer.valueOf(viewedUserId) });
	}

	/**
	 * Checks run in order: "abc" is too short, "abcd" with an empty confirmation asks for it,
	 * "abcd" with "abce" reports a mismatch. Only matching strings of 4 or more characters are
	 * sent.
	 */
	public void onChangePassword(Object obj) {
		String passwordStr = passwordField.getText();
		String confirmPasswordStr = confirmPasswordField.getText();
		if (passwordStr.length() < 4) {
			Game.showCNotifyMessage(-1, TextStrings.passwordTooShort, null);
		} else if (passwordStr.length() > 0 && confirmPasswordStr.length() == 0) {
			Game.showCNotifyMessage(-1, TextStrings.confirmPasswordEmpty, null);
		} else if (passwordStr.length() > 0 && !passwordStr.equals(confirmPasswordStr)) {
			Game.showCNotifyMessage(-1, TextStrings.passwordMismatch, null);
		} else {
			Game.c_request(null, 157, true,
					new Object[] { passwordField.getText() });
			// Clears both fields only after a send, so rejected input stays in the fields to be
			// corrected.
			passwordField.setText("");
			confirmPasswordField.setText("");
		}
	}

	/**
	 * Each time the panel enters the scene, restores both views' positions and scroll offsets,
	 * shows the social invite button only for users with isFacebookUser, and clears dataChanged.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		tabBar.onActivate();

		// Uses tab b + 25 units for both views. This gives an offset of 0 for the account view and
		// 20 units * scaleFactor for the player view, matching the create methods.
		p.a.m.f_2 contentSize = p.a.m.f_2.make(
				accountPanel.getContentSize().a, tabBar
						.getContentSize().b + 25 * Game.scaleUnit);
		accountPanel.setPosition(p.a.m.c_2.ccp(0, 0 * Game.scaleUnit
				- 7 * Game.scaleUnit));

		playerPanel.setPosition(p.a.m.c_2.ccp(0, 80
				* Game.scaleFactor));

		// Reaches each view's container through two getParent() steps. The cast needs that
		// grandparent to be a p.a.d.a.b_2.
		p.a.d.a.b_2 scrollTable = (p.a.d.a.b_2) accountPanel.getParent()
				.getParent();
		scrollTable.setContentOffset(p.a.m.c_2.ccp(0, contentSize.b
				* Game.scaleFactor - accountPanel.getContentSize().b * Game.scaleFactor));

		scrollTable = (p.a.d.a.b_2) playerPanel.getParent()
				.getParent();
		scrollTable.setContentOffset(p.a.m.c_2.ccp(0, contentSize.b
				* Game.scaleFactor - playerPanel.getContentSize().b * Game.scaleFactor));

		if (Game.currentUser.isFacebookUser) {
			facebookButton.setVisible(true);
		} else {
			facebookButton.setVisible(false);
		}
		dataChanged = false;
	}

	public void onGiftSeeMoreBtnClick(Object obj) {
	}

	/**
	 * On the user's own profile it offers a menu with items 2 and 3, which onOptionMenuAccount
	 * handles. On another player's profile it opens the photo viewer, but only when a non-default
	 * photo is set.
	 */
	public void onICPhotoClicked(Object obj) {
		if (Game.currentUser.userId == viewedUserId) {
			Widgets.PopupMenu popupMenu = new Widgets.PopupMenu(
					TextStrings.photoMenuTitle);
			popupMenu.addItem(2, TextStrings.takePhotoItem, Codec.StringDecoder.getInstance().decode("BhcMEQMTNhwaAxsLS14KBg=="),
					1, 4);
			popupMenu.addItem(3, TextStrings.choosePhotoItem, Codec.StringDecoder.getInstance().decode("BhcMEQMTNhwaAxsLS14KBg=="),
					2, 4);
			popupMenu.onActivate();
			popupMenu.setClickTarget(this, Codec.StringDecoder.getInstance().decode("CA8iFRYIBgEjCQcbJE0HDhsGFg=="));
			popupMenu.openOptionMenu(Game.rootNode);
		} else {
			if (photoId != Game.defaultPhotoId) {
				PhotoViewer.getInstance().setParentScreen(Game.currentScreen);
				PhotoViewer.getInstance().viewPhotoByNodeID(
						photoId,
						viewedUserId, null,
						(byte) 0, false, null, (byte) 1, (byte) 1, true);
			}
		}
	}

	/**
	 * Asks for confirmation through notify message 68; no logout request is sent here.
	 */
	public void onLogoutFacebook(Object obj) {
		Game.showCNotifyMessage(68, TextStrings.logoutFacebookConfirm, null);
	}

	public void onModifyAccountContent(Object obj) {
		dataChanged = true;
	}

	/**
	 * Only item ids 2 (camera) and 3 (file list) act; these are the two ids that onICPhotoClicked
	 * adds. Ids 1 and 4 do nothing.
	 */
	public void onOptionMenuAccount(Object obj) {
		Widgets.PopupMenu optionMenu = (Widgets.PopupMenu) obj;
		if (optionMenu.selectedItemId == 1) {
		} else if (optionMenu.selectedItemId == 2) {
			// Bit 1 of permissionFlags gates uploads; without it notify message 28 is shown
			// instead.
			if ((Game.currentUser.permissionFlags & 1) > 0) {
				CameraHelper cameraInstance = CameraHelper
						.getInstance();
				cameraInstance.setType(22);
				cameraInstance.setCameraCaller(this);
				cameraInstance.startCamera();
			} else {
				Game.showCNotifyMessage(28, TextStrings.photoUploadNotAllowed, null);
			}
		} else if (optionMenu.selectedItemId == 3) {
			System.out.println(Codec.StringDecoder.getInstance().decode("IgIIFRYIBgFOXQ=="));
			if ((Game.currentUser.permissionFlags & 1) > 0) {
				FileListHelper listFileInstance = FileListHelper.getInstance();
				listFileInstance.setType(32);
				listFileInstance.setListFileCaller(this);
				FileListHelper.getInstance().startListFile();
				System.out.println(Codec.StringDecoder.getInstance().decode("IgIIFRYIBgFOXg=="));
			} else {
				System.out.println(Codec.StringDecoder.getInstance().decode("IgIIFRYIBgFOXw=="));
				Game.showCNotifyMessage(28, TextStrings.photoUploadNotAllowed, null);
			}
		} else if (optionMenu.selectedItemId == 4) {
		}
	}

	/**
	 * Saves only if something marked the account data as changed since onEnter or the last save.
	 */
	public void onPopupPanelClosed(Object obj) {
		if (dataChanged) {
			saveData();
		}
	}

	public void onRankItemSelected(Object obj) {
	}

	/**
	 * Request 19 carries the current userName; every other field is a fixed empty string, 0 or -1.
	 * Afterwards the change flag is cleared so the same edit is not sent twice.
	 */
	public void saveData() {
		Game.c_request(null, 19, true, new Object[] {
				Game.currentUser.userName, "", Integer.valueOf(0), "",
				"", Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), "", "", "", ""
		});
		dataChanged = false;
	}

	public void setActiveTab(int tabIndx) {
		tabBar.setActiveTab(tabIndx);
	}

	@Override
	public void setCameraData(int nType, Object data) {
		// Handles only type 22, the type set in onOptionMenuAccount before startCamera; other
		// types are ignored.
		if (nType == 22) {
			byte[] photoBytes = (byte[]) data;
			// Total length = photo bytes + net.Protocol.headerLength + 5. For example, 1000 bytes
			// with a header length of 10 gives 1015.
			FileListHelper.getInstance()
					.setTotalFileLength(
							photoBytes.length
									+ net.Protocol.headerLength
									+ 5);
			// The upload request carrying the byte count goes out before the raw bytes are written
			// to Game.connection.
			Game.c_request(null, 59, false, new Object[] { Byte.valueOf((byte) 0), Integer.valueOf(photoBytes.length) });
			Game.connection.sendData(photoBytes);
		}
	}

	public void setInvitePhoneNumber(String phoneNumber) {
		phoneInputField.setText(phoneNumber);
	}

	public void setLikeInc(boolean incDislike) {
	}

	@Override
	public void setListFileData(int nType, Object data) {
		// Same upload path as setCameraData, but for type 32, the type set before startListFile.
		if (nType == 32) {
			byte[] photoBytes = (byte[]) data;
			FileListHelper.getInstance()
					.setTotalFileLength(
							photoBytes.length
									+ net.Protocol.headerLength
									+ 5);
			Game.c_request(null, 59, false, new Object[] { Byte.valueOf((byte) 0), Integer.valueOf(photoBytes.length) });
			Game.connection.sendData(photoBytes);
		}
	}

	public void setUserAvatars(int avataCount, Widgets.UserItem[] userAvatars) {
	}

	public void setUserData(int userId, String avatarImgUrl, String nickName,
			int level, int photoId, int highScore, int vipPoint, int ranking,
			int rankVipPoint, int gold, String coins, int countFriend,
			int countPhotos, int kind, String city, String displayName,
			String avatarUrl, String extra, int aIntFlag, int mem,
			int userProgressFlags, int vip, long centerBalance) {
		// Decides which view to fill by comparing userId with the signed-in user. The matching
		// container is shown and the other hidden, then the shown one is resized and
		// scroll-locked.
		viewedUserId = userId;
		boolean myProfile = Game.currentUser.userId == userId;
		this.photoId = photoId;
		p.a.d.a.b_2 scrollTable;
		if (!myProfile) {
			accountPanel.getParent().getParent()
					.setVisible(false);
			playerPanel.getParent().getParent()
					.setVisible(true);
			playerNameLabel.setString(avatarImgUrl);
			playerPhoto.resetPhoto(photoId);

			// For example, highScore 4 gives x = 4 % 3 + 1 = 2 and y = 4 / 3 + 1 = 2. highScore 9
			// gives y = 4, which is clamped so that y = 3 and x = 3. Both values go into the log
			// line.
			int x = highScore % 3 + 1;
			int y = highScore / 3 + 1;
			if (y > 3) {
				y = 3;
				x = 3;
			}
			utils.Logger.Log(Codec.StringDecoder.getInstance().decode("NSAjLkItKA==") + Codec.StringDecoder.getInstance().decode("FQADDg==") + y + "_" + x
					+ Codec.StringDecoder.getInstance().decode("SREDAg=="));
			// The gold label shows rankVipPoint and the coin label shows centerBalance, both
			// formatted by Money.getDisplayAmount with '.'.
			playerGoldLabel.setString(Money.getDisplayAmount(rankVipPoint, '.'));
			playerCoinLabel.setString("" + Money.getDisplayAmount(centerBalance, '.'));

			String sGender;
			if (level == -1) {
				sGender = TextStrings.unknownGenderText;
			} else if (level == 0) {
				sGender = TextStrings.defaultGenderText;
			}
			// Only vip 11 shows the two title labels, with city appended to the first; any other
			// value hides them.
			if (vip == 11) {
				playerTitleLabel.setVisible(true);
				playerSubtitleLabel.setVisible(true);
				playerTitleLabel.setString(Codec.StringDecoder.getInstance().decode("NMWxOV8=") + city);
				playerSubtitleLabel
						.setString(Codec.StringDecoder.getInstance().decode("NwnCjwtCEQHhur4HTC4HA1oHDgoN"));
			} else {
				playerTitleLabel.setVisible(false);
				playerSubtitleLabel.setVisible(false);
			}

			playerPanel.setContentSize(p.a.m.f_2.make(
					playerPanel.getContentSize().a,
					playerPanel.getContentSize().b
							+ 0 * Game.scaleUnit));
			for (p.a.h.h_2 child : (List<p.a.h.h_2>) playerPanel.getChildren()) {
				child.setPosition(p.a.m.c_2.ccp(child
						.getPosition().a, (child.getPosition().b + 0)));
			}

			// The view b is tab b + 5 units, equal to the player content b set in
			// createTabPlayerPanel, so there is nothing left to scroll.
			p.a.m.f_2 contentSize = p.a.m.f_2.make(
					playerPanel.getContentSize().a, tabBar
							.getContentSize().b + 5 * Game.scaleUnit);

			playerPanel.setPosition(p.a.m.c_2.ccp(0, 80 * Game.scaleFactor));
			scrollTable = (p.a.d.a.b_2) playerPanel.getParent()
					.getParent();
			scrollTable.setContentSize(playerPanel.getContentSize());
			scrollTable.setViewSize(contentSize);
			scrollTable.setIsScrollLock(true);
		} else {
			// Own profile only: copies gold, coins and photoId into the shared Game.currentUser
			// before the view is updated.
			Game.currentUser.gold = rankVipPoint;
			Game.currentUser.coins = centerBalance;
			Game.currentUser.photoId = photoId;
			accountPanel.getParent().getParent()
					.setVisible(true);
			playerPanel.getParent().getParent()
					.setVisible(false);
			accountNameLabel.setString(avatarImgUrl);
			accountPhoto.resetPhoto(photoId);

			int x = highScore % 3 + 1;
			int y = highScore / 3 + 1;
			if (y > 3) {
				y = 3;
				x = 3;
			}
			utils.Logger.Log(Codec.StringDecoder.getInstance().decode("NSAjLkItKA==") + Codec.StringDecoder.getInstance().decode("FQADDg==") + y + "_" + x
					+ Codec.StringDecoder.getInstance().decode("SREDAg=="));
			accountGoldLabel.setString(Money.getDisplayAmount(rankVipPoint, '.'));
			accountCoinLabel.setString(Money.getDisplayAmount(centerBalance, '.'));

			// The view b is tab b - 30 units while the content b is tab b + 25 units, so the
			// content is 55 units taller than the view; scrolling is locked just after.
			p.a.m.f_2 contentSize = p.a.m.f_2.make(accountPanel
					.getContentSize().a, tabBar.getContentSize().b
					+ -30 * Game.scaleUnit);
			accountPanel.setPosition(p.a.m.c_2.ccp(0,
					0 * Game.scaleUnit + -7 * Game.scaleUnit));
			scrollTable = (p.a.d.a.b_2) accountPanel
					.getParent().getParent();
			scrollTable.setContentSize(accountPanel.getContentSize());
			scrollTable.setViewSize(contentSize);
			scrollTable.setIsScrollLock(true);
		}
	}

	/**
	 * Creates a new PanelPopup on each call and gives it the shared instance from getInstance,
	 * then shows it on Game.rootNode.
	 */
	public void setUserDataFinish() {
		Widgets.PanelPopup popup = new Widgets.PanelPopup(Codec.StringDecoder.getInstance().decode("BQYyEBEEGzAHAg8BS14KBg=="));
		popup.setClosedBoxTarget(this, Codec.StringDecoder.getInstance().decode("CA89ChIUGT8PAgwCJkILEgsM"));
		popup.setPanel(UserProfilePanel.getInstance());
		popup.showPopup(Game.rootNode);
	}

	public void setUserGifts(int kind, Widgets.UserItem[] userGifts) {
	}

	/**
	 * Collects into a local Vector only the rates whose gameId Games.GameRegistry.isGameSupported
	 * accepts.
	 */
	public void setUserRates(GameRate[] rates) {
		Vector<GameRate> aGames = new Vector<GameRate>();
		int len = rates.length;

		for (int i = 0; i < len; i++)
			if (Games.GameRegistry.isGameSupported(rates[i].gameId))
				aGames.add(rates[i]);
	}
}
