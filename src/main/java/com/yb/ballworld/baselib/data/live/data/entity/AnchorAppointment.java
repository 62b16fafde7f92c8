/*
 * Describes one match preview an anchor announced, with its league, teams, logos and start time.
 * It also holds whether the current user has booked it. Each accessor only reads or writes its
 * field.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * A match an anchor has announced to stream (the anchor's match previews).
 */
public class AnchorAppointment {

    private String anchorId;
    private String matchId;
    /**
     * This is held as a long, and its unit is not fixed by this class. The value 0 is also what an
     * unset field reads as.
     */
    private long matchTime;
    private String leagueName;
    private String hostTeamName;
    /**
     * The logo values are stored as strings exactly as received; nothing here loads or checks
     * them.
     */
    private String hostTeamLogo;
    private String guestTeamName;
    private String guestTeamLogo;
    /**
     * The getter follows the boolean "is" prefix, which gives the doubled name
     * isUserIsAppointment; renaming the field changes the accessor names.
     */
    private boolean userIsAppointment;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
