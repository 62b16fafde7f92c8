/*
 * A single static slot for the user's resources that any code can read or replace directly.
 */
package com.yb.ballworld.baselib.repository;

import com.yb.ballworld.baselib.data.live.data.entity.UserResources;

/**
 * Holds the signed-in user's resources last loaded from the server (null until then).
 */
public class UserResourceRepository {
    public static UserResources instance;
}
