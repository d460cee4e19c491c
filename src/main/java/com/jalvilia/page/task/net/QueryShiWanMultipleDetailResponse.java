package com.jalvilia.page.task.net;

import java.io.Serializable;

public class QueryShiWanMultipleDetailResponse implements Serializable {
}
