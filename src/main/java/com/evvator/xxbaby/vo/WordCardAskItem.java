/*
 * Question card with an int image reference and two strings; clicked and cardId start as false and
 * 0.
 */
package com.evvator.xxbaby.vo;

public class WordCardAskItem {
    public int img;
    public String quality;
    public String assurance;
    public boolean clicked;
    public long cardId;

    public WordCardAskItem(int img, String quality, String assurance) {
        this.img = img;
        this.quality = quality;
        this.assurance = assurance;

    }
}
