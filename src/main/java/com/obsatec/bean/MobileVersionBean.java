package com.obsatec.bean;

/**
 * 更新问题
 */
public class MobileVersionBean {
}
