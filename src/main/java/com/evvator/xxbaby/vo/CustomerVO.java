/*
 * Customer profile record holding account ids and contact and personal details; sex and age are
 * single bytes, so age must fit -128 to 127.
 */
package com.evvator.xxbaby.vo;

public class CustomerVO {

    public static final long serialVersionUID = 1L;
    public Long id;
    public Long createTime;
    public Long updateTime;
    public Long customerId;
    public String nickName;
    public String phone;
    public byte sex;
    public byte age;
    public Long appId;
    public String headPortraitUrl;
    public String sign;
    public int visitor;
}
