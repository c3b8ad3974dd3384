/*
 * Serializable menu entry pairing an int image reference with a title and an optional menu id.
 */
package com.evvator.xxbaby.vo;

import java.io.Serializable;

public class MenuItem implements Serializable{
    public int menuId;
    public int img;
    public String title;


    public MenuItem(int menuId, int img, String title) {
        this.menuId = menuId;
        this.img = img;
        this.title = title;
    }

    /**
     * Leaves menuId at its default of 0.
     */
    public MenuItem(int img, String title) {
        this.img = img;
        this.title = title;
    }

}
