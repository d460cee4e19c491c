package com.jalvilia.page.myComment.entity;

import java.io.Serializable;

public class MyChapterComment implements Serializable {
}
