/*
 * Decides whether a menu item with a given id is shown by asking the MenuConfigHelper singleton
 * for its visibility flag.
 */
package com.yb.ballworld.config;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.config.api.MenuConfigHelper;

//是否渲染控制
public class BaseConfig {
    public static boolean isShowById(String id) {
        return MenuConfigHelper.getInstance().isShow(id);
    }
    public static boolean isShowById(String id, boolean isShow) {
        // On the F0 channel the caller's isShow is ignored, and true is passed instead.
        if(AppUtils.getQtxChannel().equals("F0")){
            return MenuConfigHelper.getInstance().isShow(id,true);
        }else {
            return MenuConfigHelper.getInstance().isShow(id,isShow);
        }

    }



}
