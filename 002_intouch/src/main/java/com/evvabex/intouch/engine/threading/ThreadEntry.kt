package com.evvabex.intouch.engine.threading

/** A registered thread, as the thread listings of InTouchThread return it. */
class ThreadEntry(val thread: InTouchThread)
