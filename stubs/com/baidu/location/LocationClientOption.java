// Stand-in for the Baidu location SDK's LocationClientOption: how often the client reports.
package com.baidu.location;

public class LocationClientOption {

    private int scanSpan;
    private String coorType = "gcj02";

    /** Milliseconds between reports; under 1000 means report once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }
}
