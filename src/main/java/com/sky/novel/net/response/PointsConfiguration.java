/*
 * Public fields hold a list of Integral entries and a balance; each Integral has an amount plus
 * two selection flags.
 */
package com.sky.novel.net.response;

import com.sky.novel.pojo.BaseBean;

import java.util.List;

/**
 * 积分配置相关的POJO
 */
public class PointsConfiguration extends BaseBean {
    public List<Integral> integralsList;
    public int balance;


    public static class Integral extends BaseBean {
        public int integrals;
        public boolean hasSelect;
        public boolean canSelect;
    }
}
