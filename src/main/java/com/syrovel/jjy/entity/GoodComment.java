package com.syrovel.jjy.entity;

/**
 * 
 * 商品评论实体
 * 
 */
public class GoodComment {
}
