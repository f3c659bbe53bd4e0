// Stand-in for the MSA device-id (OAID) SDK: the callback that receives the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
