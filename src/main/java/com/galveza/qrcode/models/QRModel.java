/*
 * Serializable pair of an int icon value and a name string, both set in the constructor and
 * changeable later through setters.
 */
package com.galveza.qrcode.models;

import java.io.Serializable;

public class QRModel implements Serializable {
    private int iconQR;
    private String nameQR;

    public QRModel(int iconQR, String nameQR) {
        this.iconQR = iconQR;
        this.nameQR = nameQR;
    }
    public int getIconQR() {
        return iconQR;
    }

    public void setIconQR(int iconQR) {
        this.iconQR = iconQR;
    }

    public String getNameQR() {
        return nameQR;
    }

    public void setNameQR(String nameQR) {
        this.nameQR = nameQR;
    }
}
