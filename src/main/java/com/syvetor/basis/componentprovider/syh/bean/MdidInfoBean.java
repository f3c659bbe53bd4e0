/*
 * Holds an oaid and a cdid fixed at construction and only read back through getters; the
 * constructor accepts null for either.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Device identifiers from the MSA (mdid) service.
 */
public class MdidInfoBean {
    private final String oaid;
    private final String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
