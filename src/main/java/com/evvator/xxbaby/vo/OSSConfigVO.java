package com.evvator.xxbaby.vo;

/** The upload keys the server hands out (config/res). */
public class OSSConfigVO {
    public String accessKeyId, accessKeySecret;
}
