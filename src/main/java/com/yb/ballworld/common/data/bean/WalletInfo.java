package com.yb.ballworld.common.data.bean;

/**
 * The wallet's currencies and amounts.
 */
public class WalletInfo {
}
