package com.sky.novel.net.response;

import com.sky.novel.pojo.BaseBean;

/**
 * One reader's correction of a paragraph.
 */
public class Correction extends BaseBean {

}
