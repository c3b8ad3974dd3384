/*
 * Help entries made of a title and answer text; getDataList builds a fixed list of six
 * question-and-answer pairs, and accessors read or replace either part.
 */
package com.evvator.xxbaby.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class HelpMenuVO implements Serializable{
    private  String title;
    private  String content;

    public HelpMenuVO(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Builds a new list on every call, so changes a caller makes never reach later calls; entries
     * follow their numbered order one to six.
     */
    public static ArrayList<HelpMenuVO> getDataList() {
        ArrayList<HelpMenuVO> helpMenuVOList = new ArrayList<>();
        // The single local is reassigned to a new object each time, so the six list entries are
        // distinct.
        HelpMenuVO helpMenuVO = new HelpMenuVO("一，星星宝贝是一个什么APP", "星星宝贝是一个非常适合1～3岁儿童学习成长，学习认知的应用，APP内置大量适合幼儿学习的卡片，可帮助儿童健康成长");
        helpMenuVOList.add(helpMenuVO);
        helpMenuVO = new HelpMenuVO("二，星星宝贝适用于什么群体的用户", "宝爸宝妈，1～3岁儿童，发育迟缓儿童适用至1～6岁");
        helpMenuVOList.add(helpMenuVO);
        helpMenuVO = new HelpMenuVO("三，如何更好的帮助宝宝成长", "通过家长的辅助，首先是家长主动去教宝宝去认知卡片信息，其次应用内置考察模式，家长可通过和宝宝互动，记录宝宝是否学会了卡片信息");
        helpMenuVOList.add(helpMenuVO);
        helpMenuVO = new HelpMenuVO("四，该怎么上传自定义的学习卡", "您可以进去AP设置->添加卡片入口，添加手机内的物品图片(建议纯色背景，对宝宝认知干扰更少)，添加卡片描述");
        helpMenuVOList.add(helpMenuVO);
        helpMenuVO = new HelpMenuVO("五，我对APP有一些建议该怎么反馈", "您可以进去AP设置->添意见反馈，添加对应用使用过程的反馈，我们将会在第一时间处理您的问题");
        helpMenuVOList.add(helpMenuVO);
        helpMenuVO = new HelpMenuVO("六，账号注销流程是什么", "您可以进去 APP设置->注销账号页，阅读注销公告，验证完整手机号后才能注销哦");
        helpMenuVOList.add(helpMenuVO);
        return helpMenuVOList;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
