// Stand-in for the Facebook invite service, which cannot be had here: it records and prints that
// an invite was asked for.
package utils;

public class FacebookHelper {
    private static final FacebookHelper instance = new FacebookHelper();
    public int invitesAsked;

    public static FacebookHelper getInstance() {
        return instance;
    }

    public void inviteFriendNoLogin() {
        invitesAsked++;
        System.out.println("FacebookHelper: invite asked for");
    }
}
