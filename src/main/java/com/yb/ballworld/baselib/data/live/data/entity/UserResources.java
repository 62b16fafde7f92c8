/*
 * Holds the user's ip, two blocking flags and several id arrays as plain fields with accessors and
 * no logic.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * The signed-in user's resources: booked matches, followed anchors, blocking flags.
 */
public class UserResources {

    private String ip;
    /**
     * The two blocking flags are separate; nothing here combines them, so a caller checks each
     * one.
     */
    private boolean blockingByDeviceId;
    private boolean blockingByIp;
    /**
     * The arrays are stored and returned by reference, so a caller that writes into a returned
     * array changes this object's state.
     */
    private int[] blockingLeagueIds;
    /**
     * The id lists are int arrays, while FollowedEntity keeps match ids as text, so comparing them
     * needs String.valueOf or parsing.
     */
    private int[] bookMatchIds;
    /**
     * Any of these arrays can be null when never set, so readers check before using length or
     * looping.
     */
    private int[] followingAnchors;
    private int[] interestedMatchIds;
    private int[] managerOfRooms;
    /**
     * Roles are plain strings, and this class gives no lookup or meaning for any of them.
     */
    private String[] userRoles;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isBlockingByDeviceId() {
        return blockingByDeviceId;
    }

    public void setBlockingByDeviceId(boolean blockingByDeviceId) {
        this.blockingByDeviceId = blockingByDeviceId;
    }

    public boolean isBlockingByIp() {
        return blockingByIp;
    }

    public void setBlockingByIp(boolean blockingByIp) {
        this.blockingByIp = blockingByIp;
    }

    public int[] getBlockingLeagueIds() {
        return blockingLeagueIds;
    }

    public void setBlockingLeagueIds(int[] blockingLeagueIds) {
        this.blockingLeagueIds = blockingLeagueIds;
    }

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }

    public void setBookMatchIds(int[] bookMatchIds) {
        this.bookMatchIds = bookMatchIds;
    }

    public int[] getFollowingAnchors() {
        return followingAnchors;
    }

    public void setFollowingAnchors(int[] followingAnchors) {
        this.followingAnchors = followingAnchors;
    }

    public int[] getInterestedMatchIds() {
        return interestedMatchIds;
    }

    public void setInterestedMatchIds(int[] interestedMatchIds) {
        this.interestedMatchIds = interestedMatchIds;
    }

    public int[] getManagerOfRooms() {
        return managerOfRooms;
    }

    public void setManagerOfRooms(int[] managerOfRooms) {
        this.managerOfRooms = managerOfRooms;
    }

    public String[] getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(String[] userRoles) {
        this.userRoles = userRoles;
    }

}
