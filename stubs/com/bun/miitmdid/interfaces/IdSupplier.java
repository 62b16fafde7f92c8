// MSA OAID SDK stand-in (not served): the device identifiers, and whether the device supports the
// OAID, limits it and lets the app request it (all false unless a supplier says otherwise).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    default boolean isSupported() {
        return false;
    }

    default boolean isLimited() {
        return false;
    }

    default boolean isSupportRequestOAIDPermission() {
        return false;
    }
}
