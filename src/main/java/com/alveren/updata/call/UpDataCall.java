/*
 * Single-method callback that receives a result string on success.
 */
package com.alveren.updata.call;

/**
 * Hands the OAID that was fetched to the report waiting for it.
 */
public interface UpDataCall {
    void success(String result);
}
