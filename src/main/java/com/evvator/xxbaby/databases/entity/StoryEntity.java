/*
 * Story record stored by ObjectBox; its boxed id stays null until put writes a key back.
 */
package com.evvator.xxbaby.databases.entity;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;

/**
 * 故事
 */
@Keep
@Entity
public class StoryEntity {

  public Long id;

  public String imageUrl;

  public String audioName;

  public String fileName;

  public String story;

}
