/*
 * ObjectBox entity with a primitive long id, a long value, two ints and a sync flag.
 */
package com.evvator.xxbaby.databases.entity;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;

@Keep
@Entity
public class ActHotEntity {
    public long id;
    public long data;
    public int actType;
    public int hot;
    public boolean sync;

}
