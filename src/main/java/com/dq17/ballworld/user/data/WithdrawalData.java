package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 */
public class WithdrawalData {
}
