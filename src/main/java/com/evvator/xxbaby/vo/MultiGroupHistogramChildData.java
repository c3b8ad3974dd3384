/*
 * One bar value in a grouped histogram: a float value plus a suffix string, set and read through
 * accessors.
 */
package com.evvator.xxbaby.vo;

public class MultiGroupHistogramChildData {

    private String suffix;
    private float value;

    public String getSuffix() {
        return suffix;
    }

    public float getValue() {
        return value;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
