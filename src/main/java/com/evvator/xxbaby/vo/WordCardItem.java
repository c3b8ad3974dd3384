/*
 * Word card with an int image reference and a Chinese word, plus optional English; clicked and
 * cardId start as false and 0.
 */
package com.evvator.xxbaby.vo;

public class WordCardItem {
    public int img;
    public String wordCn;
    public String wordEn;
    public boolean clicked;
    public long cardId;

    /**
     * Leaves wordEn null.
     */
    public  WordCardItem(int img, String wordCn) {
        this.img = img;
        this.wordCn = wordCn;
    }


    public  WordCardItem(int img, String wordCn, String wordEn) {
        this.img = img;
        this.wordCn = wordCn;
        this.wordEn = wordEn;
    }
}
