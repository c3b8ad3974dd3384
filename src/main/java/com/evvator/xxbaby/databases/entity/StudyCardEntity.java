/*
 * Study card record stored by ObjectBox under localId. The card's own id, menuId, parentId,
 * isDelete and the two times are boxed and may be null. The three-argument constructor fills only
 * imgUrl, wordCn and wordEn.
 */
package com.evvator.xxbaby.databases.entity;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

/**
 * 学习卡片
 */
@Keep
@Entity
public class StudyCardEntity implements Serializable {

  /**
   * The store key: 0 until the first put, which writes the assigned key back here.
   */
  public long localId;

  /**
   * 卡片id
   */
  public Long id;

  /**
   * 卡片种类
   */
  public int properties;

  /**
   * 种类
   */
  public int type;

  /**
   * 卡片菜单
   */
  public Integer menuId;

  /**
   * 卡片父菜单
   */
  public Integer parentId;

  /**
   * 卡片图片url
   */
  public String imgUrl;

  /**
   * 卡片中文
   */
  public String wordCn;

  /**
   * 卡片英文
   */
  public String wordEn;

  /**
   * 卡片请求数据
   */
  public String askInfo;

  /**
   * 是否有删除
   */
  public Integer isDelete;

  /**
   * 更新时间
   */
  public Long updateTime;

  /**
   * 创建时间
   */
  public Long createTime;

  /**
   * 是否点击过
   */
  public boolean clicked;

  public StudyCardEntity(String imgUrl, String wordCn, String wordEn) {
    this.imgUrl = imgUrl;
    this.wordCn = wordCn;
    this.wordEn = wordEn;
  }

  public StudyCardEntity() {
  }
}
