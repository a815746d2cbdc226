package com.fenrelia.evvorix.bean.event;

// 播放结束标志
public final class HotPlayCompletionEvent {
}
