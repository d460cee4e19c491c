/*
 * Deep-copies a list by writing it to an in-memory object stream and reading a new object graph
 * back. The list and every element must be Serializable, or writeObject throws
 * NotSerializableException.
 */
package com.jalvilia.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ListCopyUtils {

    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // 序列化原始列表对象
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(src);

        // 反序列化新的列表对象
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        return (List<T>) ois.readObject();
    }
}
