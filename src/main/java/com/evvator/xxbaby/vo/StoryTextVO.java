/*
 * One piece of story text paired with its pinyin.
 */
package com.evvator.xxbaby.vo;

public class StoryTextVO {

    public String pinyin;
    public String txt;

    public StoryTextVO(String pinyin, String txt) {
        this.pinyin = pinyin;
        this.txt = txt;
    }
}
