/*
 * A contract for tools whose tracing can be switched on or off.
 */
package com.evvabex.interfaces;

public interface TaskToolInterface {
	void setTrace(boolean traceEnabled);
}
