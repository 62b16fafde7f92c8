// MSA OAID SDK stand-in (not served): the answer to the OAID permission request.
package com.bun.miitmdid.interfaces;

import java.util.List;

public interface IPermissionCallbackListener {
    void onGranted(String[] permissionNames);

    void onDenied(List<String> deniedList);

    void onAskAgain(List<String> deniedListAndAskAgain);
}
