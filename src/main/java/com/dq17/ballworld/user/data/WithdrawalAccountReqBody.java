package com.dq17.ballworld.user.data;

/**
 * Request bean for binding or unbinding a withdrawal account; Gson serializes it as the JSON body.
 */
public class WithdrawalAccountReqBody {
}
