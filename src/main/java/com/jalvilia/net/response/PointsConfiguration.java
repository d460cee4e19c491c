package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The points a reader may give a book, and the user's balance. */
public class PointsConfiguration implements Serializable {
    public int balance;
    public List<Integral> integralsList;

    public static class Integral implements Serializable {
        public int integrals;
        public boolean hasSelect;
        public boolean canSelect;
    }
}
