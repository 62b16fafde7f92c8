/*
 * Keeps per-menu visibility switches fetched from the server, stores each menu as JSON in a
 * NewConfigFile keyed by menu id, and answers visibility queries through an in-memory weak cache
 * backed by that file. init() opens the file named in shared preferences and then requests the
 * switches. A successful response clears the file, writes every entry, sets the success flags and
 * calls the listener's onFinish; a failed request or an exception calls onFailed. isShow returns
 * true for a full APK before any lookup, and otherwise checks the cache before reading the file.
 */
package com.yb.ballworld.config.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.ConfigId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuConfigHelper {
    /**
     * Created lazily by getInstance with double-checked locking on the class.
     */
    private static MenuConfigHelper instance;
    private OnLoadStatusListener loadStatusListener;
    /**
     * Set only by a successful response in this process, and gates updateConfigFile.
     */
    private boolean isLoadSuccess;

    /**
     * Every key and file name carries the channel and version name, so each channel and version
     * keeps separate stored state.
     */
    private final static String SP_KEY_NEW = "sp_key_new_" + AppUtils.getQtxChannel() + "_" + AppUtils.getVersionName();
    private final static String SP_KEY_TEMP = "sp_ke_temp——" + AppUtils.getQtxChannel() + "_" + AppUtils.getVersionName();
    private final static String FILE_NAE_01 = "file_name_01_" + AppUtils.getQtxChannel() + "_" + AppUtils.getVersionName();
    private final static String FILE_NAE_02 = "file_name_02_" + AppUtils.getQtxChannel() + "_" + AppUtils.getVersionName();
    private final static String SP_KEY_HAS_LOAD_SUCCESS = "sp_key_new_has_load_success" + AppUtils.getQtxChannel() + "_" + AppUtils.getVersionName();
    private Gson gson = new Gson();
    /**
     * Static cache of parsed menus by id; weak references let unused entries be collected, and it
     * is emptied whenever the file is rewritten.
     */
    private static Map<String, WeakReference<Menu>> map = new HashMap<>();
    private MenuConfigApi menuConfigApi;


    private MenuConfigHelper() {
        menuConfigApi = new MenuConfigApi();
    }

    public static MenuConfigHelper getInstance() {
        if (instance == null) {
            synchronized (MenuConfigHelper.class) {
                if (instance == null) {
                    instance = new MenuConfigHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the remote request; a failure only notifies the listener, leaving the file and flags
     * unchanged.
     */
    private void initRemote() {
        menuConfigApi.getMenuSwitch(new ApiCallback<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                handleOnSuccess(jsonStr);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (loadStatusListener != null) {
                    loadStatusListener.onFailed();
                }
            }
        });
    }

    /**
     * A null NewConfigFile or any exception falls through to onFailed. If clear() returns false,
     * nothing is written but onFinish is still called. An empty or "{}" body counts as success
     * with an empty file.
     */
    private void handleOnSuccess(String jsonStr) {
        try {
            NewConfigFile newFile = NewConfigFile.getInstance();
            if (newFile != null) {
                boolean ok = newFile.clear();
                if (ok) {
                    // Dropped together with the file so isShow cannot serve menus cached from the
                    // previous data.
                    map.clear();
                    if (!TextUtils.isEmpty(jsonStr) && !"{}".equals(jsonStr)) {
                        MenuConfig data = gson.fromJson(jsonStr, MenuConfig.class);
                        if (data != null) {
                            List<Menu> list = new ArrayList<>();
                            String isViewPicture = data.getIsViewPicture();
                            if (!TextUtils.isEmpty(isViewPicture)) {
                                Menu setting = new Menu();
                                // The top-level picture flag is stored as an extra menu under the
                                // welcome id, so isShow can query it like any other switch.
                                setting.setId(ConfigId.getwelcome());
                                setting.setIsView(isViewPicture);
                                list.add(setting);
                            }
                            List<Menu> menuList = data.getList();
                            if (menuList != null && !menuList.isEmpty()) {
                                list.addAll(menuList);
                            }
                            if (!list.isEmpty()) {
                                for (Menu menu : list) {
                                    if (menu != null) {
                                        newFile.putString(menu.getId(), gson.toJson(menu));
                                    }
                                }
                            }
                            // If Gson yields null data, this point is skipped and no flags are
                            // set, yet onFinish below still runs.
                            SpUtil.put(SP_KEY_TEMP, newFile.getFileName());
                            SpUtil.put(SP_KEY_HAS_LOAD_SUCCESS, true);
                            isLoadSuccess = true;
                        }
                    } else {
                        SpUtil.put(SP_KEY_TEMP, newFile.getFileName());
                        isLoadSuccess = true;
                        SpUtil.put(SP_KEY_HAS_LOAD_SUCCESS, true);
                    }
                }
                if (loadStatusListener != null) {
                    loadStatusListener.onFinish();
                }
                // Returning here keeps the success path from also reaching onFailed.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadStatusListener != null) {
            loadStatusListener.onFailed();
        }
    }

    /**
     * The file is initialised before the request is sent, and any exception from either step is
     * swallowed.
     */
    public void init() {
        try {
            Logan.e("menuConfig", "init");
            initFile();
            initRemote();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reopens the file only after a successful load in this process.
     */
    public void updateConfigFile() {
        Logan.e("menuConfig", "updateConfigFile/isLoadSuccess:" + isLoadSuccess);
        if (isLoadSuccess) {
            initFile();
        }
    }

    /**
     * Stores FILE_NAE_01 as the file name on first run, then reads the name back from preferences
     * and opens that file.
     */
    public void initFile() {
        String old = SpUtil.getString(SP_KEY_NEW);
        Logan.e("menuConfig", "newFile_old=" + (old == null ? "null" : old));
        if (TextUtils.isEmpty(old)) {
            SpUtil.put(SP_KEY_NEW, FILE_NAE_01);
        }
        String now = SpUtil.getString(SP_KEY_NEW);
        Logan.e("menuConfig", "newFile_new=" + (now == null ? "null" : now));
        NewConfigFile.getInstance().init(now);
    }

    /**
     * Persisted flag, so it stays true across launches once any load has succeeded for this
     * channel and version.
     */
    public boolean hasConfigFile() {
        return SpUtil.getBoolean(SP_KEY_HAS_LOAD_SUCCESS, false);
    }

    public boolean isInitFile() {
        return NewConfigFile.getInstance().isInit();
    }

    public boolean isShow(String key) {
        return isShow(key, true);
    }

    /**
     * An empty key, a missing entry or unparsable JSON returns defaultValue. Example: a stored
     * menu with isView "0" returns false even when defaultValue is true.
     */
    public boolean isShow(String key, boolean defaultValue) {
        if (ChannelApkManager.getInstance().isFullApk()) {
            return true;
        }
        if (!TextUtils.isEmpty(key)) {
            Menu menu = null;
            WeakReference<Menu> ref = map == null ? null : map.get(key);
            if (ref != null) {
                menu = ref.get();
            }
            if (menu == null) {
                NewConfigFile instance = NewConfigFile.getInstance();
                if (instance != null) {
                    String jsonStr = instance.getString(key);
                    try {
                        if (!TextUtils.isEmpty(jsonStr)) {
                            menu = gson.fromJson(jsonStr, Menu.class);
                            if (menu != null) {
                                // Recreates the map if it is null before caching the parsed menu.
                                if (map == null) {
                                    map = new HashMap<>();
                                }
                                map.put(key, new WeakReference<>(menu));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (menu != null) {
                // Only the exact string "1" shows the item; any other value, including null, hides
                // it.
                return "1".equals(menu.getIsView());
            }
        }
        return defaultValue;
    }

    public void setLoadStatusListener(OnLoadStatusListener loadStatusListener) {
        this.loadStatusListener = loadStatusListener;
    }

    /**
     * onFinish runs after every path that gets a NewConfigFile without throwing, even when nothing
     * was written.
     */
    public interface OnLoadStatusListener {
        void onFinish();

        void onFailed();
    }
}
