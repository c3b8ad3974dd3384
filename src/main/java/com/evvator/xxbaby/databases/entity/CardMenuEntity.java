/*
 * ObjectBox entity for a card menu item. localId is the store id, while id is stored as an
 * ordinary nullable Long beside the other fields.
 */
package com.evvator.xxbaby.databases.entity;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

@Keep
@Entity
public class CardMenuEntity  implements Serializable{

	//本地id
	public Long localId;
	public Long id;

	public int defaultId;
	public int menuId;
    public int parentId;
    public int properties;

    public String imgUrl;

    public String title;

    public Long updateTime;

    public Long createTime;

    public CardMenuEntity(int menuId,String title){
        this.menuId=menuId;
        this.title=title;
    }

    public CardMenuEntity(){}
}
