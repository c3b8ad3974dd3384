/*
 * Serializable record of one card group, with timestamps, parent, menu and default ids, a title
 * and an image URL.
 */
package com.evvator.xxbaby.vo;

import java.io.Serializable;

// 卡片分组
public class CardGroupVO implements Serializable{
    public Long id;
    public Long createTime;
    public Long updateTime;
    public int parentId;
    public int menuId;  // 分组id
    public int defaultId;
    public String title;  // 分组名称
    public String imgUrl;  // 图片地址

}
