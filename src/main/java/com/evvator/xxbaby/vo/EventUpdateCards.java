package com.evvator.xxbaby.vo;

/**
 * 更新卡片信息
 */
public class EventUpdateCards {

}
