// MSA OAID SDK stand-in (not served): the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
