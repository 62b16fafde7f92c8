/*
 * Holds one static lookup table that maps short channel codes to channel identifiers and also
 * stores per-platform attribution settings such as IDs and sign and encrypt keys, all filled once
 * in the static block and read through one accessor.
 */
package com.pelrorex.douqiu.xmsport.constant;

import java.util.HashMap;
import java.util.Map;

public final class DataReturnConfig {
    /**
     * Channel codes and setting names share one map, so they must not collide; a repeated key
     * further down the block would replace the earlier value.
     */
    private static final Map<String, String> config = new HashMap<>();

    static {
        config.put("J35", "xiaomi_channel");

        config.put("F44", "vivo_channel");

        // Two codes resolve to the same channel identifier, so a lookup by either gives the same
        // result.
        config.put("F70", "uc_huichuan_channel");
        config.put("F71", "uc_huichuan_channel");

        config.put("F47", "rongyao_honor_channel");

        config.put("data_vivo_srcid", "YOUR_VIVO_SRC_ID");
        config.put("data_vivo_advertiserid", "YOUR_VIVO_ADVERTISER_ID");
        config.put("data_vivo_clientid", "YOUR_VIVO_CLIENT_ID");

        config.put("data_xiaomi_appid", "YOUR_XIAOMI_APP_ID");
        config.put("data_xiaomi_customerid", "YOUR_XIAOMI_CUSTOMER_ID");
        config.put("data_xiaomi_active_signkey", "");
        config.put("data_xiaomi_active_encryptkey", "");
        config.put("data_xiaomi_active_new_signkey", "YOUR_XIAOMI_ACTIVE_NEW_SIGN_KEY");
        config.put("data_xiaomi_active_new_encryptkey", "YOUR_XIAOMI_ACTIVE_NEW_ENCRYPT_KEY");
        config.put("data_xiaomi_retention_signkey", "YOUR_XIAOMI_RETENTION_SIGN_KEY");
        config.put("data_xiaomi_retention_encryptkey", "YOUR_XIAOMI_RETENTION_ENCRYPT_KEY");

        config.put("data_weibo_company", "");

        config.put("data_kuaishou_appId_pls", "");
        config.put("data_kuaishou_appname", "");

        config.put("data_uc_huichuan_appId", "");
        config.put("data_uc_huichuan_appname", "");

        config.put("data_toutiao_appId", "");

        config.put("data_rongyao_honor_certificate", "");

        config.put("data_baidu_akey", "");
    }

    private DataReturnConfig() {

    }

    /**
     * Returns the backing map itself, not a copy, so a put or remove by any caller changes what
     * every later caller sees.
     */
    public static Map<String, String> getConfig() {
        return config;
    }
}
