/*
 * Serializable value object pairing one image URL with an audio URL and its name.
 */
package com.evvator.xxbaby.vo;

import java.io.Serializable;

public class AnimaSpeakVO implements Serializable{
    public String imageUrl;
    public String audioUrl;
    public String audioName;
}
