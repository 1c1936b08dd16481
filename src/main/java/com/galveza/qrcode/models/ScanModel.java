/*
 * Serializable record of one scan: its type and result text, the scan time, and favourite and
 * callback flags. The scan time is the whole identity. equals matches another model or a Long with
 * the same time, and compareTo orders newer scans first.
 */
package com.galveza.qrcode.models;

import java.io.Serializable;

public class ScanModel implements Serializable, Comparable {
    private String typeScan;
    private String resultScan;
    private long timeScan;
    private boolean isFavorites;
    private boolean isCallback;

    public boolean isCallback() {
        return isCallback;
    }

    public void setCallback(boolean callback) {
        isCallback = callback;
    }

    public String getTypeScan() {
        return typeScan;
    }

    public void setTypeScan(String typeScan) {
        this.typeScan = typeScan;
    }

    public String getResultScan() {
        return resultScan;
    }

    public void setResultScan(String resultScan) {
        this.resultScan = resultScan;
    }

    public long getTimeScan() {
        return timeScan;
    }

    public void setTimeScan(long timeScan) {
        this.timeScan = timeScan;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    /**
     * Flags, type and result are ignored, so two scans made at the same time count as equal. A
     * model with time 900 also equals 900L. Other argument types fall back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ScanModel) {
            ScanModel o = (ScanModel) obj;
            return !(this.timeScan != o.timeScan);

        } else if (obj instanceof Long) {
            return !(this.timeScan != (Long) obj);

        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int compareTo(Object o) {
        // Newest scan first. Two models with equal times give 0.
        if (o instanceof ScanModel) {
            return Long.compare(((ScanModel)o).getTimeScan(), this.getTimeScan());
        }
        return 0;
    }
}
