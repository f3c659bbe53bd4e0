// Stand-in for the MSA device-id (OAID) SDK: the ids it answers with.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
