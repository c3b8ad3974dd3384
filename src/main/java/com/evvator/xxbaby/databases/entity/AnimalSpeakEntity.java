/*
 * ObjectBox entity with a nullable Long id and three string fields for an image and audio.
 */
package com.evvator.xxbaby.databases.entity;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;

@Keep
@Entity
public class AnimalSpeakEntity {

    public Long id;
    public String imageUrl;
    public String audioName;
    public String audioUrl;
}
