package com.fenrelia.evvorix.bean.event;

// 列表滚动至顶部的标志
public class ScrollUpEvent {
}
