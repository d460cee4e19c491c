package com.sky.novel.pojo;

/** A point of a drawn page. */
public class Position extends BaseBean {
}
