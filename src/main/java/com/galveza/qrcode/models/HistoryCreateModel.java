/*
 * Serializable record of one created QR code: a title, the encoded text, its creation time, an
 * icon value and the list position it was opened from. Both identity and order rest only on the
 * creation time. equals matches two models, or a model and a Long, when the times agree, and
 * compareTo sorts the newest first.
 */
package com.galveza.qrcode.models;

import java.io.Serializable;

public class HistoryCreateModel implements Serializable, Comparable {
    private String titleQR;
    private String inputCreateQR;
    private long timeCreateQR;
    private int positionClick;
    private int iconQR;

    public String getTitleQR() {
        return titleQR;
    }

    public void setTitleQR(String titleQR) {
        this.titleQR = titleQR;
    }

    public String getInputCreateQR() {
        return inputCreateQR;
    }

    public void setInputCreateQR(String inputCreateQR) {
        this.inputCreateQR = inputCreateQR;
    }

    public long getTimeCreateQR() {
        return timeCreateQR;
    }

    public void setTimeCreateQR(long timeCreateQR) {
        this.timeCreateQR = timeCreateQR;
    }

    public int getPositionClick() {
        return positionClick;
    }

    public void setPositionClick(int positionClick) {
        this.positionClick = positionClick;
    }

    public int getIconQR() {
        return iconQR;
    }

    public void setIconQR(int iconQR) {
        this.iconQR = iconQR;
    }

    /**
     * Two models with the same time are equal whatever their other fields hold. A boxed Long of
     * that time also matches, so a model with time 1500 equals 1500L. Any other argument falls
     * back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HistoryCreateModel) {
            HistoryCreateModel o = (HistoryCreateModel) obj;
            return !(this.timeCreateQR != o.timeCreateQR);

        } else if (obj instanceof Long) {
            return !(this.timeCreateQR != (Long) obj);

        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int compareTo(Object o) {
        // Newest first: a larger time sorts earlier. Equal times, or a non-model argument,
        // give 0.
        if (o instanceof HistoryCreateModel) {
            return Long.compare(((HistoryCreateModel) o).getTimeCreateQR(), this.getTimeCreateQR());
        }
        return 0;
    }
}
