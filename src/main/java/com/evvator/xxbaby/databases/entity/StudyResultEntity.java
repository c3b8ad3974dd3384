/*
 * Study result record for ObjectBox: result data, a success flag and an error id, keyed by a
 * primitive id.
 */
package com.evvator.xxbaby.databases.entity;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;

/**
 * 学习结果
 */
@Keep
@Entity
public class StudyResultEntity {

  public long id;

  /**
   * 结果数据
   */
  public String data;

  /**
   * 是否成功
   */
  public boolean success;

  /**
   * 错误id
   */
  public long errorId;

}
