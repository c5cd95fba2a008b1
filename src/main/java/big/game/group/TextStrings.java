/*
 * Fixed English texts as public constants; because they are compile-time constant strings, Java
 * copies their values into each class that uses them.
 */
package big.game.group;

/**
 * Texts shown by the social screens.
 */
public class TextStrings {
	public static final String changePasswordTitle = "Change password";
	public static final String chatItemText = "Chat";
	public static final String choosePhotoItem = "Choose a photo";
	public static final String complaintItemText = "Complain";
	public static final String confirmPasswordEmpty = "Please confirm the new password.";
	public static final String defaultGenderText = "Not given";
	public static final String emptySearchNameMessage = "Please enter a name to search for.";
	public static final String facebookInviteTitle = "Invite Facebook friends";
	public static final String freeAccountMenuTitle = "Free accounts";
	public static final String friendItemText = "Add friend";
	public static final String friendRequestItemText = "Send friend request";
	public static final String gameNotSupportedText = "This game is not supported by this version.";
	public static final String invalidAmountText = "The amount is not valid.";
	public static final String inviteButtonTitle = "Invite";
	public static final String inviteDescription = "Invite a friend by phone number.";
	public static final String inviteItemText = "Invite";
	public static final String inviteReceivedText = "You are invited to play";
	/**
	 * InvitePanel.setTable joins this text with ": " and the opponent id.
	 */
	public static final String inviteTitle = "Invite";
	public static final String joinGameItemText = "Join game";
	public static final String joinTournamentItemText = "Join tournament";
	public static final String leaveWarningMessage = "Leaving now counts as a lost game.";
	public static final String logoutFacebookConfirm = "Log out of Facebook?";
	public static final String logoutTitle = "Log out";
	public static final String memberItemText = "Members";
	public static final String passwordMismatch = "The two passwords do not match.";
	public static final String passwordPrompt = "Password";
	public static final String passwordTooShort = "The password needs at least 4 characters.";
	public static final String phoneNumberEmpty = "Please enter a phone number.";
	public static final String phoneNumberHint = "Phone number";
	public static final String phoneNumberInvalid = "The phone number is not valid.";
	public static final String photoMenuTitle = "Photo";
	public static final String photoUploadNotAllowed = "You may not upload photos.";
	public static final String playerMenuTitle = "Player";
	public static final String profileItemText = "Profile";
	public static final String profileTabTitle = "Profile";
	public static final String reportItemText = "Report";
	public static final String reportPrompt = "Reason for the report";
	public static final String searchButtonTitle = "Search";
	public static final String searchLevelLabel = "Level";
	public static final String searchNameLabel = "Name";
	public static final String searchOptionLabel = "Online only";
	public static final String searchPanelTitle = "Find a player";
	public static final String smsNotAllowedText = "You may not send SMS.";
	public static final String takePhotoItem = "Take a photo";
	public static final String transferNotAllowedText = "You may not transfer money.";
	public static final String unknownGenderText = "Unknown";
}
