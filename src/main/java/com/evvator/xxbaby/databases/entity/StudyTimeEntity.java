/*
 * ObjectBox-stored record with a long id, a text field and two int fields.
 */
package com.evvator.xxbaby.databases.entity;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;

@Keep
@Entity
public class StudyTimeEntity {
    public long id;
    public String data;
    public int studyType;
    public int studyTime;
}
