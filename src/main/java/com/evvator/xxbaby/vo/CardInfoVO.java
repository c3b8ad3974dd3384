/*
 * Card record filled by one of two constructors: a word card carrying Chinese and English text, or
 * a typed card whose two texts are merged into askInfo.
 */
package com.evvator.xxbaby.vo;

public class CardInfoVO {
    public Long id;
    public Long createTime;
    public Long updateTime;
    public Integer parentId;
    public Long menuId;
    public int type;
    public String wordCn;  // 中文
    public String wordEn;  // 英文
    public String imgUrl;
    public boolean clicked;
    public String askInfo;

    public CardInfoVO(){};

    public CardInfoVO(long menuId,String imgUrl,String wordCn,String wordEn) {
        this.menuId = menuId;
        this.imgUrl = imgUrl;
        this.wordCn = wordCn;
        this.wordEn = wordEn;
    }

    public CardInfoVO(int type,long menuId,String imgUrl,String en,String cn) {
        this.type = type;
        this.menuId = menuId;
        this.imgUrl = imgUrl;
        // For example, "cat" and "猫" give "cat|猫"; wordCn and wordEn stay null in this
        // constructor.
        this.askInfo = en + "|" + cn ;
    }

}
