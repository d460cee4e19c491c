// Stand-in for RxActivityResult (com.gengqiquan:RxActivityResult), which no registry here serves.
package com.gengqiquan.result;

import android.app.Activity;
import android.content.Intent;

/** An activity's result: its result code and the data it returned. */
public class Result {
    public final int resultCode;
    public final Intent data;

    public Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isOK() {
        return resultCode == Activity.RESULT_OK;
    }
}
