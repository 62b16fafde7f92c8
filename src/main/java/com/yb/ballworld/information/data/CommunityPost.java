package com.yb.ballworld.information.data;

/**
 * A community post as the server saved it.
 */
public class CommunityPost {

}
