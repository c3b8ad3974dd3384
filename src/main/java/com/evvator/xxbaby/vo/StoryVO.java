/*
 * Story entry linking an image URL to audio and file names.
 */
package com.evvator.xxbaby.vo;

// 故事
public class StoryVO {
    public String imageUrl;
    public String audioName;
    public String fileName;

}
