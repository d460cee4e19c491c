package com.sky.novel.pojo;

import java.io.Serializable;

/**
 * The novel beans' common base: serializable, so screens hand them on in intents.
 */
public class BaseBean implements Serializable {
}
