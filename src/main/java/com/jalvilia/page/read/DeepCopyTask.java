/*
 * Makes an independent copy of a list on a background thread by writing it through Java object
 * serialization into a byte buffer and reading it back. The copy is then handed to the callback on
 * the main thread in onPostExecute.
 */
package com.jalvilia.page.read;

import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * 深度拷贝
 */

public class DeepCopyTask<T> extends AsyncTask<Void, Void, List<T>> {

    public ResultCallback<T> callback;
    public List<T> source;

    public DeepCopyTask(List<T> source, ResultCallback<T> callback) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public List<T> doInBackground(Void... voids) {
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        ByteArrayOutputStream bo = null;
        ByteArrayInputStream bi = null;
        try {
            //序列化
            bo = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bo);
            out.writeObject(source);

            //反序列化
            bi = new ByteArrayInputStream(bo.toByteArray());
            in = new ObjectInputStream(bi);
            // The cast is unchecked. Any failure in writing or reading, such as an element that is
            // not Serializable, falls to the catch block.
            List<T> tList = (List<T>) in.readObject();  //这里也会出现异常
            return tList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bo != null) bo.close();
                if (out != null) out.close();
                if (bi != null) bi.close();
                if (in != null) in.close();
            } catch (Exception e) {
            }
        }
        // Reached only after an exception, so the callback then receives null instead of a list.
        return null;
    }

    @Override
    public void onPostExecute(List<T> result) {
        super.onPostExecute(result);
        if(callback != null){
            callback.onResult(result);
        }
    }

    public interface ResultCallback<T>{
        void onResult(List<T> result);
    }
}
